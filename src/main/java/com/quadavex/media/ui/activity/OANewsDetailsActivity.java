/*
 * Screen that shows one news article and lets the reader like, favourite, comment on, share and
 * listen to it. initData takes the article id from the launching intent and asks the presenter for
 * the detail. The presenter answers through showNewsDetail, which stores the entity, fills the
 * header views, builds a fresh X5WebView for the HTML body and prepares the text for speech. The
 * font level is stored in AppPrefs and converted both ways to a WebView text zoom. The like and
 * favourite results flip the local entity and its icons, and synthListener keeps the voice bar in
 * step with playback.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.ui.adapter.NewsLikeAdapter;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.X5WebView;

import com.bumptech.glide.Glide;
import base.mvp.BaseView;
import lib.common.core.util.StatusBarUtils;
import app.common.base.util.StringUtils;
import app.store.AppPrefs;
import app.news.contract.NewsDetailContract;
import app.news.presenter.NewsDetailPresenterImpl;
import app.util.ListUtils;
import app.news.feature.widget.CommentDialog;
import app.share.ShareContent;
import app.share.ShareHelper;


/** 新闻详情 */
public class OANewsDetailsActivity extends AppMVPActivity<NewsDetailPresenterImpl> implements NewsDetailContract.View2 {

    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView title;
    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView close;
    @BindView(R.id.arcTitle)
    public TextView arcTitle;
    @BindView(R.id.arcSubTitle)
    public TextView arcSubTitle;
    @BindView(R.id.arcTime)
    public TextView arcTime;
    @BindView(R.id.allLikeCount)
    public TextView allLikeCount;
    @BindView(R.id.headerTitle)
    public TextView headerTitle;
    @BindView(R.id.webLayout)
    public LinearLayout webLayout;
    @BindView(R.id.likeIv)
    public ImageView likeIv;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.textMin)
    public ImageView textMin;
    @BindView(R.id.textAdd)
    public ImageView textAdd;
    @BindView(R.id.collIv)
    public ImageView collIv;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.allLike)
    public LinearLayout allLike;
    @BindView(R.id.likeListView)
    public RecyclerView likeListView;
    @BindView(R.id.img_art_voice)
    public ImageView imgArtVoice;

    @BindView(R.id.rootView)
    public ViewGroup rootView;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    @BindView(R.id.rl_voice)
    public RelativeLayout rlVoice;
    @BindView(R.id.tv_play_title)
    public TextView tvPlayTitle;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(R.id.img_start)
    public ImageView imgStart;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.commentList)
    public LinearLayout commentList;
    @BindView(R.id.likeList)
    public LinearLayout likeList;
    @BindView(R.id.collList)
    public LinearLayout collList;
    @BindView(R.id.big_lick)
    public ImageView bigLike;

    /**
     * Article id from the "id" intent extra; -1 means the extra was absent and makes initData
     * finish the screen.
     */
    private int newsId;
    /**
     * Taken from the "url" intent extra; share sends it as the image address.
     */
    private String newsUrl;
    private NewsLikeAdapter likeAdapter;
    private static final String TAG = "OANewsDetailsActivity";
    private NewsDetailEntity newsDetail;
    /**
     * Last height applied to the web view, starting at 0, so setWebViewHeight can skip repeated
     * reports of the same value.
     */
    private int webHeight;
    /**
     * WebView text zoom in percent, moved in steps of 50 between 200 and 400; initView replaces
     * the default 300 when the stored level matches one of the five levels.
     */
    private int textSize = 300;
    /**
     * Replaced by a new instance on every loadContent call, so any earlier reference points at a
     * view that has been removed.
     */
    public X5WebView webView;
    /**
     * Created in initData; stopSpeech destroys it and nothing in this class creates it again.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Stored font levels map to zoom as 9→200, 11→250, 14→300, 17→350 and 20→400. The mappings in
     * initView and saveTextSizeLevel must stay inverse to each other.
     */
    private final int textSizeLargest = 20; // 特大------20
    private final int textSizeLarge = 17; // 大------17
    private final int textSizeMedium = 14; // 中------14
    private final int textSizeSmall = 11; // 小------11
    private final int textSizeSmallest = 9; // 特小------9
    private String voiceName = "xiaoyu";
    /**
     * Title followed by the article body with HTML tags removed; null until the post made in
     * showNewsDetail has run.
     */
    private StringBuffer speechText;
    /**
     * Set only by synthListener callbacks; the img_start click reads it to choose between pause
     * and resume.
     */
    private boolean speaking = false; //是否正在播报
    /**
     * Bound to the looper of the thread that builds the activity, so posted work runs after the
     * message being handled now.
     */
    private Handler handler = new Handler(Looper.myLooper());


    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            String adviceString = "InitListener init() code = " + code;
        }
    };

    /**
     * Raises the zoom one step, stores the new level and rebuilds the web view. Example: 350
     * becomes 400, level 20 is saved and the content reloads at 400. At 400 only a toast is shown
     * and nothing is saved.
     */
    private void increaseTextSize(View view) {
        if (textSize == 400) {
            showToast("已是最大字号");
            return;
        }
        textSize = textSize + 50;
        if (textSize > 400) {
            textSize = 400;
        }
        saveTextSizeLevel();
        loadContent(textSize);
    }

    /**
     * Comment entry needs a login; checkLogin returning false stops here.
     */
    private void onCommentClick(View view) {
        if (!checkLogin()) return;
        showCommentInput();
    }

    /**
     * The dialog hands the typed text to submitComment, which checks the login again before
     * calling the presenter.
     */
    private void showCommentInput() {
        CommentDialog inputPopup = new CommentDialog();
        inputPopup.setOnSendListener(text -> submitComment(text));
        inputPopup.show(getHostContext(), StringUtils.dpToPx(getHostContext(), 0.0F), rootView);
        // 弹出评论框后打开软键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getHostContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0L);
    }

    /**
     * Drops the fraction of the height sent by page script, so 1234.7 becomes 1234.
     */
    private void setWebHeightFromJs(float height) {
        setWebViewHeight((int) height);
    }

    /**
     * Ignores a height equal to the last applied one or not above zero. The cast holds because
     * loadContent adds the web view to the LinearLayout webLayout with LinearLayout params. The
     * 15dp side margins are set again together with the height.
     */
    public void setWebViewHeight(int height) {
        log(logTag, "web height = " + height);
        if (height != webHeight) {
            if (height > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
                params.height = height;
                params.leftMargin = StringUtils.dpToPx(getHostContext(), 15);
                params.rightMargin = StringUtils.dpToPx(getHostContext(), 15);
                webView.setLayoutParams(params);
                webHeight = height;
            }
        }
    }

    /**
     * The synthesizer is created before the id check, so it exists even when the screen closes at
     * once.
     */
    @Override
    public void initData() {
        synthesizer = SpeechSynthesizer.createSynthesizer(this, initListener);
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceName);
        newsId = getIntent().getIntExtra("id", -1);
        newsUrl = getIntent().getStringExtra("url");
        // With no id the thrown exception is caught right away, the screen finishes and the detail
        // request is never sent.
        try {
            if (newsId == -1) {
                showToast("请求错误,请重试");
                throw new NullPointerException("详情 id 未传");
            }
        } catch (NullPointerException e) {
            finish();
            return;
        }
        showLoadingFor(getHostContext());
        presenter.loadNewsDetail(newsId);
    }

    private void submitComment(String commentText) {
        if (!checkLogin()) return;
        presenter.commentNews(newsId, commentText);
    }

    /**
     * Sends the opposite of the current praise type: 0 gives 1 and any other value gives 0. The
     * local state only changes once showPraiseResult reports success.
     */
    private void togglePraise() {
        if (newsDetail == null) return;
        int praiseType = newsDetail.getPraiseType() == 0 ? 1 : 0;
        presenter.praiseNews(newsDetail.getId(), praiseType);
    }

    /**
     * Same flip as togglePraise but for the favourite type; showCollectResult applies it locally.
     */
    private void toggleFavorite() {
        if (newsDetail == null) return;
        int type = newsDetail.getFavoriteType() == 0 ? 1 : 0;
        presenter.collectNews(newsDetail.getId(), type);
    }

    /**
     * Stops and destroys the synthesizer, so it must run only when the screen is closing; both
     * exit paths call it just before finish.
     */
    private void stopSpeech() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
        }
    }

    /**
     * Reads the current orientation instead of storing one, so each call flips portrait and
     * landscape.
     */
    private void toggleOrientation() {
        // 获取屏幕的方向
        int orientation = getResources().getConfiguration().orientation;
        // 竖屏切横屏，否则切回竖屏
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Title and stripped body are joined with no separator between them.
     */
    private void setVoiceText(NewsDetailEntity entity) {
        tvPlayTitle.setText(entity.getArticleTitle());
        speechText = new StringBuffer();
        speechText.append(entity.getArticleTitle());
        speechText.append(ListUtils.stripHtmlTags(entity.getArticleContent()));
    }

    /**
     * Does nothing before the detail arrives; the target link is built by appending newsId to a
     * fixed page address.
     */
    private void share(View view) {
        if (newsDetail == null) return;
        ShareContent shareContent = new ShareContent();
        shareContent.imageUrl = newsUrl;
        shareContent.targetUrl = "http://news.example/app_template/article_detail.html?id=" + newsId;
        shareContent.title = newsDetail.getArticleTitle();
        shareContent.description = newsDetail.getArticleSubTitle();
        ShareHelper.showSharePopup(this, shareContent, rootView);
    }

    /**
     * Mirror of increaseTextSize. Example: 250 becomes 200, level 9 is saved and the content
     * reloads. At 200 only a toast is shown.
     */
    private void decreaseTextSize(View view) {
        if (textSize == 200) {
            showToast("已是最小字号");
            return;
        }
        textSize = textSize - 50;
        if (textSize <= 200) {
            textSize = 200;
        }
        saveTextSizeLevel();
        loadContent(textSize);
    }

    private void bindVoiceText(NewsDetailEntity newsDetail) {
        setVoiceText(newsDetail);

    }

    /**
     * bindVoiceText is posted, so the speech text is set after bindData has finished in this
     * message; a play tap before then finds speechText null and does not speak.
     */
    @Override
    public void showNewsDetail(NewsDetailEntity newsDetail) {
        hideLoading();
        this.newsDetail = newsDetail;
        handler.post(() -> bindVoiceText(newsDetail));
        bindData();
    }

    @Override
    public void showAudioSettingsError(String msg) {

    }

    @Override
    public void showAudioSettings(String showAudio, String voiceType) {

    }

    /**
     * Empty subtitle or leader title hides that view. Hiding headerTitle gives arcTitle a 20dp top
     * margin to make up the space.
     */
    private void bindData() {
        title.setText("");
        arcTitle.setText(newsDetail.getArticleTitle());
        if (StringUtils.isNotEmpty(newsDetail.getArticleSubTitle())) {
            arcSubTitle.setText(newsDetail.getArticleSubTitle());
        } else {
            arcSubTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(newsDetail.getArticleLeaderTitle())) {
            headerTitle.setText(newsDetail.getArticleLeaderTitle());
        } else {
            headerTitle.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arcTitle.getLayoutParams();
            params.topMargin = StringUtils.dpToPx(getHostContext(), 20);
            arcTitle.setLayoutParams(params);
        }
        // Joins source, author and relative time with two spaces and skips empty parts. Example:
        // source "A", no author, time "2h" gives "A  2h". If all three are empty, arcTime is
        // hidden.
        StringBuffer buffer = new StringBuffer();
        if (StringUtils.isNotEmpty(newsDetail.getArticleSource())) {
            buffer.append(newsDetail.getArticleSource());
        }
        if (StringUtils.isNotEmpty(newsDetail.getArticleAuthor())) {
            if (buffer.length() > 0) {
                buffer.append("  ");
            }
            buffer.append(newsDetail.getArticleAuthor());
        }
        if (StringUtils.isNotEmpty(newsDetail.getDiffDateTime())) {
            if (buffer.length() > 0) {
                buffer.append("  ");
            }
            buffer.append(newsDetail.getDiffDateTime());
        }
        if (buffer.length() > 0) {
            arcTime.setText(buffer.toString());
        } else {
            arcTime.setVisibility(View.GONE);
        }
        loadContent(textSize);

        // showPraiseResult later parses this text back into a number, so it has to stay a plain
        // integer.
        allLikeCount.setText("" + newsDetail.getPraiseCount());
        // The list of users who liked the article is built only when the count is above zero.
        if (newsDetail.getPraiseCount() > 0) {
            likeAdapter = new NewsLikeAdapter(R.layout.adapter_news_like, newsDetail.getPraiseUserNames());
            likeListView.setLayoutManager(new LinearLayoutManager(getHostContext()));
            likeListView.setAdapter(likeAdapter);
        }

        title.setText(newsDetail.getArticleTitle());
        isLoggedIn();
        // Praise type 0 selects the icon_like images and any other value the normal ones;
        // showPraiseResult applies the same mapping.
        likeIv.setImageResource(newsDetail.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_nomal);
        bigLike.setImageResource(newsDetail.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_big_zan_normal);
        collIv.setImageResource(newsDetail.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);
    }

    private void loadContent(int textSize) {
        // Before the detail arrives only the size is kept; bindData loads the content with it.
        if (newsDetail == null) return;
        // Child index 5 of webLayout is kept for the article web view: an X5WebView already there
        // is removed and the new one is inserted at the same index, so the children before it keep
        // their order.
        if (webLayout.getChildAt(5) != null) {
            if (webLayout.getChildAt(5) instanceof X5WebView) {
                webLayout.removeViewAt(5);
            }
        }
        webView = new X5WebView(this);
        initWebView();
        webView.setBackgroundColor(getResources().getColor(R.color.color_F9F9));
        // Uses the parameter, while initWebView uses the field; callers pass the field, so both
        // set the same zoom.
        webView.getSettings().setTextZoom(textSize);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = StringUtils.dpToPx(getHostContext(), 15);
        params.leftMargin = StringUtils.dpToPx(getHostContext(), 15);
        params.rightMargin = StringUtils.dpToPx(getHostContext(), 15);
        webLayout.addView(webView, 5, params);
        // The script appended after the article body sets every image to full width with automatic
        // height, so images fit the view.
        webView.loadDataWithBaseURL(null, newsDetail.getArticleContent() +
                "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');var maxwidth = document.body.clientWidth;for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';imgs[i].style.maxWidth = '100%';}</script>", "text/html", "UTF-8", null);
    }

    /**
     * Settings for each new web view, called by loadContent before the view is added to the
     * layout.
     */
    private void initWebView() {
        webView.setScrollBarSize(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnClickListener(null);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        // 页面通过 App.resize 回传内容高度
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void resize(float height) {
                OANewsDetailsActivity.this.resize(height);
            }
        }, "App");
        // No cache, plus cleared history and cache, so every rebuild renders the current content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearHistory();
        webView.clearCache(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getSettings().setTextZoom(textSize);
        // Video options go through the X5 extension only when it is present; an exception is
        // printed and the rest of the setup goes on.
        try {
            if (webView.getX5WebViewExtension() != null) {
                Bundle videoParams = new Bundle();
                videoParams.putBoolean("standardFullScreen", true);
                videoParams.putBoolean("supportLiteWnd", false);
                videoParams.putInt("DefaultVideoScreen", 1);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", videoParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // On an SSL error the handler is cancelled, so that load does not proceed.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslHandler, SslError error) {
                super.onReceivedSslError(view, sslHandler, error);
                sslHandler.cancel();
            }
        });
        // 视频进入或退出全屏时切换横竖屏
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                toggleOrientation();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                toggleOrientation();
            }
        });
    }

    /**
     * Maps the stored level to a zoom: 9 to 200, 11 to 250, 14 to 300, 17 to 350, 20 to 400. Any
     * other level leaves textSize at 300. Returns the stored level itself.
     */
    @Override
    public int initView() {
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(this::share);
        int fontSize = AppPrefs.getInstance().getFontSize();
        switch (fontSize) {
            case textSizeLargest:
                textSize = 400;
                break;
            case textSizeLarge:
                textSize = 350;
                break;
            case textSizeMedium:
                textSize = 300;
                break;
            case textSizeSmall:
                textSize = 250;
                break;
            case textSizeSmallest:
                textSize = 200;
                break;
        }
        textMin.setOnClickListener(this::decreaseTextSize);
        textAdd.setOnClickListener(this::increaseTextSize);

        comment.setOnClickListener(this::onCommentClick);
        return fontSize;
    }

    /**
     * The status bar mode is applied before the layout id is handed back.
     */
    @Override
    public int getLayoutId() {
        StatusBarUtils.applyActivityMode0(this);
        return R.layout.activity_o_a_news_details;
    }

    /**
     * Only the five exact zoom values store a level; any other value leaves the stored level
     * unchanged.
     */
    private void saveTextSizeLevel() {
        switch (textSize) {
            case 200:
                AppPrefs.getInstance().setFontSize(textSizeSmallest);
                break;
            case 250:
                AppPrefs.getInstance().setFontSize(textSizeSmall);
                break;
            case 300:
                AppPrefs.getInstance().setFontSize(textSizeMedium);
                break;
            case 350:
                AppPrefs.getInstance().setFontSize(textSizeLarge);
                break;
            case 400:
                AppPrefs.getInstance().setFontSize(textSizeLargest);
                break;

        }
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void showCollectFailed(String msg) {
        showToast(msg);
    }

    /**
     * Flips the local praise type and moves the shown count by one. Example: text "5" with type 1
     * becomes type 0 and shows 6; type 0 becomes 1 and shows 4.
     */
    @Override
    public void showPraiseResult(String msg) {
        showToast(msg);
        int praiseType = newsDetail.getPraiseType() == 0 ? 1 : 0;
        newsDetail.setPraiseType(praiseType);
        int likeCount = Integer.valueOf(allLikeCount.getText().toString().trim());
        if (newsDetail.getPraiseType() == 0) {
            allLikeCount.setText("" + (likeCount + 1));
        } else {
            allLikeCount.setText("" + (likeCount - 1));
        }
        likeIv.setImageResource(newsDetail.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_nomal);
        bigLike.setImageResource(newsDetail.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_big_zan_normal);
    }

    @Override
    public void showCommentResult(String msg) {
        showToast(msg);
    }

    @Override
    public void showPraiseFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void showCommentFailed(String msg) {
        showToast(msg);
    }

    /**
     * Flips the local favourite type after the server confirms, then redraws the icon with the
     * same mapping bindData uses.
     */
    @Override
    public void showCollectResult(String msg) {
        showToast(msg);
        int favoriteType = newsDetail.getFavoriteType() == 0 ? 1 : 0;
        newsDetail.setFavoriteType(favoriteType);
        collIv.setImageResource(newsDetail.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);
    }

    /**
     * Without a detail the screen has nothing to show, so it closes after the message.
     */
    @Override
    public void showNewsDetailError(String msg) {
        hideLoading();
        showToast(msg);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops speech and finishes without calling the super method.
     */
    @Override
    public void onBackPressed() {
        stopSpeech();
        finish();
    }

    /**
     * Acts only on Android 6.0 and later, and only while write storage is not granted. Both
     * requests use code 0x0010, which is 16. onRequestPermissionsResult just passes the result to
     * the super method, so playback does not wait for the answer.
     */
    private void requestStoragePermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int writeStoragePermission = ContextCompat.checkSelfPermission(this
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.LOCATION_HARDWARE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_SETTINGS,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_CONTACTS}, 0x0010);
                }
                if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                    }, 0x0010);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Butter Knife binds this method to the listed view ids.
     */
    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.img_play, R.id.img_close, R.id.img_start, R.id.likeList, R.id.collList, R.id.commentList})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.quadavex.newslu.R.id.iv_back:
                stopSpeech();
                finish();
                break;
            case R.id.img_play:
                // The permission request is asynchronous, so the toggle below runs at once.
                requestStoragePermissions();
                // The voice bar's visibility is the play state. Hiding it stops the synthesizer;
                // showing it starts speaking only when the text is non-empty.
                if (rlVoice.getVisibility() == View.VISIBLE) {
                    rlVoice.setVisibility(View.INVISIBLE);
                    synthesizer.stopSpeaking();
                    imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                } else {
                    rlVoice.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(speechText))
                        synthesizer.startSpeaking(speechText.toString(), synthListener);
                }
                break;
            // Stops speech and hides the bar without destroying the synthesizer, so it can be
            // played again.
            case R.id.img_close:
                synthesizer.stopSpeaking();
                rlVoice.setVisibility(View.INVISIBLE);
                imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                break;
            case R.id.img_start:
                if (speaking) {
                    synthesizer.pauseSpeaking();
                } else {
                    synthesizer.resumeSpeaking();
                }
                break;
            // Like and favourite need a login; the comment list below opens without one.
            case R.id.likeList:
                if (!checkLogin()) return;
                togglePraise();
                break;
            case R.id.collList:
                if (!checkLogin()) return;
                toggleFavorite();
                break;
            case R.id.commentList:
                NewsCommentListActivity.launch(getHostContext(), newsId);
                break;
            default:
                break;
        }
    }

    /**
     * Portrait drops full screen and landscape enters it, so full-screen video in landscape fills
     * the display.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method; the views are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Page script calls this off the UI thread, so the height change is posted to the web view's
     * queue.
     */
    @JavascriptInterface
    public void resize(float height) {
        webView.post(() -> setWebHeightFromJs(height));
    }

    /**
     * Launcher that puts the id and url extras initData reads; an id of -1 makes the screen close
     * at once.
     */
    public static void start(Context context, int id, String url) {
        Intent intent = new Intent(context, OANewsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /******************************下面内容为语音**************************/

    private void showVoiceAnimation() {
        // Plays the animated horn as a GIF in imgPlay and falls back to the static horn image if
        // loading fails.
        Glide.with(this)
                .asGif()
                .load(R.drawable.horn_dynamic_figure) // 先加载动画
                .error(R.mipmap.laba)    // 再加载默认图片
                .into(imgPlay);  // 最后加载的目标
    }

    /**
     * Playback callbacks keep the speaking flag and the play, pause and horn icons in step with
     * the synthesizer.
     */
    private SynthesizerListener synthListener = new SynthesizerListener() {
        public void onSpeakBegin() {
            speaking = true;
            showVoiceAnimation();
            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_stop));
        }

        public void onSpeakPaused() {
            speaking = false;
            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
            imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
        }

        public void onSpeakResumed() {
            speaking = true;
            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_stop));
            showVoiceAnimation();
        }

        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        // Completion always clears the flag and hides the bar; icons are reset only on success,
        // and on error the error text is shown as a toast.
        public void onCompleted(SpeechError error) {
            System.out.println("oncompleted");
            speaking = false;
            rlVoice.setVisibility(View.INVISIBLE);
            if (error == null) {
                imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
            } else if (error != null) {
                showToast(error.getPlainDescription(true));
            }
        }

        // Reads the session id when the session event arrives; the value is kept only in local
        // variables.
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                String adviceString = "session id =" + sid;
            }
        }
    };


}
