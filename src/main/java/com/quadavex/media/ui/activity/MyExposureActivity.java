package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.ui.adapter.NewsExAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.mvp.BaseView;
import app.news.contract.ExposureNewsContract;
import app.news.presenter.NewsExPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的爆料
 */

public class MyExposureActivity extends AppMVPActivity<NewsExPresenterImpl> implements ExposureNewsContract.NewsExView {
    /**
     * 我的爆料 list: pull-to-refresh and paging over page and pageSize inherited from the base
     * activity.
     */
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(com.quadavex.newslu.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.quadavex.newslu.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(com.quadavex.newslu.R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    private NewsExAdapter adapter;
    private List<NewsExItemEntity> items = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_subject;
    }


    @Override
    public void initData() {
        // The first load asks for whatever page currently holds; refresh() resets it to 1.
        presenter.loadMyExposures(page, pageSize);
    }

    /**
     * Does the view setup and returns 0. It reads the bound views, so they must already be bound
     * when this runs.
     */
    @Override
    public int initView() {
        setStatusBar(R.color.primary, false, true);
        initRefreshLayout(refreshLayout);
        initRefreshLayout(refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getHostContext()));
        adapter = new NewsExAdapter(items, getHostContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);

        // Opens the detail page for the tapped item's id. The item is read through the activity's
        // adapter field, not the callback's adapter argument.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                ExposureDetailActivity.start(getHostContext(), MyExposureActivity.this.adapter.getItem(position).getId());
            }
        });

        close.setOnClickListener(this::onCloseClick);

        title.setText("我的爆料");
        return 0;
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public boolean isStyleDisabled() {
        return true;
    }


    @Override
    public void showError(String message) {
        hideLoading();
        // The empty layout is shown on failure only when nothing is listed, and a failed
        // load-more gives its page back so the next one asks for it again.
        emptyLayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        if (page > 1) {
            page--;
        }
        onLoadMore(refreshLayout);
    }

    @Override
    public void showNewsExItems(List<NewsExItemEntity> data) {
        // Only a short page is the last one; a full page leaves load-more on.
        if (data.size() < pageSize) {
            onLoadMore(refreshLayout);
        } else {
            onRefresh(refreshLayout);
        }
        // Page 1 goes through setNewInstance and later pages through addData. Only page tells a refresh from a
        // load-more.
        if (page == 1) {
            adapter.setNewInstance(data);
        } else {
            adapter.addData(data);
        }
        emptyLayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // page advances before the request is sent. The failure callback takes it back.
        page++;
        presenter.loadMyExposures(page, pageSize);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reset to 1 so showNewsExItems takes the first-page branch.
        page = 1;
        refreshLayout.resetNoMoreData();
        presenter.loadMyExposures(page, pageSize);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }
}
