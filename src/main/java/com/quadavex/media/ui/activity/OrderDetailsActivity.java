/*
 * Reads an order id from the launching Intent and asks the IntegralPresenter for that order during
 * initView, so presenter must already be set by then. The answer arrives through
 * onProductOrderLoaded, which writes the order into the bound views. A failed load goes to
 * onProductOrderError, and the layout keeps its own text.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;

import base.mvp.BaseView;
import shared.common.app.util.ImageLoader;
import app.news.contract.IntegralContract;
import app.news.presenter.IntegralPresenter;
import app.util.ListUtils;

import java.util.List;

/**
 * Shows a single order fetched by id. Only onProductOrderLoaded renders anything, and every other
 * view callback is left empty.
 */
public class OrderDetailsActivity extends AppMVPActivity<IntegralPresenter> implements IntegralContract.IntegralView {

    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_order_state)
    public TextView tvOrderState;
    @BindView(R.id.img_goods)
    public ImageView imgGoods;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.img_time)
    public ImageView imgTime;
    @BindView(R.id.img_goods_inte)
    public ImageView imgGoodsInte;
    @BindView(R.id.articleSource)
    public TextView articleSource;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.article_time)
    public TextView articleTime;
    @BindView(R.id.tv_pay_price)
    public TextView tvPayPrice;
    @BindView(R.id.tv_live_state)
    public TextView tvLiveState;
    @BindView(R.id.ll_live_state)
    public LinearLayout llLiveState;
    @BindView(R.id.tv_int_num)
    public TextView tvIntNum;
    /**
     * Kept as the raw extra string and parsed only when the request is sent.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public int initView() {
        orderId = getIntent().getStringExtra("id");
        // A missing or empty extra skips the request and leaves the layout as it is. A non-numeric
        // value makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(orderId)){
            presenter.loadProductOrder(Integer.parseInt(orderId));
        }
        return 0;
    }

    @Override
    public void initData() {

    }

    @OnClick(com.quadavex.newslu.R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onProductOrderError(String errorMsg) {
    }

    @Override
    public void onInventoryGoodsError(String message) {
    }

    @Override
    public void onExchangeSuccess(String successMsg) {
    }

    @Override
    public void onExchangeError(String message) {
    }

    @Override
    public void onRuleLoaded(String message) {
    }

    @Override
    public void onRuleError(String message) {
    }

    @Override
    public void onProductOrderListError(String message) {
    }

    @Override
    public void onInventoryGoodsListError(String message) {
    }

    @Override
    public void onMyIntegralError(String message) {
    }

    @Override
    public void onMyIntegralLoaded(MyIntegralEntity entity) {

    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void onInventoryGoodsListLoaded(List<InventoryGoodsEntity> list) {

    }

    @Override
    public void onProductOrderListLoaded(List<ProductOrderInfo> list) {

    }

    @Override
    public void onProductOrderLoaded(ProductOrderInfo bean) {
        // Only status 0 rewrites the state line. Any other status keeps whatever tvLiveState
        // already showed.
        if (bean.getOrderStatus()==0){
            tvLiveState.setText("订单状态：兑换成功");
        }
        tvOrderNum.setText("订单编号："+bean.getOrderNumber());
        ImageLoader.loadImage(imgGoods,bean.getCoverPicture());
        title.setText(bean.getProductName());
        articleSource.setText("数量："+bean.getPurchaseNumber());
        articleTime.setText(bean.getCreateTimeStr());
        // Both prices go through ListUtils.formatPrice and get the 积分 suffix. tvIntNum shows the
        // product price and tvPayPrice shows what the user paid.
        tvIntNum.setText(ListUtils.formatPrice(bean.getProductPrice())+"积分");
        tvPayPrice.setText(ListUtils.formatPrice(bean.getUserPayPrice())+"积分");
    }

    @Override
    public void onInventoryGoodsLoaded(InventoryGoodsEntity bean) {

    }
}
