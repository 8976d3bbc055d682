/*
 * Shows a list of fixed sample entries. initView attaches an adapter over a shared list, and
 * initData fills that list with eight identical entries and tells the adapter to redraw. The
 * contract's live-content and message callbacks do nothing, and the back arrow closes the screen.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.ui.adapter.OAMydapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.mvp.BaseView;
import lib.common.core.util.StatusBarUtils;
import app.news.contract.LiveContract;
import app.news.presenter.LiveTabPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅
 */
public class MyStarActivity extends AppMVPActivity<LiveTabPresenterImpl> implements LiveContract.LiveContentView {

    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public ImageView tvRight;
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

    private OAMydapter adapter;
    /**
     * The adapter holds this same instance, so appending here and then notifying the adapter
     * updates the list on screen.
     */
    private List<OAEntity> entities = new ArrayList<>();


    @Override
    public int getLayoutId() {
        // Status-bar styling is applied inside getLayoutId, before the layout id is returned.
        StatusBarUtils.applyActivityMode0(this);
        return R.layout.activity_my_star;
    }

    @Override
    public void initData() {
        // Entries are appended, not replaced, so a second call of initData would show sixteen
        // rows.
        for (int i = 0; i < 8; i++) {
            OAEntity entity = new OAEntity();
            entity.setDrawable(R.mipmap.oa_test);
            entity.setName("示例账号");
            entity.setState("关注+");
            entity.setType(1);
            entities.add(entity);
        }
        // adapter is created in initView. That must run before this, or this call hits a null
        // adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int initView() {
        tvTitle.getPaint().setFakeBoldText(true);
        adapter = new OAMydapter(R.layout.rv_oa_search_item, entities);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
        return 0;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }


    /**
     * The back id comes from com.quadavex.newslu.R, unlike tv_right and the empty views.
     */
    @OnClick(com.quadavex.newslu.R.id.iv_back)
    public void onClick() {

        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds this activity's annotated fields and the iv_back click, using the activity's
        // window as the lookup root.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * Live-content results are ignored; the list shows only the sample entries from initData.
     */
    @Override
    public void showLiveContent(List<LiveContentEntity> result) {

    }
}
