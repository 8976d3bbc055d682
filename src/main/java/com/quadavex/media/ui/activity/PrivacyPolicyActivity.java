/*
 * Shows one of two fixed web pages in a WebView, chosen by the "title" extra that start puts in
 * the intent. loadPage shows the title and loads the page whose exact title string it matches.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadavex.media.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.menu)
    public TextView menu;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.tabLayout)
    public RelativeLayout tabLayout;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.web_view)
    public WebView webView;

    private String pageTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding comes after setContentView, so the views already exist when they are looked up.
        ButterKnife.bind(this);

        loadPage();
    }

    private void loadPage() {
        pageTitle = getIntent().getStringExtra("title");
        tvTitle.setText(pageTitle);

        // The "title" extra must be present, because a switch on a null String throws
        // NullPointerException; any other title leaves the WebView empty.
        switch (pageTitle){
            case "用户协议":
                webView.loadUrl("http://portal.example/page/user_agreement.html");
                break;
            case "隐私协议":
                webView.loadUrl("http://portal.example/page/privacy_policy.html");
                break;
        }

    }

    /**
     * The title serves both as the heading and as the page selector, so callers must pass one of
     * the two exact strings to get content.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @OnClick({R.id.close})
    public void onClick() {
        finish();
    }
}
