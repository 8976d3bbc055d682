/*
 * Shows one article's comments in a list backed by comments, fetched through the presenter a page
 * at a time. initData reads the article id and asks for the current page, refresh goes back to
 * page 1, and loadMore asks again for whatever page is current. The page counter moves forward
 * only in showComments, so a failed request leaves it where it was and the next load-more retries
 * the same page. showComments also decides when load-more stops, by comparing the list size with
 * the total count the server reports.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.ui.adapter.NewsComemntAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.news.contract.NewsCommentContract;
import app.news.presenter.NewsCommentPresenter;
import base.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The approved comments of one article (extra "id"), newest first, a page at a time with pull to
 * refresh and load more.
 */
public class NewsCommentListActivity extends AppMVPActivity<NewsCommentPresenter> implements NewsCommentContract.View2 {

    private SmartRefreshLayout refreshLayout;
    private View emptyLayout;
    private NewsComemntAdapter adapter;
    /**
     * The adapter is given this same list instance, so it has to be changed in place with clear
     * and addAll and never reassigned.
     */
    private List<NewsCommentEntity> comments = new ArrayList<>();
    private int articleId;

    /**
     * Starts the screen with the article id under the "id" extra, which is the key initData reads
     * back.
     */
    public static void launch(Context context, int articleId) {
        Intent intent = new Intent(context, NewsCommentListActivity.class);
        intent.putExtra("id", articleId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_comment_list;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        findViewById(R.id.close).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.emptyLayout);
        initRefreshLayout(refreshLayout);
        adapter = new NewsComemntAdapter(R.layout.adapter_news_comment, comments);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
        return 0;
    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is missing, and that 0 is then sent to the presenter as
        // the article id.
        articleId = getIntent().getIntExtra("id", 0);
        showLoadingFor(getHostContext());
        presenter.loadComments(articleId, page, pageSize);
    }

    @Override
    public void refresh() {
        page = 1;
        // Without this reset, a footer that an earlier showComments marked as having no more data
        // would stay that way after the list is reloaded.
        refreshLayout.resetNoMoreData();
        presenter.loadComments(articleId, page, pageSize);
    }

    /**
     * page is the next page to ask for; it advances only when a page arrives.
     */
    @Override
    public void loadMore() {
        presenter.loadComments(articleId, page, pageSize);
    }

    /**
     * Page 1 replaces the list, later pages append. count is the article's total number of comments.
     */
    @Override
    public void showComments(List<NewsCommentEntity> data, int count) {
        hideLoading();
        onRefresh(refreshLayout);
        if (page == 1) {
            comments.clear();
        }
        comments.addAll(data);
        page++;
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        // With 10 comments per page and a count of 25, the list grows to 10, then 20, then 25, and
        // only the third page stops load-more. With a count of 0 and an empty page, 0 >= 0 stops
        // it at once while the empty view is shown.
        if (comments.size() >= count) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showCommentError(String message) {
        // Loading is hidden here as well, because initData shows it before the first request and
        // that request can fail.
        hideLoading();
        onRefresh(refreshLayout);
        showToast(message);
    }

    // The detail callbacks this view inherits; this screen only lists comments.
    @Override
    public void showNewsDetail(NewsDetailEntity data) {
    }

    @Override
    public void showAudioSettingsError(String message) {
    }

    @Override
    public void showCollectFailed(String message) {
    }

    @Override
    public void showAudioSettings(String showAudio, String voiceType) {
    }

    @Override
    public void showPraiseResult(String message) {
    }

    @Override
    public void showCommentResult(String message) {
    }

    @Override
    public void showPraiseFailed(String message) {
    }

    @Override
    public void showCommentFailed(String message) {
    }

    @Override
    public void showCollectResult(String message) {
    }

    @Override
    public void showNewsDetailError(String message) {
    }
}
