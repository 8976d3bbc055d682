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

import app.core.base.mvp.BaseView;
import app.core.news.feature.mvp.contract.IntegralContract;
import app.news.presenter.IntegralPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Order record list with pull-to-refresh and paging. Tapping a row opens its order details.
 */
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

    private IntegraForRecordAdapter orderAdapter;

    private List<ProductOrderInfo> orderList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_for_record;
    }

    @Override
    public void showOrderList(List<ProductOrderInfo> dataList) {
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            orderList.clear();
        }
        orderList.addAll(dataList);
        // Toast choice: nothing at all gives "no data", an empty later page gives "no more data",
        // otherwise "refresh succeeded".
        if (orderList.isEmpty()) {
            showInfoToast("暂无数据");
        } else if (dataList.isEmpty()) {
            showInfoToast("没有更多数据");
        } else {
            showInfoToast("刷新成功");
        }
        // The empty layout shows only when there is nothing to list. An empty later page keeps the
        // rows already loaded visible.
        if (dataList.isEmpty() && page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (dataList.isEmpty() && orderList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }


        orderAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The page is incremented before the request, so the next page is fetched.
        page++;
        showRefreshing(refreshLayout);
        NetworkRequests.requestOrderList(page, pageSize);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reset to 1 so showOrderList clears the old rows.
        page = 1;
        showRefreshing(refreshLayout);
        NetworkRequests.requestOrderList(page, pageSize);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getToolbarId() {
        // Setup happens here. The first request uses the current page value.
        setupRefreshLayout(refreshLayout);


        orderAdapter = new IntegraForRecordAdapter(R.layout.rv_for_record_item, orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(orderAdapter);

        orderAdapter.j((adapter, view, position) -> onOrderItemClick(adapter, view, position));
        NetworkRequests.requestOrderList(page, pageSize);
        return 0;
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The order id is sent as a string extra under "id".
        startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("id", orderList.get(position).getId() + ""));
    }

    @OnClick(com.quadavex.newslu.R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * This screen leaves these contract callbacks empty. Only showOrderList updates the UI.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showProgress(String info) {

    }

    @Override
    public void showInventoryGoods(List<InventoryGoodsEntity> dataList) {

    }

    @Override
    public void showGoodsDetail(InventoryGoodsEntity inventoryGoodsEntity) {

    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void showErrorText(String message) {

    }

    @Override
    public void showNotice(String s) {

    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showFailure(String s) {

    }


    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showHint(String message) {

    }

    @Override
    public void showMyIntegral(MyIntegralEntity myIntegralEntity) {

    }

    @Override
    public void showOrderDetail(ProductOrderInfo orderInfo) {

    }
}
