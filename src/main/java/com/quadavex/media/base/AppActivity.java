package com.quadavex.media.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavex.common.base.PermissionActivity;
import com.quadavex.media.R;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.contract.LoginState;
import app.contract.RefreshListener;
import app.store.AppPrefs;
import f.q.a.b.d.a.f_2;
import f.q.a.b.d.d.h_2;

/**
 * Base for plain activities: a page counter, login checks read from AppPrefs, and refresh hooks
 * for SmartRefreshLayout.
 */
public abstract class AppActivity extends PermissionActivity implements
        RefreshListener, LoginState {

    /**
     * One-based page index for paged loading; nothing in this class changes it.
     */
    public int page = 1;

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

    /**
     * True only if an entity is stored and its expiration, in epoch milliseconds, is now or later.
     */
    @Override
    public boolean isLoggedIn() {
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
        // The listener sends one callback to refresh() and the other to loadMore(), so subclasses
        // override only those two.
        mRefreshLayout.m0();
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
