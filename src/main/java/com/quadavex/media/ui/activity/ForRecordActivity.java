/*
 * Shows product orders as a paged list with pull-to-refresh and load-more. The inherited page and
 * pageSize drive paging. refresh resets page to 1 and load-more advances it, and either one asks
 * the presenter for that page. onProductOrderListLoaded merges each answer into orderList, picks a
 * toast and toggles the empty view, while a list error steps page back. Tapping a row opens
 * OrderDetailsActivity with that order's id.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.ui.adapter.IntegraForRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.mvp.BaseView;
import app.news.contract.IntegralContract;
import app.news.presenter.IntegralPresenter;

import java.util.ArrayList;
import java.util.List;

public class ForRecordActivity extends AppMVPActivity<IntegralPresenter> implements IntegralContract.IntegralView {

    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.quadavex.newslu.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.quadavex.newslu.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(com.quadavex.newslu.R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Built over orderList, which onProductOrderListLoaded changes in place before notifying the
     * adapter.
     */
    private IntegraForRecordAdapter orderAdapter;

    private List<ProductOrderInfo> orderList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_for_record;
    }

    @Override
    public void onProductOrderListLoaded(List<ProductOrderInfo> dataList) {
        // Page 1 replaces the rows; later pages append to them.
        if (page == 1) {
            orderList.clear();
        }
        orderList.addAll(dataList);
        // The toast tells apart three cases: no rows at all, an empty later page, or new rows. For
        // example, page 3 returning 0 rows after 20 are loaded gives the no-more-data toast.
        if (orderList.isEmpty()) {
            showToast("暂无数据");
        } else if (dataList.isEmpty()) {
            showToast("没有更多数据");
        } else {
            showToast("刷新成功");
        }
        // The empty view shows when page 1 comes back empty. For example, page 1 with 0 rows shows
        // it, while page 2 with 0 rows after 10 are loaded keeps it hidden.
        if (dataList.isEmpty() && page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (dataList.isEmpty() && orderList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }


        // Redraws the whole list, since rows may have been cleared as well as added.
        orderAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Advanced before the request so the presenter gets the next page. onProductOrderListError
        // steps it back if that page fails.
        page++;
        onRefresh(refreshLayout);
        presenter.loadProductOrderList(page, pageSize);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reset to 1 so onProductOrderListLoaded clears the old rows.
        page = 1;
        onRefresh(refreshLayout);
        presenter.loadProductOrderList(page, pageSize);
    }

    @Override
    public void initData() {
    }

    @Override
    public int initView() {
        initRefreshLayout(refreshLayout);


        orderAdapter = new IntegraForRecordAdapter(R.layout.rv_for_record_item, orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener((adapter, view, position) -> onOrderItemClick(adapter, view, position));
        // First load, using the page value inherited from the base class.
        presenter.loadProductOrderList(page, pageSize);
        return 0;
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The order id is converted to a String and passed as the extra named id.
        startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("id", orderList.get(position).getId() + ""));
    }

    @OnClick(com.quadavex.newslu.R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * This screen leaves these contract callbacks empty. Only onProductOrderListLoaded updates the
     * UI.
     */
    @Override
    public void onProductOrderError(String msg) {

    }

    @Override
    public void onRuleLoaded(String rule) {

    }

    @Override
    public void onInventoryGoodsError(String message) {

    }

    @Override
    public void onInventoryGoodsListLoaded(List<InventoryGoodsEntity> dataList) {

    }

    @Override
    public void onInventoryGoodsLoaded(InventoryGoodsEntity inventoryGoodsEntity) {

    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void onProductOrderListError(String message) {
        // A later page that failed is asked for again by the next load more.
        if (page > 1) {
            // Page 1 stays at 1. For example, page 3 failing drops page to 2, so the next
            // load-more asks for 3 again.
            page--;
        }
    }

    @Override
    public void onRuleError(String message) {

    }

    @Override
    public void onExchangeSuccess(String orderNo) {

    }

    @Override
    public void onExchangeError(String message) {

    }


    @Override
    public void onInventoryGoodsListError(String message) {

    }

    @Override
    public void onMyIntegralError(String message) {

    }

    @Override
    public void onMyIntegralLoaded(MyIntegralEntity myIntegralEntity) {

    }

    @Override
    public void onProductOrderLoaded(ProductOrderInfo orderInfo) {

    }
}
