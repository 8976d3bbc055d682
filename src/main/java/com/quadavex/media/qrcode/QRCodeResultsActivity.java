/*
 * Shows the scanned text that QRCodeActivity passes in the "qr_result" extra, with a back view
 * that closes the screen.
 */
package com.quadavex.media.qrcode;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.newslu.R;

import base.mvp.BaseView;
import app.news.contract.PlaceholderContract;
import app.news.presenter.QrPresenter;

public class QRCodeResultsActivity extends AppMVPActivity<QrPresenter> implements PlaceholderContract.View2 {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * The ids come from two generated R classes: com.quadavex.newslu.R for the back and title
     * views, and com.quadavex.media.R for the results view and the layout. The binding class uses
     * the same ones.
     */
    @BindView(com.quadavex.media.R.id.tv_results)
    public TextView tvResults;


    @Override
    public int getLayoutId() {
        return com.quadavex.media.R.layout.activity_q_r_code_results;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int getStyleMode() {
        return 0;
    }

    @Override
    public int initView() {
        // A missing extra gives null, which TextView shows as empty text.
        tvResults.setText(getIntent().getStringExtra("qr_result"));
        return 0;
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
