/*
 * Shows an agreement page whose HTML comes from WebViewPresenter rather than from a URL. initData
 * picks the request by comparing the "title" extra with the privacy title. Any other title,
 * including none, loads the user agreement. showPage hides the loading state and the progress bar
 * and renders the returned content. showPageError hides both and shows the message.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.WebViewEntity;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

import app.news.contract.WebViewContract;
import app.news.presenter.WebViewPresenter;
import base.mvp.BaseView;

/**
 * An agreement page from the server, chosen by the "title" extra: "用户协议" the user agreement,
 * "隐私协议" the privacy policy.
 */
public class WebViewActivity extends AppMVPActivity<WebViewPresenter> implements WebViewContract.View2 {

    private X5WebView webView;
    private WebProgress progress;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        webView = findViewById(R.id.web_view);
        progress = findViewById(R.id.progress);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        return 0;
    }

    @Override
    public void initData() {
        showLoadingFor(getHostContext());
        // The constant comes first in equals, so a missing title extra gives false instead of a
        // NullPointerException.
        if ("隐私协议".equals(getIntent().getStringExtra("title"))) {
            presenter.loadPrivacyPolicy();
        } else {
            presenter.loadUserAgreement();
        }
    }

    @Override
    public void showPage(WebViewEntity entity) {
        hideLoading();
        progress.hide();
        // The returned HTML string is rendered directly as UTF-8 text/html, with no base URL or
        // history URL.
        webView.loadDataWithBaseURL(null, entity.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void showPageError(String message) {
        hideLoading();
        progress.hide();
        showToast(message);
    }
}
