// Stand-in for Tencent X5 WebChromeClient: the X5 callbacks, fed by the framework client that bridge() installs.
package com.tencent.smtt.sdk;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    android.webkit.WebChromeClient bridge(final WebView x5) {
        // Only these four callbacks reach the X5 client; others X5 offers, such as onJsAlert, are
        // never called and framework defaults apply.
        return new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                WebChromeClient.this.onProgressChanged(x5, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                WebChromeClient.this.onReceivedTitle(x5, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                WebChromeClient.this.onShowCustomView(view, callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                WebChromeClient.this.onHideCustomView();
            }
        };
    }
}
