/*
 * Shows report categories as swipeable tabs, each page being a NewsExFragment for one category id.
 * Once the fragment is first visible, the presenter loads the categories. showExposureTypes then
 * copies them and rebuilds the pager, while showError swaps the content for a retry panel that
 * reloads on click. The add and my-reports buttons send a user who is not logged in to the login
 * screen first.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.ui.activity.AddExposureActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MyExposureActivity;

import base.mvp.BaseView;
import app.news.contract.ExposureNewsContract;
import app.news.presenter.ExposurePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class ExposureFragment extends AppFragment<ExposurePresenterImpl> implements ExposureNewsContract.ExposureView {
    @BindView(R.id.tv_exposure)
    public TextView tvExposure;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.iv_add_exposure)
    public ImageView ivAddExposure;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    /**
     * The adapter, fragments and tabTitles are rebuilt together on each load and stay
     * index-aligned: tab i shows tabTitles.get(i) over fragments.get(i).
     */
    private ViewPager2Adapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * This is the fragment's own copy of the last loaded categories, and setupTabs reads from it.
     */
    private List<ExposureTypeEntity> exposureTypes = new ArrayList<>();

    /**
     * 初始化 TabLayout 和 ViewPager2
     */
    private void setupTabs() {
        // Both lists are cleared before rebuilding, so a reload after a retry does not add a
        // second set of tabs.
        fragments.clear();
        tabTitles.clear();
        for (ExposureTypeEntity type : exposureTypes) {
            tabTitles.add(type.getBrokeNewsType());
            Bundle bundle = new Bundle();
            // The category id reaches the page fragment under the argument key "key".
            bundle.putInt("key", type.getId());

            NewsExFragment fragment = new NewsExFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // 设置适配器
        adapter = new ViewPager2Adapter(this, fragments, tabTitles);
        // A new adapter replaces the old one on each call, so pages from an earlier load are
        // dropped.
        viewPager.setAdapter(adapter);

        // 同步 TabLayout 和 ViewPager2
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    @Override
    public void showError(String message) {
        // The message is not displayed; only the two panels swap visibility.
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exposure, null);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Child 0 of a ViewPager2 is its internal RecyclerView, and the overscroll glow is turned
        // off there.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        ivAddExposure.setOnClickListener(this::onAddExposureClick);
        tvExposure.setOnClickListener(this::onMyExposureClick);
        // Tapping the retry panel repeats the same load, and its result comes back through
        // showExposureTypes or showError.
        retryLayout.setOnClickListener(v -> presenter.loadExposureTypes());
    }

    private void onAddExposureClick(View view) {
        // If the user is not logged in, the login screen opens and the method returns, so the add
        // screen is not opened on the same tap.
        if (!isLoggedIn()) {
            navigateTo(LoginActivity.class);

            return;
        }

        navigateTo(AddExposureActivity.class);
    }

    private void onMyExposureClick(View view) {
        if (!isLoggedIn()) {
            navigateTo(LoginActivity.class);

            return;
        }

        navigateTo(MyExposureActivity.class);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Loading waits until the tab is first shown, rather than running when the view is
        // created.
        presenter.loadExposureTypes();
    }

    @Override
    public void showExposureTypes(List<ExposureTypeEntity> exposureTypes) {
        // The caller's list is copied, not kept, so later changes to it do not alter the tabs.
        this.exposureTypes.clear();
        this.exposureTypes.addAll(exposureTypes);

        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        setupTabs();
    }

    @Override
    public void showExposureResult(String message) {
        // The tab only loads the types; reports are submitted from AddExposureActivity.
    }
}
