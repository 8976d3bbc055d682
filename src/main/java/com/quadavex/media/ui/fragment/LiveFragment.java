/*
 * Shows the live streams of one category as a paged list, with a banner of featured items above
 * it, and opens a stream when a row or banner item is tapped. categoryId comes from the fragment
 * arguments. Every request goes through presenter.loadLives with page size 6: the first in
 * onResume, then refresh with page 1 and loadMore with the next page. showLiveData receives one
 * page of streams plus the banner items; it replaces liveList on page 1 and appends otherwise,
 * while onError steps a failed page back. Both click paths lead to openLive, which picks an in-app
 * details screen or a web page.
 */
package com.quadavex.media.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.LiveEntity;
import com.quadavex.media.ui.activity.LiveDetailsActivity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.ui.adapter.ImageTitleAdapter;
import com.quadavex.media.ui.adapter.LiveAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import base.mvp.BaseView;
import app.news.contract.LiveContract;
import app.news.presenter.LivePresenter;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends AppFragment<LivePresenter> implements LiveContract.LiveView {
    @BindView(R.id.banner_live)
    public Banner bannerLive;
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

    private LiveAdapter liveAdapter;
    private List<LiveEntity> liveList = new ArrayList<>();
    private List<LiveEntity> bannerList = new ArrayList<>();
    private ImageTitleAdapter bannerAdapter;
    private static final String ARG_ID = "id";
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int categoryId;
    private int pageNum = 1;
    /**
     * Number of streams asked for per page.
     */
    private int livePageSize = 6;
    /**
     * Makes onResume load only on the first resume; later pages come from refresh and loadMore.
     */
    private boolean firstLoad = true;

    private void setupListeners() {
    }

    private void openLive(LiveEntity live) {
        // liveClassify must not be null here. A value of "0" opens LiveDetailsActivity with the
        // stream's id, title, source and creation date; any other value opens the stream in
        // WebActivity.
        if (live.getLiveClassify().equals("0")) {
            startActivity(new Intent(getContext(),
                    LiveDetailsActivity.class).putExtra("id", live.getId()).putExtra("liveTitle", live.getLiveTitle()).putExtra("liveSource", live.getLiveSource()).putExtra("createDateStr", live.getCreateDateStr()));
        } else {
            // An empty or null link falls back to a fixed page, so this branch always passes
            // WebActivity an address.
            if (!TextUtils.isEmpty(live.getLiveLink())) {
                WebActivity.start(getContext(), live.getLiveLink(), live.getLiveTitle());
            } else {
                WebActivity.start(getContext(), "http://www.baidu.com", live.getLiveTitle());
            }
        }
    }

    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes liveList, the same list the adapter shows.
        LiveEntity live = liveList.get(position);
        openLive(live);
    }

    private void onBannerClick(LiveEntity live, int position) {
        openLive(live);
    }

    public static LiveFragment newInstance(String id) {
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        // The id must be a decimal integer string; otherwise parseInt throws NumberFormatException
        // before the fragment is built.
        args.putInt(ARG_ID, Integer.parseInt(id));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        pageNum++;
        presenter.loadLives(categoryId, pageNum, livePageSize);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
    }

    @Override
    public void refresh() {
        super.refresh();
        pageNum = 1;
        presenter.loadLives(categoryId, pageNum, livePageSize);
    }

    @Override
    public void showLiveData(List<LiveEntity> lives, List<LiveEntity> bannerList) {
        hideLoading();
        onRefresh(refreshLayout);

        if (bannerList.isEmpty()) {
            bannerLive.setVisibility(View.GONE);
        } else {
            bannerLive.setVisibility(View.VISIBLE);
        }
        bannerLive.setDatas(bannerList);

        if (pageNum == 1) {
            liveList.clear();
            if (bannerList.isEmpty()) {
                bannerLive.setVisibility(View.GONE);
            } else {
                bannerLive.setVisibility(View.VISIBLE);
            }
        }

        liveList.addAll(lives);
        // For example, page 1 with 6 streams reports a successful refresh. Page 3 with 0 streams
        // while 12 are listed reports no more data. With nothing listed at all, it reports no
        // data.
        if (liveList.isEmpty()) {
            showToast("暂无数据");
        } else {
            if (lives.isEmpty()) {
                showToast("没有更多数据");
            } else {
                showToast("刷新成功");
            }
        }

        // Whatever the banner holds, emptyLayout ends up visible exactly when liveList is empty.
        if (bannerList.isEmpty() && liveList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            if (liveList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }

        liveAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt(ARG_ID, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageNum is still 1 here unless loadMore has already run.
        if (firstLoad) {
            presenter.loadLives(categoryId, pageNum, livePageSize);
            firstLoad = false;
        }
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);

        liveAdapter = new LiveAdapter(liveList, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(liveAdapter);

        bannerAdapter = new ImageTitleAdapter(bannerList);
        bannerLive.setAdapter(bannerAdapter);
        bannerLive.setIndicator(new CircleIndicator(getContext()));
        bannerLive.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // The indicator sits on the right, with the standard margin on its right side and 12 dp,
        // converted to pixels, below it.
        bannerLive.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));

        liveAdapter.setOnItemClickListener((adapter, itemView, position) -> onListItemClick(adapter, itemView, position));
        // Banner items arrive as Object and are cast to LiveEntity, so the banner data must hold
        // LiveEntity values.
        bannerLive.setOnBannerListener((data, position) -> onBannerClick((LiveEntity) data, position));

        setupListeners();
    }

    @Override
    public boolean isLazyEnabled() {
        return false;
    }

    @Override
    public void onError(String errorMsg) {
        onRefresh(refreshLayout);
        // A failed load-more asks for the same page again next time.
        if (pageNum > 1) {
            pageNum--;
        }
        showToast(errorMsg);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
