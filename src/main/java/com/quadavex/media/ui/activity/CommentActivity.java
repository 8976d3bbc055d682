/*
 * Lists comment records a page at a time and opens the content each comment belongs to. initData,
 * refresh and loadMore each set the inherited page counter and ask the presenter for that page.
 * The presenter answers through onCommentListLoaded or onRequestError, and both hide the loading
 * state and pass the refresh layout to onLoadMore. Loaded pages are merged into commentList, the
 * list the adapter was built on. Taps on an item's title or head view are routed by content model
 * to a detail screen.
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
import com.quadavex.media.entity.CommentEntity;
import com.quadavex.media.ui.adapter.CommentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.mvp.BaseView;
import app.news.contract.CommentContract;
import app.news.presenter.CommentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view, so the presenter's list results and errors arrive in the callbacks
 * below.
 */
public class CommentActivity extends AppMVPActivity<CommentPresenter> implements CommentContract.View {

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

    private CommentAdapter adapter;
    /**
     * This list is mutated in place and never reassigned. The adapter is built from this same
     * instance in initView, and notifyDataSetChanged follows each change.
     */
    private List<CommentEntity> commentList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        showLoadingFor(getHostContext());
        // page and pageSize come from the base class, and whatever page currently holds is what
        // gets requested first.
        presenter.getCommentList(page, pageSize);
    }

    @Override
    public int initView() {
        title.setText("评论");
        initRefreshLayout(refreshLayout);
        adapter = new CommentAdapter(R.layout.adapter_me_comment, commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
        // Child clicks are forwarded with the adapter position, which indexes commentList directly
        // because the adapter holds that same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            navigateToCommentSource(adapter, view, position);
        });
        return 0;
    }

    @OnClick({R.id.close, R.id.menu})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        }
    }


    @Override
    public void loadMore() {
        super.loadMore();
        // Pre-increment: with page at 2, load more asks for page 3 and leaves page at 3 before any
        // answer arrives.
        presenter.getCommentList(++page, pageSize);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Resetting to 1 makes onCommentListLoaded clear the old entries before it adds the fresh
        // first page.
        page = 1;
        presenter.getCommentList(page, pageSize);
    }

    @Override
    public void onRequestError(String message) {
        hideLoading();
        // A later page that failed is asked for again by the next load more.
        if (page > 1) {
            // For example, a failed request for page 3 puts page back to 2, so the following
            // loadMore increments it to 3 again; a failed first page stays at 1.
            page--;
        }
        onLoadMore(refreshLayout);
    }

    @Override
    public void onCommentListLoaded(List<CommentEntity> list) {
        hideLoading();
        onLoadMore(refreshLayout);
        // Only the first page replaces the list; later pages are appended after the entries
        // already shown.
        if (page == 1) {
            commentList.clear();
        }
        commentList.addAll(list);
        if (commentList.isEmpty()) {
            showToast("暂无评论");
        }
        // Because list was just appended, commentList can be empty only when list is empty too, so
        // the empty layout ends up visible exactly when no comments are held and hidden otherwise.
        if (commentList.isEmpty() && page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (commentList.isEmpty() && list.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


    // 按内容模型打开评论所属的内容页：1 新闻，2 图集，3 网页，4 视频，8 专题
    private void navigateToCommentSource(BaseQuickAdapter adapter, View view, int position) {
        CommentEntity entity = commentList.get(position);
        // Only the title and head child views navigate; any other child click, or a model id
        // outside the five handled, does nothing.
        if (view.getId() == R.id.title || view.getId() == R.id.head) {
            if (entity.getContentModelId() == 1) {
                NewsDetailActivity.start(getHostContext(), entity.getCommentSourceId(), entity.getArticleCoverPicture());
            } else if (entity.getContentModelId() == 2) {
                NewsPicActivity.start(getHostContext(), entity.getCommentSourceId(), entity.getArticleCoverPicture());
            } else if (entity.getContentModelId() == 3) {
                // Web content is opened by its article URL and record title rather than by source
                // id.
                WebActivity.startWithImage(getHostContext(), entity.getArticleUrl(), entity.getCommentRecordTitle(), entity.getArticleCoverPicture());
            } else if (entity.getContentModelId() == 4) {
                VideoDetailActivity.start(getHostContext(), entity.getCommentSourceId(), entity.getArticleCoverPicture());
            } else if (entity.getContentModelId() == 8) {
                SubjectActivity.start(getHostContext(), entity.getCommentSourceId(), entity.getCommentRecordTitle(), entity.getArticleCoverPicture());
            }

        }
    }

}
