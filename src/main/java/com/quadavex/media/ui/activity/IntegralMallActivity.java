/*
 * Loads the goods grid page by page through the presenter, and the user's points only when signed
 * in. Results return through the IntegralView callbacks; only the goods list, its error and the
 * points are handled here, the rest are empty. The inherited page and pageSize are shared by
 * initData, refresh and loadMore, and onInventoryGoodsListLoaded reads page to choose between
 * replacing and appending. Coming back to the screen rereads the points.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.ui.adapter.IntegralMallAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.news.contract.IntegralContract;
import app.news.presenter.IntegralPresenter;
import base.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Points mall (opened from the My tab): my points and the goods, paged. A goods tap opens its
 * details; my points open MyIntegralActivity, the title's right text the exchange records (both
 * signed in).
 */
public class IntegralMallActivity extends AppMVPActivity<IntegralPresenter> implements IntegralContract.IntegralView, View.OnClickListener {

    private TextView tvMyIntegral;
    private TextView emptyText;
    private SmartRefreshLayout refreshLayout;
    private IntegralMallAdapter adapter;
    /**
     * Handed to the adapter, changed in place by onInventoryGoodsListLoaded and followed by
     * notifyDataSetChanged; item clicks index into it by position.
     */
    private List<InventoryGoodsEntity> goodsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        tvMyIntegral = findViewById(R.id.tv_my_integral);
        emptyText = findViewById(R.id.emptyText);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.ll_my_integral).setOnClickListener(this);
        initRefreshLayout(refreshLayout);
        adapter = new IntegralMallAdapter(R.layout.rv_integral_mall_item, goodsList);
        // Two goods per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(this, GoodsDetailsActivity.class).putExtra("id", goodsList.get(position).getId())));
        return 0;
    }

    @Override
    public void initData() {
        // Goods load whether or not the user is signed in; points do not.
        presenter.loadInventoryGoodsList(page, pageSize);
        loadMyIntegral();
    }

    /**
     * Points change after an exchange, so they are read again on return.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        loadMyIntegral();
    }

    /**
     * Sends no request when signed out, so the points text keeps what it already shows.
     */
    private void loadMyIntegral() {
        if (isLoggedIn()) {
            presenter.loadMyIntegral();
        }
    }

    @Override
    public void refresh() {
        // Back to the first page; the loaded callback clears the old goods because page is 1.
        page = 1;
        presenter.loadInventoryGoodsList(page, pageSize);
        loadMyIntegral();
    }

    @Override
    public void loadMore() {
        // The page number rises before the request, so the callback sees the page it asked for.
        page++;
        presenter.loadInventoryGoodsList(page, pageSize);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_my_integral) {
            // Both the points and the records screens open only when checkLogin passes.
            if (checkLogin()) {
                navigateTo(MyIntegralActivity.class);
            }
        } else if (id == R.id.tv_right) {
            if (checkLogin()) {
                navigateTo(ForRecordActivity.class);
            }
        }
    }

    @Override
    public void onInventoryGoodsListLoaded(List<InventoryGoodsEntity> list) {
        // Page 1 replaces the list, later pages append; an empty page ends loading more.
        if (list.isEmpty()) {
            onLoadMore(refreshLayout);
        } else {
            onRefresh(refreshLayout);
        }
        // Example with pages of 10: page 1 leaves 10 goods, page 2 then makes 20.
        if (page == 1) {
            goodsList.clear();
        }
        goodsList.addAll(list);
        // The empty text shows only when no goods are held at all; an empty later page keeps the
        // earlier goods on screen.
        emptyText.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInventoryGoodsListError(String msg) {
        // The list is left as it was; only the message is shown.
        onRefresh(refreshLayout);
        showToast(msg);
    }

    @Override
    public void onMyIntegralLoaded(MyIntegralEntity entity) {
        // Joining with an empty string turns the score into text before it reaches setText.
        tvMyIntegral.setText("" + entity.getUserAllScore());
    }

    /**
     * A points error is ignored and the points text keeps its last value.
     */
    @Override
    public void onMyIntegralError(String msg) {
    }

    /**
     * The order, goods detail, rule, order list and exchange callbacks of the contract are not
     * used by this screen.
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
    public void onRuleError(String msg) {
    }

    @Override
    public void onRuleLoaded(String rule) {
    }

    @Override
    public void onProductOrderListError(String msg) {
    }

    @Override
    public void onProductOrderListLoaded(List<ProductOrderInfo> list) {
    }

    @Override
    public void onExchangeError(String msg) {
    }

    @Override
    public void onExchangeSuccess(String orderNo) {
    }
}
