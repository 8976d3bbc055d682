/*
 * Shows one news article in a WebView: start packs an id and a url into the launching intent,
 * initView hands the id to the presenter, and the showNewsDetail callback sets up the WebView and
 * renders the article's HTML. The other contract callbacks, for audio settings, praise, comments,
 * collecting and load errors, take no action on this screen.
 */
package com.quadavex.media.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsDetailEntity;

import base.mvp.BaseView;
import app.news.contract.NewsDetailContract;
import app.news.presenter.NewsDetailPresenterImpl;
import app.util.HtmlImageResizer;

public class TestWebDetailsActivity extends AppMVPActivity<NewsDetailPresenterImpl> implements NewsDetailContract.View2 {
    @BindView(R.id.webview)
    public WebView webview;

    /**
     * Launches the screen from any Context. initView reads the "id" extra back, so the key here
     * and the key there must stay the same.
     */
    public static void start(Context context, int id, String url) {
        Intent intent = new Intent(context, TestWebDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_web_details;
    }

    @Override
    public int initView() {
        // A missing "id" extra arrives as -1 and is passed to the presenter unchanged.
        presenter.loadNewsDetail(getIntent().getIntExtra("id", -1));
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void showNewsDetail(NewsDetailEntity data) {
        WebSettings webSettings = this.webview.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        this.webview.setBackgroundColor(this.getResources().getColor(R.color.color_f8));
        // Returning true from shouldOverrideUrlLoading stops link taps from navigating the
        // WebView, so the rendered article stays on screen.
        this.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // The article HTML goes through HtmlImageResizer.fitImagesToWidth and is then loaded as a
        // string with a null base URL.
        this.webview.loadDataWithBaseURL(null, HtmlImageResizer.fitImagesToWidth(data.getArticleContent()), "text/html", "UTF-8", null);
    }

    @Override
    public void showAudioSettingsError(String msg) {
    }

    @Override
    public void showCollectFailed(String message) {
    }

    @Override
    public void showAudioSettings(String showAudio, String voiceType) {
    }

    @Override
    public void showPraiseResult(String message) {
    }

    @Override
    public void showCommentResult(String message) {
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void showPraiseFailed(String message) {
    }

    @Override
    public void showCommentFailed(String message) {
    }

    @Override
    public void showCollectResult(String message) {
    }

    @Override
    public void showNewsDetailError(String message) {
    }
}
