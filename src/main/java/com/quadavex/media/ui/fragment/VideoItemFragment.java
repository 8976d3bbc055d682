/*
 * Shows one category's paged video list inside the video tabs, with pull-to-refresh, load-more and
 * an empty state. The category id comes from the "key" argument in onCreate. The first onResume
 * requests the current page, refresh resets page to 1 and requests it, and loadMore requests the
 * current page. Each reply arrives in showVideoList, which replaces items on page 1, appends
 * otherwise and advances page, or else in showError. The adapter is built over the same items
 * list, so changing items and calling notifyDataSetChanged is how the list updates, and click
 * positions index items directly.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.adapter.VideoListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import base.mvp.BaseView;
import app.news.contract.VideoListContract;
import app.news.presenter.VideoListPresenter;

import java.util.ArrayList;
import java.util.List;

public class VideoItemFragment extends AppFragment<VideoListPresenter> implements VideoListContract.VideoListView {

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
    @BindView(R.id.rootView)
    public LinearLayout rootView;

    private VideoListAdapter adapter;
    /**
     * Shared with the adapter; change it only together with a notifyDataSetChanged call.
     */
    private List<VideoListEntity> items = new ArrayList<>();
    /**
     * Makes onResume fetch only once, since onResume runs again each time the fragment resumes.
     */
    private boolean firstLoad = true;
    private int categoryId;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void showError(String message) {
        hideLoading();
        onRefresh(refreshLayout);
        showToast(message);
        // The empty layout is shown only if nothing was loaded before, so a failed load-more keeps
        // the existing list visible.
        if (items.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        showLoadingFor(getContext());
    }

    @Override
    public void showVideoList(List<VideoListEntity> list) {
        hideLoading();
        onRefresh(refreshLayout);

        // An empty page marks the end, so the refresh layout stops offering load-more.
        if (list.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Page 1 replaces the list. For example, refresh sets page to 1 and a reply of 10 items
        // leaves items at 10 and page at 2. The next loadMore then asks for page 2 and appends.
        if (page == 1) {
            items.clear();
        }

        items.addAll(list);
        if (items.isEmpty()) {
            showToast("暂无数据");
        } else {
            if (list.isEmpty()) {
                showToast("没有更多数据");
            } else {
                showToast("刷新成功");
            }
            adapter.notifyDataSetChanged();
            page++;
        }

        if (items.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void loadMore() {
        super.loadMore();
        presenter.loadVideos(page, pageSize, categoryId);
    }

    @Override
    public void refresh() {
        super.refresh();
        page = 1;
        presenter.loadVideos(page, pageSize, categoryId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() must not be null here, so the fragment has to be created with a "key"
        // argument as VideoFragment does; Bundle.getInt returns 0 when the key is absent.
        categoryId = arguments.getInt("key");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_item, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            presenter.loadVideos(page, pageSize, categoryId);
            firstLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        adapter = new VideoListAdapter(R.layout.adapter_video_fragment, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes items because the adapter shares that list.
                VideoDetailActivity.start(getContext(), items.get(position).getId(), items.get(position).getVideoCoverPicture());
            }
        });
    }
}
