package com.quadavex.media.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavex.common.base.MvpActivity;
import com.quadavex.media.R;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.contract.LoginState;
import app.contract.RefreshListener;
import app.store.AppPrefs;
import common.mvp.BasePresenter;
import f.q.a.b.d.a.f_2;
import f.q.a.b.d.d.h_2;

/**
 * Base for MVP activities: a page counter, login checks read from AppPrefs, and refresh hooks for
 * SmartRefreshLayout.
 */
public abstract class AppMVPActivity<P extends BasePresenter> extends MvpActivity<P> implements RefreshListener, LoginState {

    public int page = 1;

    /**
     * Twenty items per page here, twice the fragment default.
     */
    public int pageSize = 20;

    /**
     * Empty hooks that subclasses override to load the first page and the next page.
     */
    public void refresh() {
    }

    public void loadMore() {
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.K();
        refreshLayout.y();
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        refreshLayout.K();
        refreshLayout.g();
    }

    @Override
    public LoginEntity getLoginEntity() {
        return AppPrefs.getInstance().getLoginEntity();
    }

    @Override
    public boolean isLoggedIn() {
        // A missing entity means logged out. An expiration equal to the current millisecond still
        // counts as valid.
        LoginEntity loginEntity = AppPrefs.getInstance().getLoginEntity();
        if (loginEntity == null) {
            return false;
        }
        return loginEntity.getTokenExpiration() >= System.currentTimeMillis();
    }

    // Shows a hint and opens the login screen when the user is not logged in
    @Override
    public boolean isAgreementShown() {
        if (!isLoggedIn()) {
            showToast(R.string.un_login);
            openActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefreshEnd(SmartRefreshLayout mRefreshLayout) {
        mRefreshLayout.m0();
        mRefreshLayout.h0(true);
        // The listener sends one callback to refresh() and the other to loadMore().
        mRefreshLayout.k0(new h_2() {
            @Override
            public void f(@NonNull f_2 refreshLayout) {
                refresh();
            }

            @Override
            public void l(@NonNull f_2 refreshLayout) {
                loadMore();
            }
        });
    }
}
