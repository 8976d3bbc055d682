/*
 * Shows a search screen whose list is filled with eight fixed sample entries, and whose search
 * button only checks that the query is non-blank before revealing the list. initView builds the
 * adapter over the entities list, and initData then fills that list and notifies the adapter, so
 * initView must run first. Back finishes the activity. Refresh and loadMore adjust the inherited
 * page counter before handing over to onLoadMore.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.ui.adapter.OAMydapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.news.contract.LiveContract;
import app.news.presenter.LiveTabPresenterImpl;
import lib.common.core.util.StatusBarUtils;
import base.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public class OASearchActivity extends AppMVPActivity<LiveTabPresenterImpl>
        implements LiveContract.LiveContentView {

    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_right)
    public ImageView tvRight;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.quadavex.newslu.R.id.recyclerView)
    public RecyclerView rvSearch;
    @BindView(com.quadavex.newslu.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(com.quadavex.newslu.R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.img_search)
    public ImageView imgSearch;
    @BindView(R.id.edit_search)
    public EditText editSearch;
    /**
     * Handed to the adapter in initView. initData appends to it, so each call to initData adds
     * eight more entries rather than replacing them.
     */
    private List<OAEntity> entities = new ArrayList<>();
    private OAMydapter adapter;


    /**
     * Depends on initView() having already created adapter. If initData ran first,
     * notifyDataSetChanged would hit a null adapter.
     */
    @Override
    public void initData() {
        for (int i = 0; i < 8; i++) {
            OAEntity entity = new OAEntity();
            entity.setDrawable(R.mipmap.oa_test);
            entity.setName("示例机构");
            entity.setType(0);
            entity.setState("关注+");
            entities.add(entity);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int initView() {
        tvTitle.getPaint().setFakeBoldText(true);
        initRefreshLayout(refreshLayout);
        adapter = new OAMydapter(R.layout.rv_oa_search_item, entities);
        rvSearch.setLayoutManager(new LinearLayoutManager(getHostContext()));
        rvSearch.setAdapter(adapter);
        return 0;
    }

    @Override
    public int getLayoutId() {
        // Applies the status bar mode as a side effect each time the layout id is requested.
        StatusBarUtils.applyActivityMode0(this);
        return R.layout.activity_o_a_search;
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // page goes up before onLoadMore, so after the first loadMore from page 1, onLoadMore
        // already sees page 2; refresh resets it to 1 instead.
        page++;
        onLoadMore(refreshLayout);
    }

    @Override
    public void refresh() {
        super.refresh();
        page = 1;
        onLoadMore(refreshLayout);
    }

    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.img_search})
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than img_search lands here, but only iv_back acts. The trimmed query
        // decides the search branch, so input of only spaces, such as "   ", trims to empty and
        // shows the hint toast instead of the list.
        if (id != R.id.img_search) {
            if (id == com.quadavex.newslu.R.id.iv_back) {
                finish();
            }
        } else if (!TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            rvSearch.setVisibility(View.VISIBLE);
        } else {
            showToast(getResources().getString(R.string.oa_search_hint));
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void showLiveContent(List<LiveContentEntity> entities) {

    }
}
