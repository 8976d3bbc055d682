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

import app.news.core.mvp.BaseView;
import app.news.contract.ExposureNewsContract;
import app.news.media.module.mvp.presenter.ExposurePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的爆料
 */

public class MyExposureActivity extends AppMVPActivity<ExposurePresenter> implements ExposureNewsContract.NewsExView {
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
        NetworkRequests.getExposureList(page, pageSize);
    }

    /**
     * Does the view setup and returns 0. It reads the bound views, so they must already be bound
     * when this runs.
     */
    @Override
    public int getToolbarId() {
        setStatusBar(R.color.primary, false, true);
        onRefreshEnd(refreshLayout);
        onRefreshEnd(refreshLayout);
        refreshLayout.U(new ClassicsHeader(getHostContext()));
        adapter = new NewsExAdapter(items, getHostContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);

        // Opens the detail page for the tapped item's id. The item is read through the activity's
        // adapter field, not the callback's adapter argument.
        adapter.j(new f.b.a.c.a.t.g_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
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
    public void onExposureListFailed(String s) {
        hideLoading();
        // The empty layout is shown on failure whatever page was being loaded.
        emptyLayout.setVisibility(View.VISIBLE);
        onLoadMore(refreshLayout);
    }

    @Override
    public void onExposureList(List<NewsExItemEntity> data) {
        onLoadMore(refreshLayout);
        // Page 1 goes through x1 and later pages through y. Only page tells a refresh from a
        // load-more.
        if (page == 1) {
            adapter.x1(data);
        } else {
            adapter.y(data);
        }
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // page advances before the request is sent. The failure callback leaves it as it is.
        page++;
        NetworkRequests.getExposureList(page, pageSize);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reset to 1 so onExposureList takes the first-page branch.
        page = 1;
        NetworkRequests.getExposureList(page, pageSize);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }
}
