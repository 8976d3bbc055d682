package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.ycbjie.webviewlib.InterWebListener;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

import app.share.ShareContent;
import app.share.ShareHelper;

/**
 * A web page (extra "url") in the X5 web view with a progress bar. The title is the "title" extra,
 * else the page's own. Opened for an article (startWithImage, extra "image" its cover) it can be
 * shared. Back steps back through the page history first.
 */
public class WebActivity extends AppActivity {

    private X5WebView webView;
    private WebProgress progress;
    private TextView title;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startWithImage(Context context, String url, String title, String image) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("image", image);
        // Push opens start it from a receiver's context, which needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * type names where the link came from ("qr_url_type" a scanned code, "href_web" a link in a
     * page); the page's own title is shown.
     */
    public static void startWithType(Context context, String url, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private InterWebListener webListener = new InterWebListener() {
        @Override
        public void hindProgressBar() {
            progress.hide();
        }

        @Override
        public void showErrorView(int type) {
            progress.hide();
        }

        @Override
        public void startProgress(int newProgress) {
            progress.setWebProgress(newProgress);
        }

        @Override
        public void showTitle(String pageTitle) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                title.setText(pageTitle);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public int initView() {
        webView = findViewById(R.id.web_view);
        progress = findViewById(R.id.progress);
        title = findViewById(R.id.title);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        title.setText(getIntent().getStringExtra("title"));
        if (getIntent().getStringExtra("image") != null) {
            View share = findViewById(R.id.menuIv);
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(this::share);
        }
        progress.show();
        progress.setColor(Color.BLUE, Color.RED);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getX5WebChromeClient().setWebListener(webListener);
        webView.getX5WebViewClient().setWebListener(webListener);
        return 0;
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void share(View view) {
        ShareContent shareContent = new ShareContent();
        shareContent.imageUrl = getIntent().getStringExtra("image");
        shareContent.targetUrl = getIntent().getStringExtra("url");
        shareContent.title = getIntent().getStringExtra("title");
        ShareHelper.showSharePopup(this, shareContent, findViewById(R.id.rootView));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
