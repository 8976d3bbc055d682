/*
 * Runs the launch screen. On first run the user must accept the agreement popup and then a
 * permission notice before any SDK or network setup happens; on later runs that setup happens at
 * once. Either path ends by asking the presenter for the settings and the start page. The
 * presenter's callbacks then pick where to go: the splash with its entity, the splash with
 * nothing, or the main screen. The two requests are issued back to back, so two callbacks may each
 * try to leave this screen, and isFinishing() checks let only the first navigation through.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.widget.AgreementPopup;
import com.tencent.mmkv.MMKV;
import com.mob.MobSDK;
import com.ycbjie.webviewlib.X5WebUtils;

import common.HttpRequestBuilder;
import base.mvp.BaseView;
import vendor.media.base.activity.ActivityManager2;
import app.news.contract.SplashContract;
import app.news.presenter.SplashPresenter;
import app.news.media.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * des:引导页面（启动页面）
 */
public class LaunchActivity extends AppMVPActivity<SplashPresenter> implements SplashContract.View2 {

    /**
     * Minimum time in milliseconds the launch screen stays up. startSplash waits out what is left
     * of it since the stored launch time, while the path without a cover picture waits all of it
     * before opening the main screen.
     */
    private int delayMillis = 2000;


    /**
     * Opens SplashActivity with the entity, which is null on the error paths. It waits out
     * whatever is left of delayMillis since the stored launch time. For example, 800 ms used means
     * a further 1200 ms wait. finish() keeps back navigation from returning here, and once this
     * screen is finishing a second path (settings and start page both failing) opens nothing more.
     */
    private void startSplash(SplashEntity entity) {
        if (isFinishing()) {
            return;
        }
        int used = (int) (System.currentTimeMillis() - getLaunchTime());
        Intent intent = new Intent(getHostContext(), SplashActivity.class);
        intent.putExtra("entity", entity);
        //已超过等待时间则直接跳转，否则等待剩余时间后跳转
        if (used >= delayMillis) {
            startActivity(intent);
            finish();
        } else {
            Observable.timer(delayMillis - used, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                        if (isFinishing()) {
                            return;
                        }
                        startActivity(intent);
                        finish();
                    });
        }
    }

    /**
     * 是否是第一次安装app
     *
     * @return true：是，false：否
     */
    private boolean showAgreement() {
        // The flag defaults to true, so a fresh install or cleared app data shows the agreement;
        // accept() is the only place here that writes it false.
        return getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("showAgreement", true);
    }

    /**
     * Stores the acceptance in the same "data" preferences that showAgreement() reads, so the
     * popup appears only until the user agrees once. commit() writes synchronously, so the flag is
     * saved before the permission notice opens.
     */
    private void accept() {
        getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("showAgreement", false)
                .commit();
    }

    @Override
    public int initView() {
        // All of this screen's setup and navigation start from here.
        showPrivacyOrInit();
        return 0;
    }

    private void showPrivacyOrInit() {
        if (showAgreement()) {
            //隐私协议
            //对话框
            XPopup.Builder builder = new XPopup.Builder(getHostContext());
            // The popup cannot be closed by back or by touching outside, so the user must choose:
            // agreeing records it and moves to the permission notice, while declining exits the
            // app.
            builder.dismissOnBackPressed(Boolean.FALSE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(new AgreementPopup(getHostContext(), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //点击同意
                            //更新本地配置信息
                            accept();
                            //申请权限说明
                            showPermissionDialog();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            //点击了取消
                            ActivityManager2.exitApp();
                        }
                    }))
                    .show();
        } else {
            // Returning users skip both dialogs and get the same setup as the permission notice's
            // confirm path, except that no device info is uploaded and no privacy grant is
            // submitted to MobSDK.
            MMKV.initialize(this);
            //服务端配置初始化
            new HttpRequestBuilder()
                    .baseUrl("http://news-site.example/app/")
                    .timeout(5)
                    .build();
            //腾讯浏览服务初始化
            X5WebUtils.init(getApplicationContext());

            //获取所有参数设置
            presenter.loadSettings();
            //获取所有栏目
            presenter.loadSplash();
        }

    }

    private long getLaunchTime() {
        // Reads the time in milliseconds that startSplash measures the delay from; when nothing
        // has been stored under "launchTime" the default is 0.
        return getSharedPreferences("data", Context.MODE_PRIVATE).getLong("launchTime", 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flags are added before super.onCreate, so they are already on the window when
        // the base class runs its setup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
    }

    private void showPermissionDialog() {
        // Shown only after the agreement has been accepted; the trailing true hides the cancel
        // button, so "下一步" is the only way forward.
        new XPopup.Builder(getHostContext())
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asConfirm("开启新丝路",
                        "为了您正常使用新丝路将获取以下权限：\n1.存储空间", "", "下一步",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //点击确定
                                //服务端配置初始化
                                new HttpRequestBuilder()
                                        .baseUrl("http://news-site.example/app/")
                                        .timeout(5)
                                        .build();
                                MMKV.initialize(getApplicationContext());
                                //腾讯浏览服务初始化
                                X5WebUtils.init(getApplicationContext());

                                //上传操作系统信息
                                //一: uuid
                                String uuid = UUID.randomUUID().toString();
                                // A fresh random id is made on each pass through this path, and
                                // the path runs only once per acceptance because the agreement
                                // flag is already false on later launches.
                                presenter.uploadDeviceInfo("ANDROID", DeviceUtils.getDeviceModel(),
                                        DeviceUtils.getSystemVersion(), uuid);

                                //获取所有参数设置
                                presenter.loadSettings();
                                //获取所有栏目
                                presenter.loadSplash();
                                // The privacy grant is reported to MobSDK only after the user has
                                // agreed and the other setup calls have been made.
                                MobSDK.submitPolicyGrantResult(true,null);
                            }
                        }, null, true)
                .show();
    }

    //==================实现接口(开始)====================////
    @Override
    public void showSplash(SplashEntity entity) {
        // With a cover picture, the image is fetched first and the splash opens only after the
        // bitmap arrives, or without the ad when it cannot be had. Without one (or without a start
        // page at all), the main screen opens after the full delay.
        if (entity != null && !TextUtils.isEmpty(entity.getCoverPicture())) {
            // The returned bitmap is not used; its arrival only means the picture is now in
            // Glide's cache (DiskCacheStrategy.ALL) before SplashActivity opens.
            Glide.with(getHostContext())
                    .asBitmap()
                    .load(entity.getCoverPicture())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            log(logTag, "缓存成功");
                            //启动页面并关闭自己
                            startSplash(entity);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed download still leaves the launch screen, opening the splash
                            // with no entity.
                            startSplash(null);
                        }
                    });
        } else {
            // Nothing is subtracted here: the full delayMillis is counted from this call, not from
            // the stored launch time.
            Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                //打开首页
                openMainActivity(l);
            });
        }


    }

    private void openMainActivity(Long l) {
        // Stops a second navigation when another callback has already left and finished this
        // screen.
        if (isFinishing()) {
            return;
        }
        navigateTo(MainActivity.class);
        finish();
    }

    @Override
    public void showSplashError(String error) {
        // Without the start page the launch goes on, as when the settings fail.
        startSplash(null);
    }

    @Override
    public void showSettings(GetAllSetEntity settings) {

        //保存界面样式
        savePreference("appTemplateStyle", settings.getAppTemplateStyle());

    }

    @Override
    public void showSettingsError(String error) {
        // A settings failure does not stop the launch: the splash opens with no entity, even if
        // the start-page request is still pending.
        startSplash(null);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getStyleMode() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }
//==================实现接口(结束)====================////

}
