/*
 * Lists the user's saved items page by page and opens each one in the screen that matches its
 * type. initView builds the adapter over the shared entities list and sets up the refresh layout.
 * refresh resets page to 1 and loadMore advances it, and both then request that page from the
 * presenter. onCollectionList replaces the list for page 1 and appends to it for later pages, then
 * shows or hides the empty layout. onCollectionListFailed steps a later page back. page and
 * pageSize are inherited fields.
 */
package com.quadavex.media.ui.activity;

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
import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.ui.adapter.CollectionAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.news.contract.CollectionContract;
import app.news.presenter.CollectionPresenterImpl;
import base.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏记录
 */
public class CollectionActivity extends AppMVPActivity<CollectionPresenterImpl> implements CollectionContract.CollectionView {


    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.menu)
    public TextView menu;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.tabLayout)
    public RelativeLayout tabLayout;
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
     * The adapter holds this same list, so the clear and addAll calls below change what it shows
     * once notifyDataSetChanged runs.
     */
    private List<CollectionEntity> entities = new ArrayList<>();
    private CollectionAdapter adapter;

    /**
     * Chooses the screen by content model id. 1, 2 and 4 pass the source id and cover image, 8
     * also passes the title, and 3 opens the article URL in a web page. Any other id makes the tap
     * do nothing.
     */
    private void openFavorite(BaseQuickAdapter adapter, View view, int position) {
        // position indexes entities directly, which is valid because the adapter shows this same
        // list.
        CollectionEntity entity = entities.get(position);
        if (entity.getContentModelId() == 1) {//新闻
            NewsDetailActivity.start(getHostContext(), entity.getFavoriteSourceId(), entity.getArticleCoverPicture());
        } else if (entity.getContentModelId() == 2) {//图集
            NewsPicActivity.start(getHostContext(), entity.getFavoriteSourceId(), entity.getArticleCoverPicture());
        } else if (entity.getContentModelId() == 3) {//链接文章
            WebActivity.startWithImage(getHostContext(), entity.getArticleUrl(), entity.getFavoriteRecordTitle(), entity.getArticleCoverPicture());
        } else if (entity.getContentModelId() == 4) {//视频
            VideoDetailActivity.start(getHostContext(), entity.getFavoriteSourceId(),entity.getArticleCoverPicture());
        } else if (entity.getContentModelId() == 8) {//专题
            SubjectActivity.start(getHostContext(), entity.getFavoriteSourceId(), entity.getFavoriteRecordTitle(), entity.getArticleCoverPicture());
        }
    }

    @Override
    public void onCollectionList(List<CollectionEntity> data) {
        hideLoading();
        onLoadMore(refreshLayout);
        // Page 1, whether from the first load or a refresh, replaces the old items; later pages
        // append to them.
        if (page == 1) {
            entities.clear();
        }
        entities.addAll(data);
        if (entities.isEmpty()) {
            showToast("暂无收藏");
        }
        // Both branches come down to the list being empty: with page 2, an empty result and ten
        // items held, the layout is hidden, while page 1 with no items shows it.
        if (entities.isEmpty() && page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (entities.isEmpty() && data.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        // adapter is created in initView, so that must run before any list result arrives.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectionListFailed(String message) {
        hideLoading();
        // A later page that failed is asked for again by the next load more.
        if (page > 1) {
            page--;
        }
        onLoadMore(refreshLayout);
    }


    @Override
    public void initData() {
        showLoadingFor(getHostContext());
        // Only this first load shows the loading dialog; refresh and loadMore call the presenter
        // without it.
        presenter.loadCollections(page, pageSize);
    }

    @Override
    public int initView() {
        title.setText("收藏");
        initRefreshLayout(refreshLayout);
        adapter = new CollectionAdapter(entities, getHostContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openFavorite(adapter, view, position));
        return 0;
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // page is raised before the request, and onCollectionListFailed lowers it again if the
        // request fails.
        page++;
        presenter.loadCollections(page, pageSize);
    }

    @Override
    public void refresh() {
        super.refresh();
        page = 1;
        presenter.loadCollections(page, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @OnClick({R.id.close, R.id.menuIv})
    public void onClick(View view) {
        // menuIv is bound to this method but has no case, so a tap on it does nothing.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
        }
    }
}
