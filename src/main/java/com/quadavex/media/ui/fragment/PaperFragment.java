/*
 * Shows an e-paper page in an X5WebView with a progress bar and lets the user share it. Each
 * onStart shows the bar, attaches `webListener` to the web view's chrome and view clients, and
 * asks the presenter for the paper. `showPaper` then loads its URL, and the listener moves the
 * bar. A share tap, at most once per second, sends the current URL to the presenter, whose reply
 * becomes a share popup or a toast.
 */
package com.quadavex.media.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.ShareEntity;
import com.ycbjie.webviewlib.InterWebListener;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

import app.share.ShareContent;
import app.share.ShareHelper;
import base.mvp.BaseView;
import app.news.contract.PaperShareContract;
import app.news.presenter.PaperSharePresenterImpl;

import java.net.URLDecoder;

/**
 * 电子报展示
 */
public class PaperFragment extends AppFragment<PaperSharePresenterImpl> implements PaperShareContract.View2 {

    @BindView(R.id.web_view)
    public X5WebView mWebView;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.progress)
    public WebProgress progress;

    /**
     * Time in milliseconds of the last accepted share tap; starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paper, null);
    }

    public X5WebView getWebView() {
        return mWebView;
    }

    /**
     * Turns web loading progress into progress bar updates and hides the bar when loading ends;
     * error and title callbacks are ignored.
     */
    private InterWebListener webListener = new InterWebListener() {
        @Override
        public void hindProgressBar() {
            progress.hide();

        }


        @Override
        public void showErrorView(int type) {
        }

        @Override
        public void startProgress(int newProgress) {
            progress.setWebProgress(newProgress);

        }

        @Override
        public void showTitle(String title) {
        }
    };


    /**
     * 设置监听
     */

    public  void setupWebListeners(){
        // onStart calls this every time, so each return to the foreground requests the paper
        // again.
        progress.show();
        progress.setColor(Color.BLUE,Color.RED);
        mWebView.getX5WebChromeClient().setWebListener(webListener);
        mWebView.getX5WebViewClient().setWebListener(webListener);

        presenter.loadPaper();
    }

    /**
     * 展示分享失败
     * @param message
     */
    @Override
    public void showShareError(String message) {
        log(logTag,message);
        showToast("该页面不支持分享");
    }

    /**
     * 展示分享信息
     * @param shareEntity
     */
    @Override
    public void showShareInfo(ShareEntity shareEntity) {
        ShareContent shareContent =new ShareContent();
        // The image URL and the paper URL arrive percent-encoded and are decoded before sharing.
        shareContent.imageUrl = URLDecoder.decode(shareEntity.getImgUrl());
        shareContent.targetUrl = URLDecoder.decode(shareEntity.getPaperUrl());
        shareContent.title = shareEntity.getTitle();
        // The popup is anchored on rootView.
        ShareHelper.showSharePopup(getActivity(), shareContent,rootView);
    }

    @OnClick(R.id.iv_share)
    public void onClick() {
        long currentTime = System.currentTimeMillis();
        // Debounce example: taps at 5000 and 5800 ms differ by 800, so the second is ignored; a
        // tap at 6100 differs by 1100 and is accepted.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            String url = mWebView.getUrl();
            // Shares whatever page the web view currently shows, not just the paper URL first
            // loaded.
            presenter.sharePaper(url);
        }

    }

    @Override
    public int getStyleMode() {
        return 5;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // The web view is destroyed before the base class tears down the view.
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * 展示电子报信息
     * @param paperEntity
     */
    @Override
    public void showPaper(PaperEntity paperEntity) {
        if(mWebView!=null) {
            mWebView.loadUrl(paperEntity.getTbPaperUrl());
        }
    }

    /**
     * 展示电子报加载失败
     * @param message
     */
    @Override
    public void showPaperError(String message) {
        // On failure the bar is hidden here, since no web load will end it.
        progress.hide();
        showToast(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWebListeners();
    }
}
