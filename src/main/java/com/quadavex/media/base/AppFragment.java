/*
 * Base fragment for MVP screens with presenter type P, adding the same login checks and
 * pull-to-refresh wiring as the activity bases. Paging state lives in public fields, and
 * enableRefresh and enableLoadMore decide which gestures the refresh layout accepts.
 * initRefreshLayout applies those flags and routes the gestures to refresh and loadMore, which
 * subclasses override to load data. Login is judged on each call from the entry stored in
 * AppPrefs.
 */
package com.quadavex.media.base;

import androidx.annotation.NonNull;

import com.quadavex.common.base.MvpFragment;
import com.quadavex.media.R;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.contract.LoginState;
import app.contract.RefreshListener;
import app.store.AppPrefs;
import base.mvp.BasePresenter;

public abstract class AppFragment<P extends BasePresenter> extends MvpFragment<P> implements RefreshListener, LoginState {

    /**
     * First page number; subclasses advance it as they load pages, and nothing here resets it.
     */
    public int page = 1;

    /**
     * Default page size of 10 items, where AppMVPActivity uses 20.
     */
    public int pageSize = 10;

    /**
     * Both gestures start enabled.
     */
    public boolean enableRefresh = true;

    public boolean enableLoadMore = true;


    /**
     * Both flags are read only in initRefreshLayout, so set them before it runs. Later changes do not
     * reach the layout.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void refresh() {
    }

    public void loadMore() {
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // Stops both animations whichever gesture started, so the layout returns to idle.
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
        // A null entry means never logged in; otherwise a stored expiration 1000 ms ahead of now
        // gives true, and one 1 ms behind gives false.
        return loginEntity.getTokenExpiration() >= System.currentTimeMillis();
    }

    // Shows a hint and opens the login screen when the user is not logged in
    @Override
    public boolean checkLogin() {
        if (!isLoggedIn()) {
            showToastRes(R.string.un_login);
            // Opens LoginActivity through the base class; a false result tells the caller to stop
            // its own action.
            navigateTo(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public void initRefreshLayout(SmartRefreshLayout mRefreshLayout) {
        // Unlike the activity bases, this does not call resetNoMoreData, so a no-more-data state
        // set earlier stays in place.
        mRefreshLayout.setEnableRefresh(enableRefresh);
        mRefreshLayout.setEnableLoadMore(enableLoadMore);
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
