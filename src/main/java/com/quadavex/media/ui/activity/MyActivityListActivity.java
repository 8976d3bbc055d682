/*
 * Shows the user's own activities as a paged, pull-to-refresh list. initView sets up the refresh
 * layout and adapter and asks the presenter for page 1. refresh resets to page 1 and loadMore
 * moves to the next page, both using the page and pageSize fields from the base class. Results
 * come back through showActivityList, which clears or appends the shared list, picks a toast,
 * toggles the empty layout and redraws. A failed load-more rolls the page back. Tapping a row
 * opens EventNotificationActivity with that row's poster and entity.
 */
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
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.ui.adapter.MyActivityListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.mvp.BaseView;
import app.news.contract.ActivityContract;
import app.news.presenter.ActivityPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class MyActivityListActivity extends AppMVPActivity<ActivityPresenterImpl>
        implements ActivityContract.ActivityDetailsView {


    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(com.quadavex.newslu.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.quadavex.newslu.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(com.quadavex.newslu.R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;

    private MyActivityListAdapter adapter;
    /**
     * Backing list for the adapter; it is only cleared and appended to, never reassigned.
     */
    private List<ActivityItemmEntity> activityList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }


    @Override
    public int initView() {
        tvTitle.getPaint().setFakeBoldText(true);
        initRefreshLayout(refreshLayout);
        // The adapter shares activityList, so showActivityList changes it in place and then calls
        // notifyDataSetChanged.
        adapter = new MyActivityListAdapter(R.layout.rv_my_activity_item, activityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        presenter.loadMyActivities(page, pageSize);
        return 0;
    }

    @OnClick(com.quadavex.newslu.R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes activityList directly, which works because the adapter was built on
        // this same list.
        startActivity(new Intent(MyActivityListActivity.this, EventNotificationActivity.class)
                .putExtra("img_url", activityList.get(position).getPosterPicture())
                .putExtra("entity", activityList.get(position)));
    }


    @Override
    public void showActivityList(List<ActivityItemmEntity> activities) {
        // Page 1 starts over, and later pages append.
        if (page == 1)
            activityList.clear();
        activityList.addAll(activities);
        // Picks the toast: nothing at all in the list, no new rows on a later page, or new rows
        // arrived.
        if (activityList.isEmpty()) {
            showToast("暂无数据");
        } else {
            if (activities.isEmpty()) {
                showToast("没有更多数据");
            } else
                showToast("刷新成功");

        }
        // The empty layout shows when page 1 returns no rows, or when the list is still empty
        // after an empty batch. For example, page 3 returning no rows onto 40 existing rows keeps
        // it hidden and shows the no-more-data toast.
        if (activities.isEmpty() && page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            if (activities.isEmpty() && activityList.isEmpty())
                emptyLayout.setVisibility(View.VISIBLE);
            else emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The page is advanced before the request; showActivityListError steps it back if that
        // load fails.
        page++;
        onRefresh(refreshLayout);
        presenter.loadMyActivities(page, pageSize);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Resetting page to 1 makes showActivityList clear the old rows instead of appending.
        page = 1;
        onRefresh(refreshLayout);
        presenter.loadMyActivities(page, pageSize);
    }

    @Override
    public void showRegisterCode(String code) {

    }

    @Override
    public void showActivityListError(String message) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showDetails(ActivityDetailsEntity entity) {

    }

    @Override
    public void showSignUpList(List<SingUpPopShowEntity> data, SingUpCodeEntity entity) {

    }

    @Override
    public void showItems(List<ActivityItemmEntity> activities) {

    }

    @Override
    public void showItemsError(String message) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showCodeError(String message) {

    }

    @Override
    public void showSignUpListError(int code, String message) {

    }

    @Override
    public void showDetailError(String error) {

    }
}
