/*
 * Reads the video id from the intent, asks VideoPresenter for the detail, and fills the page in
 * onVideoDetailLoaded. A failure shows a retry layout whose tap calls initData again. The loaded
 * VideoEntity in video drives the like and favourite toggles: a click sends the opposite of its
 * current type, and only the success callbacks flip the stored type and redraw the icon. The
 * ExoPlayer instance is created for the first detail that has a URL, started from the play button
 * or the cover, paused in onStop and released in onDestroy.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.VideoEntity;
import com.quadavex.media.widget.player.MyPlayerView;

import app.common.base.util.StringUtils;
import app.news.contract.VideoContract;
import app.news.feature.widget.CommentDialog;
import app.news.presenter.VideoPresenter;
import base.mvp.BaseView;
import shared.common.app.util.ImageLoader;

/**
 * One video article: the video over its cover, title, source and time, text, and like, favourite
 * and comment behind the login gate. The id and cover come from the "id" and "cover" extras; see
 * start.
 */
public class VideoDetailActivity extends AppMVPActivity<VideoPresenter> implements VideoContract.VideoView {

    private FrameLayout rootView;
    private MyPlayerView player;
    private ImageView cover;
    private ImageView play;
    private TextView title;
    private TextView arcTime;
    private TextView content;
    private ImageView likeIv;
    private ImageView collIv;
    private LinearLayout retryLayout;

    /**
     * -1 marks a missing "id" extra; for it, initView finishes the screen and initData returns
     * early.
     */
    private int videoId;
    /**
     * Null until the first detail arrives, and the like and favourite clicks do nothing while it
     * is null.
     */
    private VideoEntity video;
    /**
     * Non-null only between the first detail with a video URL and onDestroy. Play, pause and
     * release all check it first.
     */
    private SimpleExoPlayer exoPlayer;

    public static void start(Context context, int id, String cover) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("cover", cover);
        // Push opens start it from a receiver's context, which needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        setStatusBar(R.color.black, false, true);
        rootView = findViewById(R.id.rootView);
        player = findViewById(R.id.player);
        cover = findViewById(R.id.cover);
        play = findViewById(R.id.play);
        title = findViewById(R.id.title);
        arcTime = findViewById(R.id.arcTime);
        content = findViewById(R.id.content);
        likeIv = findViewById(R.id.likeIv);
        collIv = findViewById(R.id.collIv);
        retryLayout = findViewById(R.id.retryLayout);

        // getIntExtra returns the -1 default when the extra is absent.
        videoId = getIntent().getIntExtra("id", -1);
        if (videoId == -1) {
            showToastRes(R.string.video_request_error);
            finish();
            return 0;
        }
        ImageLoader.loadImage(cover, getIntent().getStringExtra("cover"));

        findViewById(R.id.close).setOnClickListener(v -> finish());
        play.setOnClickListener(this::onPlayClick);
        cover.setOnClickListener(this::onPlayClick);
        // Retry reloads the same id, and initData hides this layout again before sending the
        // request.
        retryLayout.setOnClickListener(v -> initData());
        findViewById(R.id.comment).setOnClickListener(this::onCommentClick);
        findViewById(R.id.commentList).setOnClickListener(v -> NewsCommentListActivity.launch(getHostContext(), videoId));
        findViewById(R.id.collList).setOnClickListener(v -> {
            if (checkLogin() && video != null) {
                // A favourite type of 0 requests 1, and any other value requests 0. The stored
                // type does not change here; it flips in onCollectSuccess.
                presenter.collectVideo(videoId, video.getFavoriteType() == 0 ? 1 : 0);
            }
        });
        findViewById(R.id.likeList).setOnClickListener(v -> {
            if (checkLogin() && video != null) {
                // Same toggle for likes: a praise type of 0 requests 1, else 0. onPraiseSuccess
                // flips the stored value.
                presenter.praiseVideo(videoId, video.getPraiseType() == 0 ? 1 : 0);
            }
        });
        return 0;
    }

    @Override
    public void initData() {
        // initView already finished the screen on a missing id.
        if (videoId == -1) {
            return;
        }
        retryLayout.setVisibility(View.GONE);
        showLoadingFor(getHostContext());
        presenter.loadVideoDetail(videoId);
    }

    /**
     * The player is built once, for the first detail that arrives; the video starts on the play
     * button.
     */
    @Override
    public void onVideoDetailLoaded(VideoEntity entity) {
        hideLoading();
        video = entity;
        title.setText(entity.getArticleTitle());
        // With source "Daily" and time "1 hour ago" the line reads "Daily  1 hour ago", joined by
        // two spaces. If only one is present it appears alone, and if neither is, the line is
        // empty.
        StringBuilder meta = new StringBuilder();
        if (StringUtils.isNotEmpty(entity.getArticleSource())) {
            meta.append(entity.getArticleSource());
        }
        if (StringUtils.isNotEmpty(entity.getDiffDateTime())) {
            meta.append(meta.length() > 0 ? "  " : "").append(entity.getDiffDateTime());
        }
        arcTime.setText(meta);
        // A null article body becomes an empty string before it is parsed as HTML.
        content.setText(Html.fromHtml(entity.getArticleContent() == null ? "" : entity.getArticleContent()));
        // Type 0 maps to icon_like and any other value to icon_like_nomal. The success callbacks
        // use the same mapping.
        likeIv.setImageResource(entity.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_nomal);
        collIv.setImageResource(entity.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);

        // A reload after retry keeps the existing player and data source. A detail without a URL
        // leaves exoPlayer null, so the play button does nothing.
        if (exoPlayer == null && StringUtils.isNotEmpty(entity.getVideoUrl())) {
            exoPlayer = new SimpleExoPlayer.Builder(getHostContext()).build();
            player.setPlayer(exoPlayer);
            player.getStateMachine().setDataSource(entity.getVideoUrl());
        }
    }

    @Override
    public void onVideoDetailError(String msg) {
        hideLoading();
        showToast(msg);
        retryLayout.setVisibility(View.VISIBLE);
    }

    private void onPlayClick(View view) {
        // With no player (detail not loaded, or no video URL), the cover and play button stay
        // visible.
        if (exoPlayer == null) {
            return;
        }
        cover.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        player.getStateMachine().start();
    }

    private void onCommentClick(View view) {
        if (!checkLogin()) {
            return;
        }
        CommentDialog commentDialog = new CommentDialog();
        // The presenter's reply arrives in onCommentSuccess or onCommentError.
        commentDialog.setOnSendListener(text -> presenter.commentVideo(videoId, text));
        commentDialog.show(getHostContext(), 0, rootView);
    }

    @Override
    public void onCommentSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void onCommentError(String msg) {
        showToast(msg);
    }

    /**
     * The favourite state flips once the server has taken the request.
     */
    @Override
    public void onCollectSuccess(String msg) {
        showToast(msg);
        // video is set here because collectVideo is only sent after a detail has been stored.
        video.setFavoriteType(video.getFavoriteType() == 0 ? 1 : 0);
        collIv.setImageResource(video.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);
    }

    @Override
    public void onCollectError(String msg) {
        showToast(msg);
    }

    @Override
    public void onPraiseSuccess(String msg) {
        showToast(msg);
        video.setPraiseType(video.getPraiseType() == 0 ? 1 : 0);
        likeIv.setImageResource(video.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_nomal);
    }

    @Override
    public void onPraiseError(String msg) {
        showToast(msg);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (exoPlayer != null) {
            // Playback pauses when the screen stops being visible.
            player.getStateMachine().pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            // Frees the player's resources, and the field is nulled so no later check reaches a
            // released instance.
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}
