/*
 * Starts from an id that start puts in the intent, asks the presenter for the tip in initData and
 * fills the views when showExposureDetail is called back. Pictures become image views added to one
 * layout; each video and the recording become inflated text rows in a second layout. Video rows
 * open PlayVideoActivity with the address as intent data, while the recording row drives one
 * MediaPlayer that toggleAudio creates on first tap and onDestroy releases.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ExDetailsEntity;

import app.news.contract.ExposureNewsContract;
import app.news.presenter.ExposureDetailPresenterImpl;
import base.mvp.BaseView;
import shared.common.app.util.ImageLoader;

import java.io.IOException;

/**
 * One news tip (extra long "id"): title, type, author, date, address, text, its pictures, and its
 * videos (played in PlayVideoActivity) and recording (played here).
 */
public class ExposureDetailActivity extends AppMVPActivity<ExposureDetailPresenterImpl> implements ExposureNewsContract.ExposureDetailView {

    private TextView titleView;
    private TextView infoView;
    private TextView addressView;
    private TextView contentView;
    private LinearLayout imagesLayout;
    private LinearLayout mediaLayout;
    /**
     * Null until the recording row is first tapped; shared by all later taps and released in
     * onDestroy.
     */
    private MediaPlayer audioPlayer;

    /**
     * The id travels as a long extra named "id", which initData reads back.
     */
    public static void start(Context context, long id) {
        context.startActivity(new Intent(context, ExposureDetailActivity.class).putExtra("id", id));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exposure_detail;
    }

    @Override
    public int initView() {
        titleView = findViewById(R.id.ex_title);
        infoView = findViewById(R.id.ex_info);
        addressView = findViewById(R.id.ex_address);
        contentView = findViewById(R.id.ex_content);
        imagesLayout = findViewById(R.id.ex_images);
        mediaLayout = findViewById(R.id.ex_media);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        return 0;
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is still sent to the presenter.
        presenter.loadExposureDetail(getIntent().getLongExtra("id", 0));
    }

    @Override
    public void showExposureDetail(ExDetailsEntity entity) {
        titleView.setText(entity.getTitle());
        // Empty parts are skipped, e.g. type "A", no author and date "D" give "A  D" with one
        // two-space gap.
        infoView.setText(join("  ", entity.getBrokeNewsType(), entity.getBrokeUserName(), entity.getBrokeDateStr()));
        // Address parts are joined with no separator; the row is hidden when all four are empty.
        String address = join("", entity.getBrokeAddressProvince(), entity.getBrokeAddressCity(), entity.getBrokeAddressDistrict(), entity.getBrokeAddressDetail());
        addressView.setText(address);
        addressView.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        contentView.setText(entity.getContent());
        for (String url : urls(entity.getBrokeImage())) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            // Full width, height from the picture, since adjustViewBounds keeps its aspect ratio.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.reports_media_margin);
            imagesLayout.addView(imageView, params);
            ImageLoader.loadWithPlaceholder(imageView, url, R.mipmap.placeholder);
        }
        String[] videos = urls(entity.getBrokeVideo());
        for (int i = 0; i < videos.length; i++) {
            String url = videos[i];
            // Numbers only appear with more than one video: one video gives the plain label, three
            // give labels ending 1, 2 and 3.
            TextView item = addMediaItem(videos.length > 1 ? "播放视频" + (i + 1) : "播放视频");
            // url is a fresh variable per pass, so each row's lambda keeps its own address.
            item.setOnClickListener(v -> startActivity(new Intent(this, PlayVideoActivity.class).setData(Uri.parse(url))));
        }
        if (!TextUtils.isEmpty(entity.getBrokeAudio())) {
            TextView item = addMediaItem("播放录音");
            // The row itself is passed so toggleAudio can switch its label.
            item.setOnClickListener(v -> toggleAudio(item, entity.getBrokeAudio()));
        }
    }

    /**
     * Inflates with attachToRoot false and then adds the row, so the row's own layout params apply
     * and the row itself is returned for its click listener.
     */
    private TextView addMediaItem(String text) {
        TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_ex_media, mediaLayout, false);
        item.setText(text);
        mediaLayout.addView(item);
        return item;
    }

    /**
     * The first tap prepares and plays the recording; later taps pause and resume it.
     */
    private void toggleAudio(TextView item, String url) {
        try {
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
                audioPlayer.setDataSource(url);
                // Preparing runs asynchronously and playback starts only when it finishes, so the
                // tap does not wait on the network.
                audioPlayer.setOnPreparedListener(MediaPlayer::start);
                // After completion the next tap finds the player not playing and takes the start
                // branch, which plays again from the beginning.
                audioPlayer.setOnCompletionListener(mp -> item.setText("播放录音"));
                audioPlayer.prepareAsync();
                // The label switches to pause at once, before preparation ends.
                item.setText("暂停录音");
            } else if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
                item.setText("播放录音");
            } else {
                audioPlayer.start();
                item.setText("暂停录音");
            }
        } catch (IOException e) {
            // setDataSource can throw IOException; the user only sees a toast.
            showToast("录音无法播放");
        }
    }

    /**
     * Null or empty gives no entries; "a,b" gives two. Trailing empty pieces are dropped by split.
     */
    private static String[] urls(String joined) {
        return TextUtils.isEmpty(joined) ? new String[0] : joined.split(",");
    }

    private static String join(String separator, String... parts) {
        StringBuilder s = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // The separator goes only between non-empty parts, never at the start.
                s.append(s.length() == 0 ? "" : separator).append(part);
            }
        }
        return s.toString();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            // Frees the player's native resources; nulling stops any later use of the released
            // object.
            audioPlayer.release();
            audioPlayer = null;
        }
    }
}
