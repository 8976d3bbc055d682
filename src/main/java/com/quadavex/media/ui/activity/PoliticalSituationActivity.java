/*
 * Lists political leaders a page at a time through the presenter and opens the detail screen for a
 * tapped row. loadMore advances page before it asks, and showPoliticalError steps it back after a
 * later page fails. showPoliticalPeople replaces the list on page 1 and appends on later pages. It
 * then picks which refresh-layout finish call to make from how full the page was.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.ui.adapter.PoliticalSituationAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.mvp.BaseView;
import app.news.contract.PoliticalNewsContract;
import app.news.presenter.PoliticalSituationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Political figures: the leaders, paged; a row opens the leader's detail.
 */
public class PoliticalSituationActivity extends AppMVPActivity<PoliticalSituationPresenter> implements PoliticalNewsContract.View2 {

    private SmartRefreshLayout refreshLayout;
    private View emptyLayout;
    private PoliticalSituationAdapter adapter;
    /**
     * The adapter holds this same list, so positions from the click listener index it directly,
     * and updates must be made in place.
     */
    private List<PoliticalSitPeopleEntity> people = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_political_situation;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.emptyLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        initRefreshLayout(refreshLayout);
        adapter = new PoliticalSituationAdapter(R.layout.rv_political_people_item, people);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PoliticalSitPeopleEntity entity = people.get(position);
            // The leader's id, name, position and portrait go as four extras, under string keys
            // that the detail screen must read with the same spelling.
            startActivity(new Intent(this, PoliticalSituationDetailsActivity.class)
                    .putExtra("id", entity.getId())
                    .putExtra("leaderName", entity.getLeaderName())
                    .putExtra("leaderPosition", entity.getLeaderPosition())
                    .putExtra("leaderHeadPortrait", entity.getLeaderHeadPortrait()));
        });
        return 0;
    }

    @Override
    public void initData() {
        // The third argument, 0, is the same in every request this screen makes.
        presenter.loadPoliticalPeople(page, pageSize, 0);
    }

    @Override
    public void refresh() {
        // refresh only resets the counter; the old rows stay until the page-1 reply clears them.
        page = 1;
        presenter.loadPoliticalPeople(page, pageSize, 0);
    }

    @Override
    public void loadMore() {
        page++;
        presenter.loadPoliticalPeople(page, pageSize, 0);
    }

    @Override
    public void showPoliticalPeople(List<PoliticalSitPeopleEntity> datas) {
        if (page == 1) {
            people.clear();
        }
        people.addAll(datas);
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
        // With a pageSize of 10, a page of 7 takes the onLoadMore branch and a page of 10 takes
        // the onRefresh branch; an empty page 1 also shows the empty view.
        if (datas.size() < pageSize) {
            onLoadMore(refreshLayout);
        } else {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showPoliticalError(String message) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        onRefresh(refreshLayout);
        showToast(message);
    }

    @Override
    public void showPoliticalMessage(String message) {
    }

    @Override
    public void showPoliticalNews(List<NewsItemEntity> datas) {
    }

    @Override
    public void showFollowError(String message) {
    }

    @Override
    public void showLeaderIntro(String introHtml) {
    }
}
