/*
 * Shows live broadcasts as swipeable tabs. initView asks the presenter for the tab list, and
 * showTabs passes it to buildTabs, which makes one LiveFragment per tab and binds the pager and
 * tab strip to them. The fragments and titles lists are filled in the same order, so position n in
 * the pager matches title n in the strip.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.LiveTabEntity;
import com.quadavex.media.ui.fragment.LiveFragment;
import com.quadavex.newslu.R;

import base.mvp.BaseView;
import app.news.contract.LiveContract;
import app.news.presenter.LiveTabPresenter;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends AppMVPActivity<LiveTabPresenter> implements LiveContract.LiveTabView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.quadavex.media.R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(com.quadavex.media.R.id.viewPager)
    public ViewPager2 viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<LiveTabEntity> tabEntities = new ArrayList<>();
    private ViewPager2Adapter adapter;


    /**
     * The back arrow closes the screen; the binding class wires this click.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void buildTabs(List<LiveTabEntity> data) {
        // Clearing first means a second delivery of tabs replaces the pages instead of adding them
        // after the old ones.
        fragments.clear();
        titles.clear();
        for (LiveTabEntity entity : data) {
            titles.add(entity.getLiveType());
            Bundle bundle = new Bundle();
            // The "id" argument is the only link a fragment gets to the tab it belongs to.
            bundle.putInt("id", entity.getId());
            LiveFragment fragment = new LiveFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // A new adapter is built on each call, over the same list objects that were just refilled.
        adapter = new ViewPager2Adapter(this, fragments, titles);
        // Setting the limit to the page count keeps every tab's fragment alive instead of
        // recreating it on swipe; the pager takes no limit below 1, even with no tabs.
        viewPager.setOffscreenPageLimit(Math.max(fragments.size(), 1));
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initView() {
        presenter.loadLiveTabs();
        return 0;
    }

    //==================实现接口(开始)====================////
    @Override
    public int getLayoutId() {
        return com.quadavex.media.R.layout.activity_live;
    }


    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showTabs(List<LiveTabEntity> data) {
        buildTabs(data);
    }

//==================实现接口(结束)====================////

}
