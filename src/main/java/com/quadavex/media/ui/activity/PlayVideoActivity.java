/*
 * Plays one video, given as the launching intent's data Uri, in a portrait layout with a landscape
 * fullscreen mode. initView reads the Uri and applies the normal layout, and initData then builds
 * an ExoPlayer with a progressive media source and attaches it to the player view. The fullscreen
 * button and the back key flip isFullScreen and request an orientation, and onConfigurationChanged
 * then applies the layout that matches the flag. onStop pauses, onStart resumes and onDestroy
 * releases and nulls the player, which is why every lifecycle method checks exoPlayer for null.
 */
package com.quadavex.media.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.widget.player.MyPlayerView;

public class PlayVideoActivity extends AppActivity {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.player)
    public MyPlayerView player;
    /**
     * Not annotated, so it is not bound with the others; initView looks it up only after the Uri
     * check, so it stays null when the screen finishes early.
     */
    public ImageView fullscreenButton;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tabLayout)
    public RelativeLayout tabLayout;

    /**
     * Requested mode: toggleOrientation sets it before the rotation arrives, and
     * onConfigurationChanged and onBackPressed read it.
     */
    private boolean isFullScreen;
    private Uri videoUri;
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Null until initPlayer runs and again after onDestroy releases it.
     */
    private SimpleExoPlayer exoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initData() {
        // initView already finished the screen on a missing Uri; no player is built then.
        if (null == videoUri) {
            return;
        }
        initPlayer();
    }

    /**
     * Listeners and the view are attached before prepare(), so the first state changes during
     * loading are already logged and shown.
     */
    private void initPlayer() {
        // initPlayer reads videoUri, so it relies on initView having already stored the intent
        // data.
        exoPlayer = new SimpleExoPlayer.Builder(getHostContext()).build();
        MediaSource mediaSource = createMediaSource(videoUri);

        exoPlayer.setMediaSource(mediaSource);
        // Plays as soon as it is prepared, unless onStop has paused it by then.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(new Player.EventListener() {

            @Override
            public void onPlaybackStateChanged(int state) {
                log(logTag, "state  :  " + state);
                // On STATE_READY playWhenReady alone decides whether it plays, so a pause is kept
                // when the player becomes ready again, e.g. after buffering.
                if (state == Player.STATE_READY) {
                    log(logTag, "开始播放了");
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                log(logTag, "playbackState  :  " + reason);
            }

        });
        exoPlayer.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                log(logTag, "videoSize  :  " + width + "  " + height);
                player.getWidth();
                player.getHeight();
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                log(logTag, "surfaceSize  :  " + width + "  " + height);
            }

            @Override
            public void onRenderedFirstFrame() {

            }
        });
        player.setPlayer(exoPlayer);
        exoPlayer.prepare();

    }

    /**
     * Builds a progressive (single file, not adaptive streaming) source; DefaultDataSourceFactory
     * picks the data source by the Uri scheme, with the app name as user agent for network
     * requests.
     */
    private MediaSource createMediaSource(Uri uri) {
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(getHostContext(),
                        Util.getUserAgent(getHostContext(), getString(R.string.app_name)));
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        return factory.createMediaSource(uri);
    }

    /**
     * Only the close button is registered, so the default branch is never reached through this
     * binding.
     */
    @OnClick({R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 on both paths; the transparent status bar set here is replaced by exitFullScreen
     * at the end of a normal start.
     */
    @Override
    public int initView() {
        title.setText("");
        setStatusBar(R.color.transparent, false, false);

        videoUri = getIntent().getData();
        if (null == videoUri) {
            showToast("无效的视频");
            finish();
            return 0;
        }

        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this::onFullscreenClick);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.black));
        // Puts the screen in normal mode at start, matching isFullScreen's initial false.
        exitFullScreen();

        return 0;
    }

    private void onFullscreenClick(View view) {
        toggleOrientation();
    }

    private void exitFullScreen() {
        log(logTag, "normal screen");
        FrameLayout.LayoutParams videoLayoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
        // The player fills its parent in both modes; the modes differ only in the bars and window
        // flags.
        videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        player.setLayoutParams(videoLayoutParams);
        // Clears any view rotation so the picture is upright in normal mode.
        player.setRotation(0);
        tabLayout.setVisibility(View.VISIBLE);
        setStatusBar(R.color.black, false, true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * In fullscreen, back returns to portrait instead of closing; a second back then leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            toggleOrientation();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The layout is switched here, after the rotation, rather than in toggleOrientation.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        log(logTag, "屏幕旋转了 " + newConfig.orientation);
        // 状态回复
        if (isFullScreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
    }

    /**
     * Hides the title bar, makes the status bar transparent and sets the window fullscreen flag;
     * exitFullScreen undoes each of these.
     */
    private void enterFullScreen() {
        log(logTag, "full screen");
        tabLayout.setVisibility(View.GONE);

        FrameLayout.LayoutParams videoLayoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        player.setLayoutParams(videoLayoutParams);

        setStatusBar(R.color.transparent, false, false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Only flips the flag and requests an orientation. From portrait, a tap sets isFullScreen to
     * true and asks for landscape, and the next tap sets it to false and asks for portrait.
     */
    private void toggleOrientation() {
        if (!isFullScreen) {
            isFullScreen = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            isFullScreen = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // What onStop paused plays on when the screen shows again.
        if (null != exoPlayer)
            exoPlayer.play();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != exoPlayer)
            exoPlayer.pause();
    }

    /**
     * Pausing before release stops output at once; nulling the field makes later lifecycle calls
     * and getPlayer see no player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != exoPlayer) {
            if (exoPlayer.isPlaying()) {
                exoPlayer.pause();
            }
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Returns null before initData builds the player, after onDestroy, and when the Uri was
     * missing.
     */
    public static SimpleExoPlayer getPlayer(PlayVideoActivity activity) {
        return activity.exoPlayer;
    }
}
