/*
 * Asks the presenter for the rules text in initData and shows it in a WebView when onRuleLoaded
 * returns it, or a toast when onRuleError does. The other IntegralView callbacks are not used here
 * and are left empty.
 */
package com.quadavex.media.ui.activity;

import android.webkit.WebView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;

import app.news.contract.IntegralContract;
import app.news.presenter.IntegralPresenter;
import app.util.HtmlImageResizer;
import base.mvp.BaseView;

import java.util.List;

/**
 * Points rules (from MyIntegralActivity): the rules text of the server, shown as HTML.
 */
public class IntegralRulesActivity extends AppMVPActivity<IntegralPresenter> implements IntegralContract.IntegralView {

    /**
     * Only filled once onRuleLoaded delivers the text.
     */
    private WebView webRules;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_rules;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        webRules = findViewById(R.id.web_rules);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        return 0;
    }

    @Override
    public void initData() {
        presenter.loadRule();
    }

    @Override
    public void onRuleLoaded(String rule) {
        // The text first goes through HtmlImageResizer.fitImagesToWidth. loadDataWithBaseURL takes
        // the HTML as it is, with no need to escape characters such as '#' or '%' the way loadData
        // does; with a null base URL, relative links have nothing to resolve against.
        webRules.loadDataWithBaseURL(null, HtmlImageResizer.fitImagesToWidth(rule), "text/html", "UTF-8", null);
    }

    @Override
    public void onRuleError(String msg) {
        // A failed load leaves the page empty and shows the presenter's message.
        showToast(msg);
    }

    /**
     * The order, goods, order list, points and exchange callbacks are not used by this screen.
     */
    @Override
    public void onProductOrderError(String msg) {
    }

    @Override
    public void onProductOrderLoaded(ProductOrderInfo info) {
    }

    @Override
    public void onInventoryGoodsError(String msg) {
    }

    @Override
    public void onInventoryGoodsLoaded(InventoryGoodsEntity entity) {
    }

    @Override
    public void onInventoryGoodsListError(String msg) {
    }

    @Override
    public void onInventoryGoodsListLoaded(List<InventoryGoodsEntity> list) {
    }

    @Override
    public void onProductOrderListError(String msg) {
    }

    @Override
    public void onProductOrderListLoaded(List<ProductOrderInfo> list) {
    }

    @Override
    public void onMyIntegralError(String msg) {
    }

    @Override
    public void onMyIntegralLoaded(MyIntegralEntity entity) {
    }

    @Override
    public void onExchangeError(String msg) {
    }

    @Override
    public void onExchangeSuccess(String orderNo) {
    }
}
