/*
 * Shows a cached cover image with a skip label counting down, then hands over to the main screen
 * through openMain, which every route to the main screen shares. openMain disposes the countdown
 * and checks isFinishing, so a skip tap, the countdown's end and its error can each call it
 * without opening the main screen twice.
 */
package com.quadavex.media.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.entity.SplashEntity;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Splash ad: shows the start-page cover that LaunchActivity cached (extra "entity", a SplashEntity,
 * null when the settings request failed) for three seconds, then the main screen; skip goes at once.
 */
public class SplashActivity extends AppActivity {

    private final int seconds = 3;
    private TextView tvSkip;
    private Disposable countdown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public int initView() {
        tvSkip = findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(v -> openMain());
        return 0;
    }

    @Override
    public void initData() {
        SplashEntity entity = (SplashEntity) getIntent().getSerializableExtra("entity");
        // Without an entity there is nothing to show, so the main screen opens at once.
        if (entity == null) {
            openMain();
            return;
        }
        Glide.with(this).load(entity.getCoverPicture()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) findViewById(R.id.iv_splash));
        // ticks 0..2 each second, then opens the main screen
        countdown = Observable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> tvSkip.setText("跳过 " + (seconds - tick)), e -> openMain(), this::openMain);
    }

    private void openMain() {
        if (countdown != null) {
            countdown.dispose();
        }
        if (!isFinishing()) {
            navigateTo(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the activity goes away another way, so no later tick or
        // completion runs against a destroyed activity.
        if (countdown != null) {
            countdown.dispose();
        }
    }
}
