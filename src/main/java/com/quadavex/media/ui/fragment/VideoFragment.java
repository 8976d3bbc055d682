/*
 * Shows the video section as swipeable tabs, one page per video category returned by the
 * presenter. The first time it becomes visible it asks the presenter for categories.
 * showVideoTypes copies them into videoTypes, and setupTabs turns each one into a tab title and a
 * VideoItemFragment carrying the category id. showVideoTypesError swaps the content for a retry
 * layout whose click repeats the request. fragments and tabTitles are filled in parallel from
 * videoTypes, so index i in either refers to the same category.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.NewsEntity;

import base.mvp.BaseView;
import app.news.contract.NewsContract;
import app.news.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

//视频栏目
public class VideoFragment extends AppFragment<NewsPresenter> implements NewsContract.NewsView {

    @BindView(R.id.editTag)
    public ImageView editTag;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    /**
     * Pages handed to the adapter; rebuilt together with tabTitles on every successful load.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * The last category list received, which is the source for both fragments and tabTitles.
     */
    private List<NewsEntity> videoTypes = new ArrayList<>();
    private ViewPager2Adapter adapter;

    /**
     * Rebuilds one VideoItemFragment per entry in videoTypes, in the same order as tabTitles, so tab i
     * always matches page i. Clearing first keeps a reload from appending to the old tabs.
     */
    private void setupTabs() {
        fragments.clear();
        tabTitles.clear();

        for (NewsEntity entity : videoTypes) {
            tabTitles.add(entity.getVideoTypeName());
            Bundle bundle = new Bundle();
            // VideoItemFragment reads this "key" in onCreate as its category id, so the name must
            // match on both sides.
            bundle.putInt("key", entity.getId());
            VideoItemFragment fragment = new VideoItemFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // A new adapter is made on each rebuild so the pager shows the fresh fragment list.
        adapter = new ViewPager2Adapter(this, fragments, tabTitles);
        viewPager.setAdapter(adapter);

        // 绑定
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    /**
     * Shows loading and requests again; the result comes back through showVideoTypes or
     * showVideoTypesError, which both hide the loading.
     */
    private void retryLoad(View view) {
        showLoadingFor(getContext());
        presenter.loadVideoTypes();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Only the first visibility triggers the request; later loads come from the retry layout.
        presenter.loadVideoTypes();
    }

    @Override
    public void showVideoTypes(List<NewsEntity> list) {
        hideLoading();
        // Copies the entries so that videoTypes, tabTitles and fragments are all rebuilt from one list.
        videoTypes.clear();
        videoTypes.addAll(list);

        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        setupTabs();
    }

    @Override
    public void showVideoTypesError(String error) {
        hideLoading();
        showToast(error);
        // On failure the tabs are hidden and the retry layout is shown; a later success reverses
        // both.
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewPager2's first child is its internal RecyclerView, so this turns off the over-scroll
        // glow at the first and last page.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        retryLayout.setOnClickListener(this::retryLoad);
    }
}
