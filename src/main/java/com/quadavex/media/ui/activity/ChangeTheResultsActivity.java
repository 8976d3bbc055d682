/*
 * Shows the result page after an exchange and links to the order's details. initView reads the
 * order id from the intent extra "id". Tapping tv_tip opens OrderDetailsActivity with that id and
 * closes this page, and back simply closes it. The screen implements the integral view contract,
 * but each of its callbacks here is empty and initData sends no request.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.newslu.R;

import app.news.contract.IntegralContract;
import app.news.presenter.IntegralPresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * 兑换成功页面
 */
public class ChangeTheResultsActivity extends AppMVPActivity<IntegralPresenter> implements IntegralContract.IntegralView {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.quadavex.media.R.id.tv_tip)
    public TextView tvTip;
    @BindView(com.quadavex.media.R.id.tv_mobile_num)
    public TextView tvMobileNum;
    /**
     * Null if the starting intent carries no "id" extra; it is passed on to the details screen as
     * it is.
     */
    private String orderId;

    /**
     * This callback and the others from the contract below do nothing, so no presenter result
     * changes this page.
     */
    @Override
    public void onProductOrderListLoaded(List<ProductOrderInfo> info) {

    }

    @Override
    public void onProductOrderLoaded(ProductOrderInfo info) {

    }

    @Override
    public void onInventoryGoodsLoaded(InventoryGoodsEntity entity) {

    }

    @Override
    public void onInventoryGoodsListLoaded(List<InventoryGoodsEntity> entities) {

    }

    @Override
    public void onProductOrderListError(String message) {

    }

    @Override
    public void onProductOrderError(String message) {

    }

    @Override
    public void onInventoryGoodsError(String message) {

    }

    @Override
    public void onInventoryGoodsListError(String message) {

    }

    @Override
    public void onExchangeError(String message) {

    }

    @Override
    public void onRuleError(String message) {

    }


    @Override
    public void onExchangeSuccess(String orderNo) {

    }

    @Override
    public void onMyIntegralError(String message) {

    }

    @Override
    public void onRuleLoaded(String rule) {

    }

    @Override
    public void onMyIntegralLoaded(MyIntegralEntity entity) {

    }

    @Override
    public int initView() {
        // Read once from the starting intent and kept for the tv_tip tap.
        orderId = getIntent().getStringExtra("id");
        return 0;
    }

    @Override
    public int getLayoutId() {
        return com.quadavex.media.R.layout.activity_change_the_results;
    }

    /**
     * The imported R here is com.quadavex.newslu.R, so tv_tip is named through com.quadavex.media.R
     * explicitly. The ViewBinding uses the same constants.
     */
    @OnClick({R.id.iv_back, com.quadavex.media.R.id.tv_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.quadavex.media.R.id.tv_tip: {
                // The details screen is started before finish, so pressing back there does not
                // return to this page.
                startActivity(new Intent(getHostContext(), OrderDetailsActivity.class).putExtra("id", orderId));
                finish();
            }

            break;

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public BaseView getMvpView() {
        return this;
    }
}
