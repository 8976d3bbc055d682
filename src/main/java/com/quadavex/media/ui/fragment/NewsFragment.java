/*
 * Shows one category's news as a paged list, with an optional header that holds a banner and a
 * notice strip. Loads are requested from the presenter with `page`, `pageSize` and the category
 * id, on the first resume and from `refresh`, `loadMore` and `reloadNews`. The results come back
 * through `showNewsGroups`, which on page 1 clears the lists and rebuilds or removes the header,
 * then appends news, advances `page` and switches the empty views. Taps on rows, banner slides and
 * notices open a screen picked by the item's content model id. `newsItems` and `bannerItems` are
 * read directly by the adapters and by the click handlers.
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
import com.quadavex.media.entity.IBannerData;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.activity.NewsDetailActivity;
import com.quadavex.media.ui.activity.NewsPicActivity;
import com.quadavex.media.ui.activity.SubjectActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.ui.adapter.HomeBannerAdapter;
import com.quadavex.media.ui.adapter.NewsAdapter;
import com.quadavex.media.widget.NoticeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import base.mvp.BaseView;
import app.common.base.util.StringUtils;
import app.news.contract.NewsListContract;
import app.news.presenter.NewsListPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends AppFragment<NewsListPresenterImpl> implements NewsListContract.View2 {

    /**
     * Bound by NewsFragment_ViewBinding; three of these ids come from the com.quadavex.newslu R
     * class, the others from this module's R.
     */
    @BindView(com.quadavex.newslu.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.quadavex.newslu.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    @BindView(com.quadavex.newslu.R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;

    /**
     * Created in onViewCreated before the header is added, since addBannerHeader queries this
     * adapter.
     */
    private NewsAdapter newsAdapter;
    private HomeBannerAdapter bannerAdapter;

    /**
     * Backing list of newsAdapter and of the row click handler; it is only cleared and refilled,
     * never replaced, so both keep seeing the same instance.
     */
    private List<NewsItemEntity> newsItems = new ArrayList<>();
    /**
     * Shared with HomeBannerAdapter and handed to the banner; refilled only on a page-1 load that
     * carries banners.
     */
    private List<IBannerData> bannerItems = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();

    /**
     * Header views, reassigned each time addBannerHeader inflates a fresh header.
     */
    private Banner banner;
    private View noticeLayout;
    private LinearLayout pointDetailLayout;
    private NoticeView noticeView;

    /**
     * Category id sent with every load request; read from the arguments in onCreate.
     */
    private int articleTypeId = 0;
    /**
     * Makes onResume trigger only the first load; later reloads come from refresh, loadMore or
     * reloadNews.
     */
    private boolean firstResume = true;

    @Override
    public boolean isLazyEnabled() {
        return false;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must be set before creation or this dereference fails; a missing "key" yields
        // 0.
        articleTypeId = bundle.getInt("key");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        // Must precede addBannerHeader, which calls hasHeaderLayout on this adapter.
        newsAdapter = new NewsAdapter(newsItems, getContext());
        addBannerHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                // Reads the tapped row straight from newsItems.
                NewsItemEntity itemEntity = newsItems.get(position);
                log(logTag, "modeId : " + itemEntity.getContentModelId());
                // Routing by content model id: 1 article, 2 picture set, 3 or 9 web page, 4 video,
                // 8 subject; any other id does nothing.
                if (itemEntity.getContentModelId() == 1) {//新闻类型
                    NewsDetailActivity.start(getContext(), itemEntity.getId(), itemEntity.getArticleCoverPicture());
                } else if (itemEntity.getContentModelId() == 2) {//组图类型
                    NewsPicActivity.start(getContext(), itemEntity.getId(), itemEntity.getArticleCoverPicture());
                } else if (itemEntity.getContentModelId() == 3||itemEntity.getContentModelId()==9) {//外链类型
                    WebActivity.startWithImage(getContext(), itemEntity.getArticleUrl(), itemEntity.getArticleTitle(), itemEntity.getArticleCoverPicture());
                } else if (itemEntity.getContentModelId() == 4) {//视频新闻类型
                    VideoDetailActivity.start(getContext(), itemEntity.getId(), itemEntity.getArticleCoverPicture());
                } else if (itemEntity.getContentModelId() == 8) {//专题类型
                    SubjectActivity.start(getContext(), itemEntity.getId(), itemEntity.getArticleTitle(), itemEntity.getArticleCoverPicture());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads, so returning from a detail screen keeps the list and scroll
        // state.
        if (firstResume) {
            presenter.loadNewsList(page, pageSize, articleTypeId);
            firstResume = false;
        }
    }

    public void reloadNews() {
        // Returns quietly when called before the presenter exists.
        if (presenter == null)
            return;
        // Resetting to 1 makes showNewsGroups replace the list rather than append to it.
        page = 1;
        presenter.loadNewsList(page, pageSize, articleTypeId);
    }

    /**
     * 显示新闻列表数据
     */
    @Override
    public void showNewsGroups(List<NewsItemEntity> newsList, List<NewsItemEntity> bannerList, List<NewsItemEntity> noticeList) {
        // The success path and the error path both start with these same two calls.
        hideLoading();
        onRefresh(refreshLayout);
        // Page 1 means a fresh load: old items are cleared and the header is decided by whether
        // any banners came back.
        if (page == 1) {
            newsItems.clear();
            bannerItems.clear();
            if (!bannerList.isEmpty()) {
                // Puts back the header that an earlier load without banners removed.
                addBannerHeader();
                if (!noticeList.isEmpty()) {
                    noticeLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < noticeList.size(); i++) {
                        getActivity().getAssets();
                        noticeView.setNotices(noticeList);
                    }
                    // Flipping starts only after the notices are set.
                    noticeView.startFlipping();
                } else {
                    noticeLayout.setVisibility(View.GONE);
                }
                // bannerItems is the list HomeBannerAdapter was built with, so refilling it and
                // calling setDatas updates the slides.
                bannerItems.addAll(bannerList);
                banner.setDatas(bannerItems);
                // The listener is set again on each page-1 load. Its routing covers ids 1, 2, 3, 4
                // and 8.
                banner.setOnBannerListener(new OnBannerListener<NewsItemEntity>() {
                    @Override
                    public void OnBannerClick(NewsItemEntity data, int position) {
                        log(logTag, "modeId : " + data.getContentModelId());
                        if (data.getContentModelId() == 1) {//新闻类型
                            NewsDetailActivity.start(getContext(), data.getId(),data.getArticleCoverPicture());
                        } else if (data.getContentModelId() == 2) {//组图类型
                            NewsPicActivity.start(getContext(), data.getId(), data.getArticleCoverPicture());
                        } else if (data.getContentModelId() == 3) {//外链类型
                            WebActivity.startWithImage(getContext(), data.getArticleUrl(),data.getArticleTitle(),data.getArticleCoverPicture());
                        } else if (data.getContentModelId() == 4) {//视频新闻类型
                            VideoDetailActivity.start(getContext(), data.getId(), data.getArticleCoverPicture());
                        } else if (data.getContentModelId() == 8) {//专题类型
                            SubjectActivity.start(getContext(), data.getId(), data.getArticleTitle(), data.getArticleCoverPicture());
                        }
                    }
                });
            } else {
                // With no banners the header is dropped entirely; hasHeaderLayout then reports
                // false, so the next load with banners inflates a new one.
                if (newsAdapter.hasHeaderLayout()) {
                    newsAdapter.removeAllHeaderView();
                }
            }
        }

        newsItems.addAll(newsList);
        // The page advances whenever the list holds anything, even if this page was empty. For
        // example, page 1 returns 10 items: "刷新成功" is shown and page becomes 2. Page 2 then
        // returns 0: "没有更多数据" is shown and page becomes 3.
        if (newsItems.isEmpty()) {
            showToast("暂无数据");
        } else {
            if (newsList.isEmpty()) {
                showToast("没有更多数据");
            } else {
                showToast("刷新成功");
            }
            page++;
        }

        // The full-screen empty layout appears only when both lists are empty. With banners but no
        // news, an inline empty view is placed under the header inside the adapter.
        if (bannerItems.isEmpty() && newsItems.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            if (newsItems.isEmpty()) {
                View emptyView = View.inflate(getContext(), R.layout.refresh_empty_layout, null);
                emptyView.findViewById(com.quadavex.newslu.R.id.emptyLayout).setVisibility(View.VISIBLE);
                newsAdapter.setEmptyView(emptyView);
            } else {
                if (newsAdapter.hasEmptyView()) {
                    newsAdapter.removeEmptyView();
                }
            }
        }


        // A full redraw is needed because the lists were changed directly, without granular
        // notifications.
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showNewsError(String error) {
        // On error the list and the page counter stay as they were, so a retry requests the same
        // page.
        hideLoading();
        onRefresh(refreshLayout);
        showToast(error);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }

    /**
     * 头部刷新
     */
    @Override
    public void refresh() {
        super.refresh();
        // Page 1 makes showNewsGroups clear and rebuild the list.
        page = 1;
        presenter.loadNewsList(page, pageSize, articleTypeId);
    }

    /**
     * 底部加载
     */
    @Override
    public void loadMore() {
        super.loadMore();
        // Uses the page that showNewsGroups already advanced after the previous load.
        presenter.loadNewsList(page, pageSize, articleTypeId);
    }

    /**
     * 添加头部
     */
    private void addBannerHeader() {
        // Guard so that repeated page-1 loads keep a single header.
        if (newsAdapter.hasHeaderLayout())
            return;
        View view = View.inflate(getContext(), R.layout.banner_layout, null);
        // Reserves at least 200dp for the header.
        view.setMinimumHeight(StringUtils.dpToPx(getContext(), 200.0F));
        banner = view.findViewById(R.id.banner);

        noticeLayout = view.findViewById(R.id.include_notice);
        noticeView = view.findViewById(R.id.notice_view);
        pointDetailLayout = view.findViewById(R.id.point_detail);
        banner.isAutoLoop(true);
        bannerAdapter = new HomeBannerAdapter(bannerItems);
        banner.setAdapter(bannerAdapter);
        // Ties the banner to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);

        // Clears any old header before adding the new one, so only this view remains.
        newsAdapter.removeAllHeaderView();
        newsAdapter.addHeaderView(view);

        // Notice taps go through onNoticeClick to openNewsItem.
        noticeView.setOnNoticeClickListener((position, content, entity) -> onNoticeClick(position, content, entity));
    }


    /**
     * 打开新闻项
     *
     * @param itemEntity
     */
    private void openNewsItem(NewsItemEntity itemEntity) {
        // Same routing as the banner: 1 article, 2 picture set, 3 web page, 4 video, 8 subject;
        // other ids are ignored.
        if (itemEntity.getContentModelId() == 1) {//新闻类型
            NewsDetailActivity.start(getContext(), itemEntity.getId(), itemEntity.getArticleCoverPicture());
        } else if (itemEntity.getContentModelId() == 2) {//组图类型
            NewsPicActivity.start(getContext(), itemEntity.getId(), itemEntity.getArticleCoverPicture());
        } else if (itemEntity.getContentModelId() == 3) {//外链类型
            WebActivity.startWithImage(getContext(), itemEntity.getArticleUrl(), itemEntity.getArticleTitle(), itemEntity.getArticleCoverPicture());
        } else if (itemEntity.getContentModelId() == 4) {//视频新闻类型
            VideoDetailActivity.start(getContext(), itemEntity.getId(), itemEntity.getArticleCoverPicture());
        } else if (itemEntity.getContentModelId() == 8) {//专题类型
            SubjectActivity.start(getContext(), itemEntity.getId(), itemEntity.getArticleTitle(), itemEntity.getArticleCoverPicture());
        }
    }

    /**
     * 通知内容被点击
     */
    private void onNoticeClick(int position, String content, NewsItemEntity data) {
        // Position and text are unused; only the entity decides what opens.
        openNewsItem(data);
    }

}
