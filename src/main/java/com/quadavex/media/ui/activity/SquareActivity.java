/*
 * Loads the service groups once from the presenter and builds one tab and one page per group; the
 * empty view shows when there are no groups or the load fails.
 */
package com.quadavex.media.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.SquareEntity;
import com.quadavex.media.ui.fragment.TabFragment;

import base.mvp.BaseView;
import app.news.contract.SquareContract;
import app.news.presenter.SquarePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Service square: one tab per service group, each a grid or a list of services.
 */
public class SquareActivity extends AppMVPActivity<SquarePresenter> implements SquareContract.View2 {

    private SlidingTabLayout tabLayout;
    private ViewPager2 viewPager;
    private View emptyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_square;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        emptyLayout = findViewById(R.id.emptyLayout);
        return 0;
    }

    @Override
    public void initData() {
        presenter.loadSquare();
    }

    @Override
    public void showSquare(List<SquareEntity> data) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are filled in the same order, so tab i names page i; each page gets
        // the group's name, its services and its show type.
        for (SquareEntity entity : data) {
            titles.add(entity.getServiceTypeName());
            fragments.add(TabFragment.newInstance(entity.getServiceTypeName(), entity.getAppServiceLibraryList(), entity.getShowType()));
        }
        // A fresh adapter replaces any earlier pages, and the tab strip is tied to the pager with
        // the same titles.
        viewPager.setAdapter(new ViewPager2Adapter(this, fragments, titles));
        tabLayout.setViewPager(viewPager, titles);
        emptyLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSquareError(String message) {
        // On failure the pager keeps whatever it had; only the empty view and a toast change.
        emptyLayout.setVisibility(View.VISIBLE);
        showToast(message);
    }
}
