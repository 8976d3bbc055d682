/*
 * Shows a gallery-style banner of activity items, plus a right-hand drawer with a three-column
 * grid of filter options. initView sets up the banner adapter and its click routing, then fills
 * the filter grid. It also registers this class as the drawer listener and requests items with
 * filter 0. Taps in the drawer only change the checked option and selectedFilter. The filtered
 * request is sent from onClick when tv_confirm is pressed, while tv_reset sends 0. showItems
 * stores the returned list in activityItems, which banner clicks later index by position.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.FiltrateEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.ui.adapter.FiltrateAdapter;
import com.quadavex.media.ui.adapter.ImageBannerActivityAdapter;
import com.youth.banner.Banner;

import base.mvp.BaseView;
import app.news.contract.ActivityContract.ActivityDetailsView;
import app.news.presenter.ActivityPresenterImpl;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ActivityMainActivity extends AppMVPActivity<ActivityPresenterImpl> implements ActivityDetailsView, View.OnClickListener, DrawerLayout.DrawerListener {

    @BindView(R.id.banner3)
    public Banner banner3;
    /**
     * 状态会标题和返回
     */
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;

    /**
     * iv_back comes from the newslu R class, so onClick's switch uses the fully qualified id for
     * it as well.
     */
    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.img_right)
    public ImageView imgRight;

    @BindView(R.id.tv_title_bar)
    public TextView tvTitleBar;

    @BindView(R.id.rv_filtrate)
    public RecyclerView rvFiltrate;

    @BindView(R.id.drawer)
    public DrawerLayout drawer;
    @BindView(R.id.tv_empty_data)
    public TextView tvEmptyData;
    private List<FiltrateEntity> filtrateCache = new ArrayList<>();
    /**
     * Built over bannerData, which starts empty and is never added to here; showItems gives each
     * loaded list to banner3.setDatas instead.
     */
    private ImageBannerActivityAdapter bannerAdapter;

    private List<ActivityItemmEntity> bannerData = new ArrayList<>();
    /**
     * 0 stands for no filter; otherwise it holds the delFlag of the option checked in the drawer.
     * Only tv_confirm sends it, and tv_reset sets it back to 0.
     */
    private int selectedFilter = 0;
    /**
     * Holds the same list object last passed to showItems, not a copy; banner click positions look
     * up poster URLs in it.
     */
    private List<ActivityItemmEntity> activityItems = new ArrayList<>();

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_activity;
    }


    @Override
    public void initData() {
    }

    @Override
    public void showActivityListError(String msg) {
        showToast(msg);
    }

    @Override
    public void showSignUpListError(int code, String msg) {

    }

    /**
     * A null list would throw at isEmpty. An empty list shows the empty-data text and hides the
     * banner, any other list does the reverse, and the banner receives the list either way.
     */
    @Override
    public void showItems(List<ActivityItemmEntity> activities) {
        hideLoading();
        if (activities.isEmpty()){
            setEmptyAndBannerVisibility(View.VISIBLE,View.GONE);
        }else {
            setEmptyAndBannerVisibility(View.GONE,View.VISIBLE);
        }
        this.activityItems = activities;
        banner3.setDatas(activities);
    }

    @Override
    public void showDetails(ActivityDetailsEntity details) {

    }

    @Override
    public void showSignUpList(List<SingUpPopShowEntity> data, SingUpCodeEntity signUpStatus) {

    }

    @Override
    public void showActivityList(List<ActivityItemmEntity> activities) {

    }

    /**
     * Only hides the loading view; the empty text and banner keep the visibility set by the
     * previous showItems.
     */
    @Override
    public void showItemsError(String msg) {
        hideLoading();
    }

    @Override
    public void showCodeError(String msg) {
    }

    @Override
    public void showDetailError(String msg) {
    }

    @Override
    public void showRegisterCode(String code) {

    }

    @Override
    public boolean isStyleDisabled() {
        return true;
    }

    /**
     * initFiltrateList must run here because onClick's tv_reset branch reads filtrateList, which
     * is null until then.
     */
    @Override
    public int initView() {
        ImmersionBar.with(this).titleBar(R.id.view_empty).init();
        bannerAdapter = new ImageBannerActivityAdapter(bannerData);
        banner3.setAdapter(bannerAdapter);
        banner3.isAutoLoop(false);
        banner3.setBannerGalleryEffect(15, 20, 0.9f);
        bannerAdapter.setOnItemClickListener((position, message, id, view) -> {
            handleItemChildClick(position, message, id, view);
        });
        initFiltrateList();
        drawer.addDrawerListener(this);
        presenter.loadActivityItems(0);
        return 0;
    }

    /**
     * Dispatches on the clicked child's id, not on position. image opens ActivityDetailsActivity
     * with the item's id and poster URL, the two star views only show the message, and any other
     * id is ignored.
     */
    private void handleItemChildClick(int position, String message, int id, View view) {
        switch (view.getId()) {
            case R.id.image:
                // position indexes activityItems, so it must be within the list last passed to
                // showItems.
                startActivity(new Intent(this, ActivityDetailsActivity.class)
                        .putExtra("id", id)
                        .putExtra("img_url", activityItems.get(position).getPosterPicture()));
                break;
            case R.id.img_star_off:
                showToast(message);
                break;
            case R.id.img_star_on:
                showToast(message);
                break;
        }
    }

    private void setEmptyAndBannerVisibility(int emptyData, int banner) {
        tvEmptyData.setVisibility(emptyData);
        banner3.setVisibility(banner);
    }

    private List<FiltrateEntity> filtrateList;
    private FiltrateAdapter filtrateAdapter;

    private void initFiltrateList() {

        // Three columns laid out vertically, with each option in one cell of rv_drawer_right_item.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFiltrate.setLayoutManager(layoutManager);

        filtrateList = FiltrateEntity.getFiltrateData();

        filtrateAdapter = new FiltrateAdapter(R.layout.rv_drawer_right_item, filtrateList);
        rvFiltrate.setAdapter(filtrateAdapter);

        filtrateAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Read before the loop below clears every flag, or the item would always look
            // unchecked and could never be turned off. Example: tapping an unchecked option with
            // delFlag 2 checks only it and sets selectedFilter to 2; tapping it again unchecks all
            // and sets selectedFilter to 0.
            boolean needToCheck = !filtrateList.get(position).isChecked();

            for (int i = 0; i < filtrateList.size(); i++) {
                filtrateList.get(i).setChecked(false);
            }

            selectedFilter = needToCheck ? filtrateList.get(position).getDelFlag() : 0;
            filtrateList.get(position).setChecked(needToCheck);
            // Redraws every row, since the loop may have unchecked any of them.
            filtrateAdapter.notifyDataSetChanged();

        });
    }

    @OnClick({R.id.img_right, com.quadavex.newslu.R.id.iv_back, R.id.tv_reset, R.id.tv_confirm})
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quadavex.newslu.R.id.iv_back ->finish();
            case R.id.img_right -> drawer.openDrawer(Gravity.END);
            // Unchecks all options and checks the first, which requires filtrateList to be
            // non-empty. It sets selectedFilter to 0 whatever that option's delFlag is, and sends
            // the reload without showLoadingFor, unlike tv_confirm.
            case R.id.tv_reset -> {
                for (int i = 0; i < filtrateList.size(); i++) {
                    filtrateList.get(i).setChecked(false);
                }

                filtrateList.get(0).setChecked(true);
                filtrateAdapter.notifyDataSetChanged();

                selectedFilter = 0;
                drawer.closeDrawer(Gravity.END);
                presenter.loadActivityItems(0);
            }
            case R.id.tv_confirm -> {
                drawer.closeDrawer(Gravity.END);
                showLoadingFor(getHostContext());
                // Sends the delFlag of the checked option, or 0 if none is checked.
                presenter.loadActivityItems(selectedFilter);
            }
        }
    }


    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    /**
     * Dark status-bar text while the drawer is open; onDrawerClosed sets it back to light.
     */
    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

}
