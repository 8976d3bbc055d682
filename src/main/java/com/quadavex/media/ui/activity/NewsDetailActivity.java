/*
 * Shows one news article: initData reads the article id and URL from the launching intent and asks
 * the presenter for audio settings and the article, and the View2 callbacks fill the header, build
 * a WebView for the HTML body and set the like, favorite and comment controls. The body WebView is
 * rebuilt at a fixed index of webLayout whenever the text zoom changes, and page script reports
 * height and image taps back through two JavaScript interfaces. A speech synthesizer reads the
 * article aloud in pieces, starting the next piece from each completion callback, while a
 * full-screen container on the decor view hosts web video. Like and favorite taps send the
 * opposite of the stored state to the presenter, and that state flips only when the success
 * callback arrives.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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

import com.bumptech.glide.Glide;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.ui.adapter.NewsLikeAdapter;

import base.mvp.BaseView;
import app.common.base.util.StringUtils;
import app.store.AppPrefs;
import app.news.contract.NewsDetailContract;
import app.news.presenter.NewsDetailPresenterImpl;
import app.util.ImageJsBridge;
import app.util.ListUtils;
import app.news.feature.widget.CommentDialog;
import app.share.ShareContent;
import app.share.ShareHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fields marked BindView are filled by ButterKnife.bind in onCreate, after the base class's
 * onCreate has run.
 */
public class NewsDetailActivity extends AppMVPActivity<NewsDetailPresenterImpl> implements NewsDetailContract.View2 {

    private static final String TAG = "NewsDetailActivity";

    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.headerTitle)
    public TextView headerTitle;
    @BindView(R.id.arcTitle)
    public TextView arcTitle;
    @BindView(R.id.arcTime)
    public TextView arcTime;
    @BindView(R.id.webLayout)
    public LinearLayout webLayout;
    @BindView(R.id.rootView)
    public ViewGroup rootView;
    @BindView(R.id.likeListView)
    public RecyclerView likeListView;
    @BindView(R.id.likeList)
    public LinearLayout likeList;
    @BindView(R.id.likeIv)
    public ImageView likeIv;
    @BindView(R.id.allLikeCount)
    public TextView allLikeCount;
    @BindView(R.id.allLike)
    public LinearLayout allLike;
    @BindView(R.id.collIv)
    public ImageView collIv;
    @BindView(R.id.collList)
    public LinearLayout collList;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.commentList)
    public LinearLayout commentList;
    @BindView(R.id.textAdd)
    public ImageView textAdd;
    @BindView(R.id.textMin)
    public ImageView textMin;
    @BindView(R.id.startsBar)
    public View startsBar;
    @BindView(R.id.big_lick)
    public ImageView bigLike;
    @BindView(R.id.arcSubTitle)
    public TextView arcSubTitle;
    /**
     * Match-parent params shared by the video view inside the full-screen container and by the
     * container itself on the decor view.
     */
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * The current article WebView; loadWebContent replaces it on every zoom change, so other code
     * must read this field again rather than keep an older reference.
     */
    public WebView webView;


    private NewsLikeAdapter likeAdapter;
    /**
     * -1 when the intent carries no id, which initData treats as fatal.
     */
    private int newsId;
    /**
     * Null until showNewsDetail; the toggle, share and zoom paths return early while it is null.
     */
    private NewsDetailEntity article;
    /**
     * Comes from the intent and is used only as the share image URL.
     */
    private String newsUrl;

    /**
     * Requests the opposite of the stored favorite type (0 becomes 1, anything else becomes 0);
     * the stored type and the icon change only in showCollectResult, after the presenter reports
     * success.
     */
    private void toggleFavorite() {
        if (article == null) {
            return;
        }
        int type;
        if (article.getFavoriteType() == 0) {
            type = 1;
        } else {
            type = 0;
        }
        presenter.collectNews(article.getId(), type);
    }

    /**
     * Stops and destroys the engine and nulls the field, so the next play creates a fresh one;
     * calling it again with no engine does nothing.
     */
    private void releaseSpeech() {
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.destroy();
            speechSynthesizer = null;
        }
    }

    /**
     * Requests the opposite of the current orientation; it runs both when web video enters and
     * when it leaves full screen, so entering from portrait goes landscape and leaving returns to
     * portrait.
     */
    private void toggleOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Created by initSynthesizer once audio settings arrive or fail, and nulled by releaseSpeech.
     */
    private SpeechSynthesizer speechSynthesizer;

    /**
     * Joins leader title, title, subtitle and the HTML-stripped content with commas, then hands
     * the text to ListUtils.splitText with 2048; each resulting piece is spoken by its own
     * startSpeaking call, and speechIndex walks through them.
     */
    private void buildSpeechText(NewsDetailEntity newsEntity) {
        tvPlayTitle.setText(newsEntity.getArticleTitle());
        speechBuffer = new StringBuffer();
        speechBuffer.append(newsEntity.getArticleLeaderTitle() + ",");
        speechBuffer.append(newsEntity.getArticleTitle() + ",");
        speechBuffer.append(newsEntity.getArticleSubTitle() + ",");
        speechBuffer.append(ListUtils.stripHtmlTags(newsEntity.getArticleContent()));
        speechParts = ListUtils.splitText(speechBuffer.toString(), 2048);
    }


    /**
     * Non-null exactly while web video is full screen; enterCustomView and onBackPressed branch on
     * it.
     */
    private View customView;

    /**
     * 全屏容器界面
     */
    private FullscreenContainer fullscreenContainer;

    /**
     * 退出全屏
     */
    private void exitCustomView() {
        // 移除全屏视频容器
        if (customView == null) {
            return;
        }
        // Passing true clears FLAG_FULLSCREEN, undoing the flag set when the video was shown.
        setFullscreenFlag(true);

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told the custom view is gone only after the container is removed, and
        // then the article WebView is shown again.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);

    }

    /**
     * Creates a new engine with the given voice on each call; showAudioSettings,
     * showAudioSettingsError and the play button after a release all go through here.
     */
    private void initSynthesizer(String voice) {
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, initListener);
        speechSynthesizer.setParameter("voice_name", voice);

    }

    private void prepareSpeech(NewsDetailEntity newsEntity) {
        buildSpeechText(newsEntity);
    }

    /**
     * Black backdrop for web video; returning true from onTouchEvent consumes touches the child
     * video view leaves unhandled, so they stop here instead of reaching the article views behind
     * it.
     */
    public static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * WebView text zoom percent, kept between 50 and 150 in steps of 25; each step maps to one of
     * the font levels below, which are what AppPrefs stores.
     */
    private int textZoom = 100;
    /**
     * Stored font levels; they are final with constant initializers, which lets initView use them
     * as switch labels.
     */
    private final int textLevelLargest = 20;
    private final int textLevelLarge = 17;
    private final int textLevelNormal = 14;
    private final int textLevelSmall = 11;
    private final int textLevelSmallest = 9;
    /**
     * Default voice, replaced by the voice type from the audio settings when one is given.
     */
    private String voiceName = "xiaoyan";

    @Override
    public boolean isStyleDisabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    /**
     * The id is required by initData; the URL only becomes the share image.
     */
    public static void start(Context context, int id, String newsUrl) {
        Intent starter = new Intent(context, NewsDetailActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("url", newsUrl);
        // Push opens start it from a receiver's context, which needs a task of its own.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    /**
     * Builds share content from the loaded article: the target page is addressed by newsId, title
     * and description come from the article, and the popup anchors on rootView.
     */
    private void shareArticle(View view) {
        // 分享
        if (article == null) {
            return;
        }
        ShareContent shareContent = new ShareContent();
        shareContent.imageUrl = newsUrl;
        shareContent.targetUrl = "http://news.example/app_template/article_detail.html?id=" + newsId;
        shareContent.title = article.getArticleTitle();
        shareContent.description = article.getArticleSubTitle();
        ShareHelper.showSharePopup(NewsDetailActivity.this, shareContent, rootView);
    }

    @Override
    public BaseView getMvpView() {
        return NewsDetailActivity.this;
    }

    /**
     * Lowers the zoom one 25-point step with a floor of 50, stores the matching level and rebuilds
     * the WebView; e.g. 75 becomes 50 and stores level 9, and a further tap only shows the toast.
     */
    private void decreaseTextSize(View v) {
        if (textZoom == 50) {
            showToast("已是最小字号");
            return;
        }
        textZoom -= 25;
        if (textZoom <= 50) {
            textZoom = 50;
        }
        applyTextZoom();
        loadWebContent(textZoom);
    }

    /**
     * Raises the zoom one step with a ceiling of 150; e.g. 125 becomes 150 and stores level 20,
     * and a further tap only shows the toast.
     */
    private void increaseTextSize(View v) {
        if (textZoom == 150) {
            showToast("已是最大字号");
            return;
        }
        textZoom += 25;
        if (textZoom > 150) {
            textZoom = 150;
        }
        applyTextZoom();
        loadWebContent(textZoom);
    }

    /**
     * Login is checked before the input dialog opens.
     */
    private void onCommentClicked(View view) {
        // 评论
        if (!checkLogin()) {
            return;
        }
        showCommentInput();
    }

    /**
     * Truncates the height reported by page script, e.g. 812.7 becomes 812.
     */
    private void updateWebHeight(float height) {
        updateWebViewHeight((int) height);
    }

    /**
     * Listener for the comment dialog; login is checked again at send time before the presenter
     * posts the text for newsId.
     */
    private void sendComment(String comment) {
        if (!checkLogin()) {
            return;
        }
        presenter.commentNews(newsId, comment);
    }

    /**
     * Same pattern as toggleFavorite: the opposite praise type is requested, and the stored type
     * and count change only in showPraiseResult.
     */
    private void togglePraise() {
        if (article == null) {
            return;
        }
        int type;
        if (article.getPraiseType() == 0) {
            type = 1;
        } else {
            type = 0;
        }
        presenter.praiseNews(article.getId(), type);
    }

    /**
     * Fills the header from article, which must be non-null here; an empty subtitle or leader
     * title hides its view, and without a leader title the title gets a 20dp top margin in its
     * place.
     */
    private void bindArticle() {
        title.setText("");
        arcTitle.setText(article.getArticleTitle());
        if (StringUtils.isNotEmpty(article.getArticleSubTitle())) {
            arcSubTitle.setText(article.getArticleSubTitle());
        } else {
            arcSubTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(article.getArticleLeaderTitle())) {
            headerTitle.setText(article.getArticleLeaderTitle());
        } else {
            headerTitle.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) arcTitle.getLayoutParams();
            param.topMargin = StringUtils.dpToPx(getHostContext(), 20.0F);
            arcTitle.setLayoutParams(param);
        }
        // Joins source, author and relative time with two spaces, skipping empty ones; e.g. source
        // and time alone give source, two spaces, time, and all three empty hides arcTime.
        StringBuffer sb = new StringBuffer();
        if (StringUtils.isNotEmpty(article.getArticleSource())) {
            sb.append(article.getArticleSource());

        }
        if (StringUtils.isNotEmpty(article.getArticleAuthor())) {
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(article.getArticleAuthor());

        }
        if (StringUtils.isNotEmpty(article.getDiffDateTime())) {
            if (sb.length() > 0) {
                sb.append("  ");
            }

            sb.append(article.getDiffDateTime());
        }
        if (sb.length() > 0) {
            arcTime.setText(sb.toString());
        } else {
            arcTime.setVisibility(View.GONE);
        }
        // Builds the article WebView now that article is set, with the zoom restored in initView
        // or changed since.
        loadWebContent(textZoom);
        allLikeCount.setText(article.getPraiseCount() + "");
        // Only a positive praise count builds the list of praising user names; otherwise the list
        // view gets no adapter.
        if (article.getPraiseCount() > 0) {
            likeAdapter = new NewsLikeAdapter(R.layout.adapter_news_like, article.getPraiseUserNames());
            likeListView.setLayoutManager(new LinearLayoutManager(getHostContext()));
            likeListView.setAdapter(likeAdapter);
        }

        // The bar title was cleared above and now shows the article title.
        title.setText(article.getArticleTitle());
        // A type of 0 selects icon_like, any other value the normal icon; showPraiseResult and
        // showCollectResult use the same mapping.
        likeIv.setImageResource(article.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_nomal);
        bigLike.setImageResource(article.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_big_zan_normal);
        collIv.setImageResource(article.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);
    }

    // 匹配<img>标签中的src值的正则
    public static List<String> extractImageUrls(String html) {
        // 创建存放图片地址的数组
        List<String> imgUrls = new ArrayList<String>();
        // 首先需要一个正则表达式
        Pattern pattern = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)");
        // 创建图片地址的匹配对象
        Matcher matcher = pattern.matcher(html);
        // 判断是否有匹配
        boolean found = matcher.find();
        // 如果存在
        if (found) {
            // The outer pattern finds each img tag in document order and keeps its attributes in
            // group 2; the inner pattern takes the first src quoted with either quote type. For
            // the tag <img alt='x' src='a.png'/> group 2 is alt='x' src='a.png' and a.png is
            // added; a tag without src adds nothing.
            while (found) {
                String group = matcher.group(2);
                // 这个可能是img标签，里面包含src，拿出来再次匹配出src
                pattern = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
                // 匹配src
                Matcher matcher2 = pattern.matcher(group);
                if (matcher2.find()) {
                    // 最终在这里得到了src
                    imgUrls.add(matcher2.group(3));
                }
                // 每次结束都需要再次执行一次外部的find，否则就变成死循环了
                found = matcher.find();
            }
        }

        // Empty when the HTML has no img tag.
        return imgUrls;

    }

    /**
     * This same list object is handed to ImageJsBridge, and showNewsDetail appends the article's
     * image URLs to it.
     */
    private List<Object> imageUrls = new ArrayList<>();


    private void loadWebContent(int zoom) {
        // Before the article arrives only the zoom is kept; bindArticle loads the content with it.
        if (article == null) {
            return;
        }
        // The article WebView sits at index 5 of webLayout, after the header views; the old one is
        // removed and destroyed before a fresh one takes the same index.
        if (webLayout.getChildAt(5) != null && webLayout.getChildAt(5) instanceof WebView) {
            webLayout.removeViewAt(5);
            webView.destroy();
        }
        // initWebView configures the field, so the new instance must be assigned before that call.
        webView = new WebView(this);
        initWebView();
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setTextZoom(zoom);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height starts as wrap content; resize later sets a fixed height from the page.
        linearParams.topMargin = StringUtils.dpToPx(getHostContext(), 15.0F);
        linearParams.leftMargin = StringUtils.dpToPx(getHostContext(), 15.0F);
        linearParams.rightMargin = StringUtils.dpToPx(getHostContext(), 15.0F);
        webLayout.addView(webView, 5, linearParams);

        // Appended after the content so it runs once the images exist, stretching each to full
        // width with auto height.
        String script = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');var maxwidth = document.body.clientWidth;for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';imgs[i].style.maxWidth = '100%';}</script>";
        // Null base URL: the page is built only from the article HTML and the script.
        webView.loadDataWithBaseURL(null, article.getArticleContent() + script, "text/html", "UTF-8", null);
    }

    @Override
    public void initData() {
        // -1 stands for no id; the thrown exception is caught at once, so a missing id only shows
        // the toast and finishes without starting any request.
        newsId = getIntent().getIntExtra("id", -1);
        newsUrl = getIntent().getStringExtra("url");
        try {
            if (newsId == -1) {
                showToast("请求错误,请重试");
                throw new NullPointerException("详情 id 未传");
            }
        } catch (NullPointerException e) {
            finish();
            return;
        }

        // The loading dialog is dismissed by showNewsDetail or showNewsDetailError.
        showLoadingFor(getHostContext());

        // The reply arrives through showAudioSettings or showAudioSettingsError, and both create
        // the speech engine.
        presenter.loadAudioSettings();
        presenter.loadNewsDetail(newsId);
    }

    private final String APPID = "appid=YOUR_APP_ID";

    /**
     * Runs on each play tap; on API 23 and above, when write storage is not yet granted it issues
     * two requests with the same request code, first the storage group, then location, and the
     * results are only passed to the superclass.
     */
    private void requestStoragePermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkPermission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.LOCATION_HARDWARE,
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.WRITE_SETTINGS,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_CONTACTS},
                            0x0010);
                }

                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 0x0010);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the zoom percent to a stored font level: 150 to 20, 125 to 17, 100 to 14, 75 to 11, 50
     * to 9; any other value stores nothing, and the 25-point steps and clamps keep textZoom within
     * these five.
     */
    private void applyTextZoom() {
        switch (textZoom) {
            case 150:
                AppPrefs.getInstance().setFontSize(textLevelLargest);
                break;
            case 125:
                AppPrefs.getInstance().setFontSize(textLevelLarge);
                break;
            case 100:
                AppPrefs.getInstance().setFontSize(textLevelNormal);
                break;
            case 75:
                AppPrefs.getInstance().setFontSize(textLevelSmall);
                break;
            case 50:
                AppPrefs.getInstance().setFontSize(textLevelSmallest);
                break;
        }
    }

    @BindView(R.id.img_art_voice)
    public ImageView imgArtVoice;

    @BindView(R.id.img_close)
    public ImageView imgClose;

    @BindView(R.id.tv_play_title)
    public TextView tvPlayTitle;

    @BindView(R.id.img_start)
    public ImageView imgStart;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    @BindView(R.id.rl_voice)
    public RelativeLayout rlVoice;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.menu)
    public TextView menu;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.menuIv)
    public ImageView menuIv;

    /**
     * Set by the synthesizer callbacks; the img_start button uses it to choose pause or resume.
     */
    private boolean speaking = false;

    /**
     * Animated gif while speaking; the static laba icon is shown if the gif cannot load.
     */
    private void loadPlayIcon() {
        Glide.with(this).asGif()
                .load(R.drawable.horn_dynamic_figure)
                .error(R.mipmap.laba)
                .into(imgPlay);

    }

    /**
     * Pieces of the article text; empty until prepareSpeech runs, and while empty a play tap only
     * shows the panel.
     */
    private List<String> speechParts = new ArrayList<>();
    /**
     * Index of the piece being spoken; reset to 0 on each play tap and advanced in onCompleted.
     */
    private int speechIndex = 0;
    private StringBuffer speechBuffer;

    /**
     * setFlags changes only the bits in the mask, so true writes 0 and clears FLAG_FULLSCREEN
     * while false sets it.
     */
    private void setFullscreenFlag(boolean enable) {
        int flag = enable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Callback for the video currently shown; exitCustomView notifies it.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;

    private void showCommentInput() {
        CommentDialog commentDialog = new CommentDialog();
        commentDialog.setOnSendListener(this::sendComment);
        commentDialog.show(getHostContext(), StringUtils.dpToPx(getHostContext(), 0.0F), rootView);
        // Posting the keyboard toggle, even with zero delay, runs it after the current message,
        // once the dialog has been shown.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getHostContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }, 0L);
    }

    /**
     * While a video is already full screen the new view is refused by telling its own callback it
     * is hidden; otherwise the view goes inside a FullscreenContainer added over the decor view,
     * FLAG_FULLSCREEN is set, and the callback is kept for exitCustomView.
     */
    private void enterCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        setFullscreenFlag(false);
        this.customViewCallback = customViewCallback;

    }

    private InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            String initInfo = "InitListener init() code = " + code;
        }
    };


    /**
     * Configures the WebView held in the field: JavaScript and DOM storage on, no cache, zoom
     * controls hidden and text zoom from textZoom; it registers ImageJsBridge as imagelistener and
     * this activity as App, whose JavascriptInterface methods page script can call.
     */
    private void initWebView() {
        webView.setScrollBarSize(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true); //是否允许JavaScript脚本运行
        webView.setOnClickListener(null);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new ImageJsBridge(this, imageUrls), "imagelistener");
        webView.addJavascriptInterface(this, "App");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置 缓存模式
        webView.clearHistory();
        webView.clearCache(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);//设置布局样式
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getSettings().setTextZoom(textZoom);

        // Every finished page load injects the image click script, so each rebuilt WebView gets
        // its handlers again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // html加载完成之后，添加监听图片的点击js函数
                injectImageClickJs(webView);
            }

            //网页开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //证书校验失败时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        // Page video asks for full screen through onShowCustomView and leaves through
        // onHideCustomView; both flip the orientation before swapping views.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                toggleOrientation();
                exitCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                toggleOrientation();
                enterCustomView(view, customViewCallback);
            }
        });
    }


    // 注入js函数监听
    private void injectImageClickJs(WebView webView) {
        // Sets onclick on every img present when the page finishes, passing its src to the
        // bridge's openImage; images added to the page later get no handler.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) { objs[i].onclick=function()  {   window.imagelistener.openImage(this.src);  } }})()");
    }


    /**
     * Stores the article, appends its image URLs to the list the bridge holds, then binds the
     * views. The speech text is built in a message posted to uiHandler, so it runs after
     * bindArticle returns and speechParts stays empty until then.
     */
    @Override
    public void showNewsDetail(NewsDetailEntity newsDetail) {
        hideLoading();
        article = newsDetail;

        List<String> imageUrls = extractImageUrls(newsDetail.getArticleContent());
        for (int i = 0; i < imageUrls.size(); i++) {
            this.imageUrls.add(imageUrls.get(i));
        }

        uiHandler.post(() -> {
            prepareSpeech(newsDetail);
        });

        bindArticle();
    }

    @Override
    public void showCollectFailed(String message) {
        showToast(message);
    }

    @Override
    public void showAudioSettingsError(String message) {
        // Falls back to the current voiceName so playback still gets an engine.
        initSynthesizer(voiceName);
    }

    @Override
    public void showAudioSettings(String showAudio, String voiceType) {
        // A showAudio value of 0 shows the play button; any other value hides it.
        if (showAudio.equals("0")) {
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            imgPlay.setVisibility(View.GONE);
        }

        // An empty voice type falls back to xiaoyan.
        if (TextUtils.isEmpty(voiceType)) {
            voiceType = "xiaoyan";
        }
        voiceName = voiceType;
        initSynthesizer(voiceName);
    }

    /**
     * Runs after a successful praise request: flips the stored type and adjusts the displayed
     * count, reading it back from the TextView. When the new type is 0 the count rises by one,
     * otherwise it falls; e.g. text 5 with old type 1 gives type 0 and 6.
     */
    @Override
    public void showPraiseResult(String result) {
        showToast(result);
        int oldType = article.getPraiseType();
        int praiseType;
        if (oldType == 0) {
            praiseType = 1;
        } else {
            praiseType = 0;
        }
        article.setPraiseType(praiseType);
        String oldCount = allLikeCount.getText().toString().trim();
        int likeCount = Integer.valueOf(oldCount);
        if (article.getPraiseType() == 0) {
            likeCount = likeCount + 1;
        } else {
            likeCount = likeCount - 1;
        }
        allLikeCount.setText(likeCount + "");
        likeIv.setImageResource(article.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_nomal);
        bigLike.setImageResource(article.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_big_zan_normal);
    }

    @Override
    public void showCommentResult(String result) {
        showToast(result);
    }

    @Override
    public void showPraiseFailed(String result) {
        showToast(result);
    }

    @Override
    public void showCommentFailed(String result) {
        showToast(result);
    }

    /**
     * Flips the stored favorite type only after the presenter confirms, then swaps the icon with
     * the 0 mapping bindArticle uses.
     */
    @Override
    public void showCollectResult(String result) {
        showToast(result);
        int oldType = article.getFavoriteType();
        int type;
        if (oldType == 0) {
            type = 1;
        } else {
            type = 0;
        }
        article.setFavoriteType(type);
        collIv.setImageResource(article.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);
    }

    @Override
    public void showNewsDetailError(String result) {
        // A failed load leaves nothing to show, so the activity closes after the toast.
        hideLoading();
        showToast(result);
        finish();
    }


    /**
     * Registers the speech utility with the app id before any synthesizer is created, wires the
     * share, zoom and comment buttons, and turns the stored font level back into a zoom percent; a
     * level other than the five leaves the default 100. It returns that stored level.
     */
    @Override
    public int initView() {
        SpeechUtility.createUtility(getApplicationContext(), APPID);
        rlVoice.setVisibility(View.INVISIBLE);
        menu.setVisibility(View.VISIBLE);
        menu.setText("分享");

        menu.setOnClickListener(this::shareArticle);
        int level = AppPrefs.getInstance().getFontSize();
        switch (level) {
            case textLevelSmallest:
                textZoom = 50;
                break;
            case textLevelSmall:
                textZoom = 75;
                break;
            case textLevelLargest:
                textZoom = 150;
                break;
            case textLevelLarge:
                textZoom = 125;
                break;
            case textLevelNormal:
                // 默认
                textZoom = 100;
                break;
        }
        setStatusBar(R.color.primary, false, false);
        textMin.setOnClickListener(this::decreaseTextSize);
        textAdd.setOnClickListener(this::increaseTextSize);
        comment.setOnClickListener(this::onCommentClicked);
        // Reads the platform status bar height resource by reflection and sizes startsBar to it;
        // on failure the bar keeps its layout height and only a log is written.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int heightId = Integer.parseInt(field.get(obj).toString());
            int statusBarHeight = getResources().getDimensionPixelSize(heightId);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) startsBar.getLayoutParams();
            params.height = statusBarHeight;
            startsBar.setLayoutParams(params);
        } catch (Exception e) {
            log(logTag, "get status bar height fail");
            e.printStackTrace();
        }
        return level;
    }

    /**
     * Last height applied; reports equal to it or not positive are ignored.
     */
    private int webHeight;

    /**
     * Called from page script through the App interface on a thread other than the UI thread, so
     * the layout change is posted to the WebView.
     */
    @JavascriptInterface
    public void resize(final float height) {
        webView.post(() -> updateWebHeight(height));
    }

    /**
     * A fixed pixel height lets the outer ScrollView scroll the whole article; the 15dp side
     * margins are set again with it.
     */
    public void updateWebViewHeight(int height) {
        log(logTag, "web height = " + height);
        if (height != webHeight && height > 0) {

            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            linearParams.height = height;
            linearParams.leftMargin = StringUtils.dpToPx(getHostContext(), 15.0F);
            linearParams.rightMargin = StringUtils.dpToPx(getHostContext(), 15.0F);
            webView.setLayoutParams(linearParams);

            webHeight = height;
        }
    }


    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread.
     */
    private Handler uiHandler = new Handler(Looper.myLooper());

    @OnClick({R.id.close, R.id.menu, R.id.commentList, R.id.likeList, R.id.collList, R.id.menuIv, R.id.img_play,
            R.id.img_start, R.id.img_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Speech is released before finishing so reading stops with the screen.
                releaseSpeech();
                finish();
                break;
            case R.id.collList:
                // Favorite and like both require login and return without a request otherwise.
                if (!checkLogin()) {
                    return;
                }
                toggleFavorite();
                break;
            case R.id.commentList:
                NewsCommentListActivity.launch(getHostContext(), newsId);
                break;
            case R.id.likeList:
                if (!checkLogin()) {
                    return;
                }
                togglePraise();
                break;
            // The play button toggles the voice panel: hiding it releases the engine and restores
            // the static icon; showing it starts piece 0 with synthesizerListener, which chains
            // the remaining pieces.
            case R.id.img_play:
                requestStoragePermissions();
                speechIndex = 0;
                if (rlVoice.getVisibility() == View.VISIBLE) {
                    rlVoice.setVisibility(View.INVISIBLE);
                    releaseSpeech();
                    imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                } else {
                    rlVoice.setVisibility(View.VISIBLE);
                    if (speechParts.size() > 0) {
                        // A stop released the engine: speaking again takes a new one.
                        if (speechSynthesizer == null) {
                            initSynthesizer(voiceName);
                        }
                        speechSynthesizer.startSpeaking(speechParts.get(0), synthesizerListener);
                    }

                }
                break;
            case R.id.img_close:
                // Stops without releasing, so the same engine serves the next play, which restarts
                // at piece 0.
                speechSynthesizer.stopSpeaking();
                rlVoice.setVisibility(View.INVISIBLE);
                imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                break;
            case R.id.img_start:
                // The speaking flag picks the action, and the listener's pause and resume
                // callbacks update the icons.
                if (speaking) {
                    speechSynthesizer.pauseSpeaking();
                } else {
                    speechSynthesizer.resumeSpeaking();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Drives piece-by-piece playback: each completion advances speechIndex and starts the next
     * piece until all are spoken, then hides the panel.
     */
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {
            speaking = true;
            loadPlayIcon();
            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_stop));
        }

        @Override
        public void onSpeakPaused() {
            speaking = false;
            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
            imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
        }

        @Override
        public void onSpeakResumed() {
            speaking = true;
            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_stop));
            loadPlayIcon();
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            System.out.println("oncompleted");
            speaking = false;
            // With three pieces, completions raise speechIndex to 1 and 2 and start those pieces;
            // the third reaches 3, hides the panel and resets the icons, or toasts the error
            // description if one is given. A single piece ends at its first completion.
            speechIndex++;
            if (speechParts.size() > 1) {
                if (speechIndex < speechParts.size()) {
                    speechSynthesizer.startSpeaking(speechParts.get(speechIndex),
                            synthesizerListener);
                } else {
                    rlVoice.setVisibility(View.INVISIBLE);
                    if (error == null) {
                        imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                        imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
                    } else if (error != null) {
                        showToast(error.getPlainDescription(true));
                    }
                }
            } else {
                rlVoice.setVisibility(View.INVISIBLE);
                if (error == null) {
                    imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                    imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
                } else if (error != null) {
                    showToast(error.getPlainDescription(true));
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                String sid = "session id =" + obj.getString("session_id");
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the status bar and portrait shows it, matching the orientation flips
        // made for web video.
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate so the layout exists when views are looked up.
        ButterKnife.bind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the current WebView needs destroying; older ones were destroyed as they were
        // replaced.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video; only with no video showing does it release speech
        // and close.
        if (customView != null) {
            exitCustomView();
            return;
        } else {
            releaseSpeech();
            finish();
        }
    }

}
