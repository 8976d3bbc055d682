/*
 * Shows a news article with a picture banner above an HTML body in a web view. initView sets up
 * the banner, the text-size buttons and the comment box, and initData reads the "id" extra and
 * asks the presenter for the detail. The detail arrives in showNewsDetail, which turns the
 * article's pictures into bannerData and calls bindData to fill the header texts and the like list
 * and to load the HTML through loadContent. loadContent builds a new web view at child index 3 of
 * webLayout whenever the text size changes, and the page can report its height back through
 * resize. Like and favorite requests send the article's own id, comments send articleId, and icons
 * change only in the result callbacks.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ImageAdapter;
import com.quadavex.media.entity.IBannerData;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.NewsPicEntity;
import com.quadavex.media.ui.adapter.NewsLikeAdapter;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.X5WebView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import base.mvp.BaseView;
import app.common.JsonUtils;
import app.common.base.util.StringUtils;
import app.news.contract.NewsDetailContract;
import app.news.presenter.NewsDetailPresenterImpl;
import app.news.feature.widget.CommentDialog;


import java.util.ArrayList;
import java.util.List;

/**
 * Presenter answers come back through the View2 methods; getMvpView returns this.
 */
public class NewsPicDetailActivity extends AppMVPActivity<NewsDetailPresenterImpl> implements NewsDetailContract.View2 {

    /**
     * Not bound from the layout: loadContent replaces it with a new X5WebView each time, so resize
     * and setWebHeight act on the latest one.
     */
    public X5WebView webView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.menu)
    public TextView menu;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.textMin)
    public TextView textMin;
    @BindView(R.id.textAdd)
    public TextView textAdd;
    @BindView(R.id.arcTitle)
    public TextView arcTitle;
    @BindView(R.id.arcSubTitle)
    public TextView arcSubTitle;
    @BindView(R.id.arcTime)
    public TextView arcTime;
    @BindView(R.id.webLayout)
    public LinearLayout webLayout;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.likeIv)
    public ImageView likeIv;
    @BindView(R.id.likeList)
    public LinearLayout likeList;
    @BindView(R.id.commentList)
    public LinearLayout commentList;
    @BindView(R.id.collIv)
    public ImageView collIv;
    @BindView(R.id.collList)
    public LinearLayout collList;
    @BindView(R.id.rootView)
    public ViewGroup rootView;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.iv_all_like)
    public ImageView ivAllLike;
    @BindView(R.id.allLikeCount)
    public TextView allLikeCount;
    @BindView(R.id.allLike)
    public TextView allLike;
    @BindView(R.id.likeListView)
    public RecyclerView likeListView;
    /**
     * Created in bindData only when the praise count is above 0.
     */
    private NewsLikeAdapter likeAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Text zoom percent for the web view, kept between 150 and 450 in steps of 50 and starting at
     * 300.
     */
    private int textSize = 300;
    private int articleId;
    private NewsDetailEntity article;
    /**
     * The same list backs the ImageAdapter made in initView and the setDatas call in
     * showNewsDetail, which appends to it.
     */
    private List<IBannerData> bannerData = new ArrayList<>();
    /**
     * Last height applied by setWebHeight; it starts at 0, so the first positive report is
     * applied.
     */
    private int webViewHeight;
    /**
     * Bound to the looper of the thread that builds the activity; showCommentDialog posts the
     * keyboard toggle through it.
     */
    private Handler handler = new Handler(Looper.myLooper());

    @OnClick({R.id.close, R.id.textMin, R.id.textAdd, R.id.collList, R.id.commentList, R.id.likeList})
    public void onClick(View view) {
        // The favorite and like branches read article, which stays null until showNewsDetail has
        // run; until then they do nothing.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.collList:
                if (!checkLogin()) {
                    return;
                }
                this.toggleFavorite();
                break;
            case R.id.commentList:
                NewsCommentListActivity.launch(getHostContext(), articleId);
                break;
            case R.id.likeList:
                if (!checkLogin()) {
                    return;
                }
                this.toggleLike();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean isStyleDisabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_pic_detail;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }


    private void bindData() {
        this.title.setText("");
        // Reads article without a null check; showNewsDetail is the only caller, and it sets
        // article first.
        this.arcTitle.setText(article.getArticleTitle());
        this.arcSubTitle.setText(article.getArticleSubTitle());
        this.arcTime.setText(article.getDiffDateTime());

        // Uses the current textSize, so a size chosen with the buttons before the article arrived
        // is kept.
        loadContent(textSize);

        // allLikeCount holds the count as plain digits; showPraiseResult parses it back to add or
        // subtract one.
        this.allLikeCount.setText("" + article.getPraiseCount());

        // With no praises, likeListView gets no adapter or layout manager.
        if (article.getPraiseCount() > 0) {
            likeAdapter = new NewsLikeAdapter(R.layout.adapter_news_like, article.getPraiseUserNames());
            likeListView.setLayoutManager(new LinearLayoutManager(getHostContext()));
            likeListView.setAdapter(likeAdapter);
        }
        this.title.setText(article.getArticleTitle());
        hideLoading();
        // Praise 0 shows icon_like and other values icon_like_nomal; favorite 0 shows icon_coll
        // and other values icon_coll_nomal.
        likeIv.setImageResource(article.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_nomal);
        collIv.setImageResource(article.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);

    }

    private void loadContent(int textSize) {
        // Before the article arrives only the size is kept; bindData loads the content with it.
        if (article == null) {
            return;
        }
        // The web view sits at child index 3 of webLayout. An X5WebView already there is removed
        // and the new one is added at the same index, so each size change replaces the view
        // instead of stacking another.
        if ((webLayout.getChildAt(3) != null) && (webLayout.getChildAt(3) instanceof X5WebView)) {
            webLayout.removeViewAt(3);
        }
        webView = new X5WebView(this);
        initWebView();
        webView.setBackgroundColor(Color.WHITE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(textSize);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 15 dp side margins; setWebHeight sets them again when it changes the height.
        layoutParams.leftMargin = StringUtils.dpToPx(getHostContext(), 15.0F);
        layoutParams.rightMargin = StringUtils.dpToPx(getHostContext(), 15.0F);
        webLayout.addView(webView, 3, layoutParams);
        // The body HTML is passed as a string with no base or history URL, in UTF-8.
        webView.loadDataWithBaseURL(null, article.getArticleContent(), "text/html", "UTF-8", null);
    }

    private void showCommentDialog() {
        CommentDialog commentDialog = new CommentDialog();
        commentDialog.setOnSendListener(this::submitComment);
        commentDialog.show(getHostContext(), StringUtils.dpToPx(getHostContext(), 0.0F), rootView);
        // With a delay of 0, the keyboard toggle runs on a later pass of the handler's looper,
        // after show has returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getHostContext().getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(
                        0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    @Override
    public void showNewsDetail(NewsDetailEntity entity) {
        hideLoading();
        this.article = entity;
        // The article's pictures fill the banner; without pictures it is hidden.
        if (entity.getPictureGroupDTOList() != null) {
            // The picture list is written to JSON and parsed back as NewsPicEntity picture beans.
            // Each picture URL becomes the cover of one NewsItemEntity banner item.
            for (NewsPicEntity.PictureGroupDTOListBean picture : JsonUtils.parseList(JsonUtils.toJson(entity.getPictureGroupDTOList()), NewsPicEntity.PictureGroupDTOListBean.class)) {
                NewsItemEntity item = new NewsItemEntity();
                item.setArticleCoverPicture(picture.getPictureUrl());
                bannerData.add(item);
            }
        }
        // setDatas receives the same list the adapter from initView holds.
        banner.setDatas(bannerData);
        banner.setVisibility(bannerData.isEmpty() ? View.GONE : View.VISIBLE);
        bindData();
    }

    @Override
    public void showAudioSettingsError(String error) {
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, NewsPicDetailActivity.class);
        // Only the "id" extra is set; initData reads it back under the same key.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    // 供网页回调内容高度
    @JavascriptInterface
    public void resize(final float height) {
        webView.post(() -> updateWebHeight(height));
    }

    private void initWebView() {

        // 设置滚动条宽度
        webView.setScrollBarSize(0);
        // Hides the vertical scroll bar.
        webView.setVerticalScrollBarEnabled(false);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        webView.getSettings().setSupportZoom(false);  //不支持缩放
        // The page gets no file access, while JavaScript and DOM storage are turned on below for
        // resize and page scripts.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        //启用或禁止 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnClickListener(null);
        //拦截长按事件
        webView.setOnLongClickListener(v -> true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //开启DOM storage API功能
        webView.getSettings().setDomStorageEnabled(true);
        //与js交互
        webView.addJavascriptInterface(this, "App");

        //缓存模式
        /**
         * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
         * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
         * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
         * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         */
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //清除历史记录
        webView.clearHistory();
        //清除缓存，但是目前不能清除WebView本地存储数据
        webView.clearCache(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setBuiltInZoomControls(false); //隐藏原生的缩放控件
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // Uses the textSize field; loadContent then sets the same zoom again from its argument.
        webView.getSettings().setTextZoom(textSize);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                sslErrorHandler.cancel();
            }

        });

        webView.setWebChromeClient(new WebChromeClient());
    }


    private void toggleFavorite() {
        if (article == null) {
            return;
        }
        int favoriteType = article.getFavoriteType() == 0 ? 1 : 0;

        presenter.collectNews(article.getId(), favoriteType);
    }

    private void decreaseTextSize(View view) {
        // From the starting 300, three taps reach 150; a fourth shows the minimum-size toast and
        // returns. Each change reloads the content through loadContent.
        if (this.textSize == 150) {
            showToast("已是最小字号");
            return;
        }
        this.textSize = this.textSize - 50;
        // The clamp keeps the value at 150 or above.
        if (this.textSize <= 150) this.textSize = 150;
        loadContent(textSize);
    }

    private void increaseTextSize(View view) {
        // 300 goes to 350, 400 and 450; the next tap shows the maximum-size toast and changes
        // nothing.
        if (this.textSize == 450) {
            showToast("已是最大字号");
            return;
        }
        this.textSize = this.textSize + 50;
        if (this.textSize > 450) this.textSize = 450;
        loadContent(textSize);
    }

    private void onCommentClick(View view) {
        showCommentDialog();
    }

    private void updateWebHeight(float height) {
        // The fraction is dropped, so 812.7 becomes 812.
        setWebHeight((int) height);
    }

    public void setWebHeight(int height) {
        this.log(this.logTag, "web height = " + height);
        // A repeated height or one of 0 or less changes nothing; only a new positive height is
        // applied and stored.
        if (height == webViewHeight) return;
        if (height > 0) {
            // The cast holds because loadContent adds the view to webLayout with
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.leftMargin = StringUtils.dpToPx(getHostContext(), 15.0F);
            layoutParams.rightMargin = StringUtils.dpToPx(getHostContext(), 15.0F);
            webView.setLayoutParams(layoutParams);
            webViewHeight = height;
        }
    }

    private void toggleLike() {
        if (article == null) {
            return;
        }
        int praiseType = article.getPraiseType() == 0 ? 1 : 0;
        // Sends the article's own id instead of the articleId taken from the intent.
        presenter.praiseNews(article.getId(), praiseType);
    }

    @Override
    public void initData() {
        articleId = getIntent().getIntExtra("id", -1);
        // A missing id (-1) shows a toast and finishes; the thrown exception is caught straight
        // away.
        if (articleId != -1) {
            showLoadingFor(getHostContext());
            presenter.loadNewsDetail(articleId);
            return;
        }
        try {
            showToast("请求错误,请重试");
            throw new NullPointerException("详情 id 未传");
        } catch (NullPointerException e) {
            finish();
        }
    }

    @Override
    public int initView() {
        setStatusBar(R.color.primary, false, true);
        banner.setVisibility(View.VISIBLE);
        // The banner is set up empty with auto loop, and showNewsDetail fills it later.
        banner.isAutoLoop(true);
        banner.setIndicator(new CircleIndicator(getHostContext()));
        imageAdapter = new ImageAdapter(bannerData);
        banner.setAdapter(imageAdapter);
        // Registers the banner with this activity's lifecycle.
        banner.addBannerLifecycleObserver(this);
        this.textMin.setOnClickListener(this::decreaseTextSize);
        this.textAdd.setOnClickListener(this::increaseTextSize);
        this.comment.setOnClickListener(this::onCommentClick);
        return 0;
    }

    @Override
    public void showCollectFailed(String result) {
        showToast(result);
    }

    @Override
    public void showAudioSettings(String showAudio, String voiceType) {
    }

    @Override
    public void showPraiseResult(String result) {
        showToast(result);
        // Applies the same flip toggleLike requested: 0 becomes 1 and any other value becomes 0.
        int praiseType = article.getPraiseType() == 0 ? 1 : 0;
        article.setPraiseType(praiseType);
        // Reads the count back from allLikeCount, which bindData set from getPraiseCount.
        int count = Integer.valueOf(allLikeCount.getText().toString().trim());
        // After the flip, praise 0 adds one and swaps in icon_like, while any other value
        // subtracts one; a count of 12 becomes 13 or 11.
        if (article.getPraiseType() == 0) {
            ivAllLike.setImageResource(R.drawable.icon_like);
            allLikeCount.setText("" + (count + 1));
        } else {
            allLikeCount.setText("" + (count - 1));
            ivAllLike.setImageResource(R.drawable.icon_big_zan_normal);
        }
        likeIv.setImageResource(article.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_nomal);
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

    @Override
    public void showCollectResult(String result) {
        showToast(result);
        // Same flip as toggleFavorite requested, so the icon matches the state the presenter
        // confirmed.
        int favoriteType = article.getFavoriteType() == 0 ? 1 : 0;
        article.setFavoriteType(favoriteType);
        collIv.setImageResource(article.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);
    }

    /**
     * Closes the screen once the load error is shown.
     */
    @Override
    public void showNewsDetailError(String result) {
        hideLoading();
        showToast(result);
        finish();
    }

    /**
     * The login check happens only here. onCommentClick opens the dialog without one.
     */
    private void submitComment(String content) {
        if (!checkLogin()) {
            return;
        }
        presenter.commentNews(articleId, content);

    }
}
