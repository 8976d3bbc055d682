/*
 * Shows one points-shop product and lets a logged-in user exchange points for it. initView reads
 * the product id from the intent and asks IntegralPresenter for the detail. onInventoryGoodsLoaded
 * then fills the text, image and two WebViews and stores the price. Tapping the exchange view
 * sends a logged-out user to LoginActivity; otherwise it fetches the user's score, and
 * onMyIntegralLoaded exchanges only when the price does not exceed it. On success the result
 * screen opens with the order number and this screen closes, while most other contract callbacks
 * are left empty.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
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
import app.util.HtmlImageResizer;
import app.util.ListUtils;

import java.util.List;

/**
 * 积分商品详情
 */
public class GoodsDetailsActivity extends AppMVPActivity<IntegralPresenter> implements IntegralContract.IntegralView {

    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.img_inte)
    public ImageView imgInte;
    @BindView(R.id.tv_goods_inte)
    public TextView tvGoodsInte;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_goods_inventory)
    public TextView tvGoodsInventory;
    @BindView(R.id.tv_immediately_change)
    public TextView tvImmediatelyChange;
    @BindView(R.id.img_product)
    public ImageView imgProduct;
    @BindView(R.id.web_activity_rules)
    public WebView webActivityRules;
    @BindView(R.id.web_for_instructions)
    public WebView webForInstructions;

    /**
     * Product id from the "id" extra, -1 when the extra is absent; it is sent to the presenter as
     * is, both for loading and for exchanging.
     */
    private int productId;
    /**
     * Raw price string from the detail; null until onInventoryGoodsLoaded stores it.
     */
    private String productPrice;

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * Only values containing a dot go through ListUtils.formatPrice. Whole numbers, empty
     * strings and null are returned unchanged.
     */
    private String formatPrice(String price){
        if(!TextUtils.isEmpty(price)){
            if(price.contains(".")){
                price = ListUtils.formatPrice(price);
            }
        }
       return price;
    }

    /**
     * 加载 网页
     */
    private void loadWebContent(WebView webView, String content) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        // Settings and the client are applied again on every call, so both content WebViews get
        // JavaScript on and zoom controls hidden.
        webSettings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(getResources().getColor(R.color.white));
        webView.setWebViewClient(new WebViewClient() {// 拦截 WebView 内部跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // The HTML is first passed through HtmlImageResizer.fitImagesToWidth, then loaded as UTF-8
        // text/html with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, HtmlImageResizer.fitImagesToWidth(content), "text/html", "UTF-8", null);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initView() {
        productId = getIntent().getIntExtra("id", -1);
        // The detail request starts as soon as the view is set up; the answer arrives in
        // onInventoryGoodsLoaded or in onInventoryGoodsError, which does nothing here.
        presenter.loadInventoryGoods(productId);
        return 0;
    }

    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.tv_immediately_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quadavex.newslu.R.id.iv_back:
                finish();
                break;
            case R.id.tv_immediately_change:
                // 如果没有登录，去登录
                if (!isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (productPrice != null) {
                    // A logged-in click does not exchange directly. The score is fetched first and
                    // onMyIntegralLoaded decides. Until the detail with its price has loaded,
                    // nothing is exchanged.
                    presenter.loadMyIntegral();
                }
                break;
        }
    }

    @Override
    public void onInventoryGoodsLoaded(InventoryGoodsEntity entity) {
        // Stored unformatted because onMyIntegralLoaded parses it with Double.parseDouble; only
        // the displayed copies go through formatPrice.
        productPrice = entity.getProductPrice();
        ImageLoader.loadImage(imgProduct, entity.getCoverPicture());
        tvGoodsName.setText(entity.getProductName());
        tvGoodsInte.setText(formatPrice(entity.getProductPrice()));
        // The market price gets the 市场价：￥ label, while the product price above is shown bare in
        // the points field.
        tvPrice.setText("市场价：￥" + formatPrice(entity.getMarketPrice()));
        tvGoodsInventory.setText("库存：" + entity.getProductInventory());
        loadWebContent(webActivityRules, entity.getActivityRules());
        loadWebContent(webForInstructions, entity.getForInstructions());
    }

    @Override
    public void onExchangeSuccess(String orderNo) {
        // The order number goes to ChangeTheResultsActivity under the "id" key, and finish then
        // removes this screen, so back from the result does not return to the product.
        startActivity(new Intent(getHostContext(), ChangeTheResultsActivity.class).putExtra("id", orderNo));
        finish();
    }

    @Override
    public void onMyIntegralLoaded(MyIntegralEntity entity) {
        // Compares the raw price with the score as doubles, and equal is enough: price "120" with
        // score 120.0 exchanges, while price "120.5" with score 120.0 shows 积分不足.
        if(Double.parseDouble(productPrice) <= entity.getUserAllScore()){
            presenter.exchangeProduct(productId);
        }else {
            showToast("积分不足");
        }

    }

    @Override
    public void onProductOrderLoaded(ProductOrderInfo entity) {

    }

    @Override
    public void onInventoryGoodsError(String message) {

    }

    @Override
    public void onExchangeError(String message) {
        // Exchange and rule errors are toasted. Detail and score failures go to empty callbacks,
        // so a failed score fetch after a tap shows nothing.
        showToast(message);
    }


    @Override
    public void onRuleError(String message) {
        showToast(message);
    }

    @Override
    public void onRuleLoaded(String rule) {

    }


    @Override
    public void onProductOrderError(String message) {

    }


    @Override
    public void onProductOrderListLoaded(List<ProductOrderInfo> orders) {

    }

    @Override
    public void onInventoryGoodsListError(String message) {

    }

    @Override
    public void onMyIntegralError(String message) {

    }

    @Override
    public void onProductOrderListError(String message) {

    }




    @Override
    public void onInventoryGoodsListLoaded(List<InventoryGoodsEntity> goodsEntityList) {

    }
}
