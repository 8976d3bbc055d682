/*
 * Loads one type's rows a page at a time through the presenter and shows them in a list.
 * onFirstVisible asks for the current page, refresh for page 1 and loadMore for the next one;
 * showNewsExItems or showError then receives the answer. The inherited page counter is the shared
 * state: it is changed before each request and read again when the answer arrives, so page 1
 * replaces the rows and later pages append to them.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.ui.activity.ExposureDetailActivity;
import com.quadavex.media.ui.adapter.NewsExAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.news.contract.ExposureNewsContract;
import app.news.presenter.NewsExPresenterImpl;
import base.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tips of one type (int argument "key" = type id), paged with pull-to-refresh and
 * load-more; a tap opens the tip's details.
 */
public class NewsExFragment extends AppFragment<NewsExPresenterImpl> implements ExposureNewsContract.NewsExView {

    private SmartRefreshLayout refreshLayout;
    private View emptyLayout;
    private NewsExAdapter adapter;
    private List<NewsExItemEntity> items = new ArrayList<>();
    private int typeId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_ex, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read before super, which can already fire onFirstVisible.
        typeId = getArguments() == null ? 0 : getArguments().getInt("key");
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new NewsExAdapter(items, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The row's id, taken from the adapter at the tapped position, is passed to the detail
        // screen.
        adapter.setOnItemClickListener((a, v, position) -> ExposureDetailActivity.start(getContext(), adapter.getItem(position).getId()));
        initRefreshLayout(refreshLayout);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        presenter.loadNewsEx(page, pageSize, typeId);
    }

    @Override
    public void refresh() {
        page = 1;
        // Clears a no-more-data state left by an earlier last page, so loading more works again
        // after a refresh.
        refreshLayout.resetNoMoreData();
        presenter.loadNewsEx(page, pageSize, typeId);
    }

    @Override
    public void loadMore() {
        page++;
        presenter.loadNewsEx(page, pageSize, typeId);
    }

    @Override
    public void showNewsExItems(List<NewsExItemEntity> data) {
        if (page == 1) {
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
        // Decided on the adapter's whole list, so an empty later page keeps the earlier rows and
        // the empty view hidden; only an empty first page shows it.
        emptyLayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // A short page is the last one.
        if (data.size() < pageSize) {
            // With pageSize 10, a page of 7 rows takes this branch and a full page of 10 takes the
            // other, so one more load may return 0 rows before the list counts as finished.
            onLoadMore(refreshLayout);
        } else {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showError(String message) {
        // If loading page 3 fails, page goes back to 2 and the next loadMore asks for page 3
        // again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        onRefresh(refreshLayout);
        emptyLayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        showToast(message);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }
}
