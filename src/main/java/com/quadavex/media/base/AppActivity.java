/*
 * Base activity that adds login checks and pull-to-refresh wiring on top of PermissionActivity.
 * Login state is read from AppPrefs on every call, with no cache, so a saved login counts only
 * while its token expiration is not in the past. initRefreshLayout routes the layout's pull and
 * load-more gestures to refresh and loadMore, which do nothing here and are meant to be
 * overridden. onRefresh and onLoadMore only stop both animations.
 */
package com.quadavex.media.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavex.common.base.PermissionActivity;
import com.quadavex.media.R;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.contract.LoginState;
import app.contract.RefreshListener;
import app.store.AppPrefs;

public abstract class AppActivity extends PermissionActivity implements
        RefreshListener, LoginState {

    /**
     * Page counter for subclasses that load pages; nothing in this class reads or resets it.
     */
    public int page = 1;

    public void refresh() {
    }

    public void loadMore() {
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // Ends both the refresh and the load-more animation whichever one was running, so the
        // layout goes back to idle.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public LoginEntity getLoginEntity() {
        return AppPrefs.getInstance().getLoginEntity();
    }

    @Override
    public boolean isLoggedIn() {
        LoginEntity loginEntity = AppPrefs.getInstance().getLoginEntity();
        if (loginEntity == null) {
            return false;
        }
        // Expiration is compared with currentTimeMillis, so it is treated as epoch milliseconds; a
        // token that expires exactly now still counts as logged in.
        return loginEntity.getTokenExpiration() >= System.currentTimeMillis();
    }

    // Shows a hint and opens the login screen when the user is not logged in
    @Override
    public boolean checkLogin() {
        if (!isLoggedIn()) {
            showToastRes(R.string.un_login);
            navigateTo(LoginActivity.class);
            // False tells the caller to skip the guarded action, while the login screen opens on
            // top.
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initRefreshLayout(SmartRefreshLayout mRefreshLayout) {
        // Clears any earlier no-more-data state, so load-more works again each time the layout is
        // set up.
        mRefreshLayout.resetNoMoreData();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }
}
