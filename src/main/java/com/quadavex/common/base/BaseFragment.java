/*
 * Base for fragments: binds views with ButterKnife, styles the status bar in onCreate, and gives
 * subclasses navigation, toasts, loading and permission requests. With lazy loading on,
 * onViewCreated and setUserVisibleHint share rootView, initialLoadPending and shownToUser.
 * Whichever of them first sees both a created view and a visible hint calls onFirstVisible() once.
 * After that, visibility changes go to onVisibilityChanged(). onDestroy resets the three flags.
 */
package com.quadavex.common.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions3.RxPermissions;

import lib.common.core.callback.PermissionRequester;
import lib.common.core.callback.Logger;
import lib.common.core.callback.UiNavigator;
import lib.common.core.callback.LifecycleLogger;
import lib.common.core.callback.LoadingView;
import lib.common.core.util.LogUtils;
import lib.common.core.util.ToastUtils;
import lib.common.core.util.StatusBarUtils;
import lib.common.core.loading.LoadingHelper;

public abstract class BaseFragment
        extends Fragment
        implements PermissionRequester, UiNavigator, LoadingView, Logger, LifecycleLogger
{
    /**
     * When true (the default), onViewCreated passes the first kept view to super rather than the
     * newly created one.
     */
    private boolean reuseView = true;
    /**
     * Stays true until lazy mode has called onFirstVisible(); resetLazyState() sets it back.
     */
    private boolean initialLoadPending = true;
    /**
     * Records whether visible was the last state reported, so a hidden hint reports false only
     * after a shown one.
     */
    private boolean shownToUser;
    private Unbinder unbinder;
    /**
     * Restores the three flags to their initial values; onDestroy calls it.
     */
    private void resetLazyState() {
        initialLoadPending = true;
        reuseView = true;
        shownToUser = false;
    }

    private void dispatchPermissionResult(Boolean granted) throws Throwable {
        this.onPermissionResult(granted);
    }

    public final String logTag = this.getClass().getSimpleName();
    /**
     * Only assigned here. isLazyEnabled() returns it and onViewCreated calls that method, while
     * setUserVisibleHint reads the field itself.
     */
    private boolean lazyEnabled = true;
    /**
     * The default 3 selects applyFragmentMode3 in onCreate.
     */
    public int styleMode = 3;

    /**
     * Returning true skips all status bar styling in onCreate.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Hook that lazy mode runs once, the first time the fragment has both a view and a visible
     * hint.
     */
    public void onFirstVisible() {
    }

    /**
     * Receives true for each visible hint that arrives once a view exists, and false only on a
     * change from shown to hidden.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    public void applyStatusBar(int color, boolean darkFont, boolean fits) {
        StatusBarUtils.setFragmentStatusBar(this, color, darkFont, fits);
    }

    public int getStyleMode() {
        return this.styleMode;
    }

    public boolean isLazyEnabled() {
        return this.lazyEnabled;
    }

    public void setReuseView(boolean reuseView) {
        this.reuseView = reuseView;
    }

    public boolean isShownToUser() {
        return this.shownToUser;
    }

    /**
     * Loading goes through the static LoadingHelper with the given context, not through a dialog
     * owned by this fragment.
     */
    @Override
    public void showLoadingWithMessage(Context context, String message) {
        LoadingHelper.showWithMessage(context, message);
    }

    @Override
    public void showLoadingFor(Context context) {
        LoadingHelper.show(context);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.dismiss();
    }

    /**
     * Intents are built from getContext(), which is null once the fragment is detached; results
     * return to this fragment's onActivityResult.
     */
    @Override
    public void navigateTo(Class clazz) {
        this.startActivity(new Intent(this.getContext(), clazz));
    }

    @Override
    public void navigateForResult(Class clazz, int requestCode) {
        this.startActivityForResult(new Intent(this.getContext(), clazz), requestCode);
    }

    @Override
    public void navigateWithExtras(Class clazz, Bundle extras) {
        Intent intent = new Intent(this.getContext(), clazz);
        intent.putExtras(extras);
        this.startActivity(intent);
    }

    @Override
    public void navigateForResultWithExtras(Class clazz, Bundle extras, int requestCode) {
        Intent intent = new Intent(this.getContext(), clazz);
        intent.putExtras(extras);
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openUri(Uri uri) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        this.startActivity(intent);
    }

    @Override
    public void openUriForResult(Uri uri, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(this.getContext(), message);
    }

    @Override
    public void showToastRes(int resId) {
        ToastUtils.showShortRes(this.getContext(), resId);
    }

    @Override
    public void showLongToast(String message) {
        ToastUtils.showLong(this.getContext(), message);
    }

    @Override
    public void showLongToastRes(int resId) {
        ToastUtils.showLongRes(this.getContext(), resId);
    }

    @Override
    public void log(String tag, String message) {
        LogUtils.log(tag, message);
    }

    /**
     * Opens the system's network settings screen.
     */
    public void openNetworkSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * RxPermissions emits one Boolean, true only if every requested permission is granted;
     * dispatchPermissionResult() forwards it to onPermissionResult().
     */
    @Override
    public void requestPermissions(final String[] permissions) {
        (new RxPermissions(this)).request(permissions).subscribe(granted -> BaseFragment.this.dispatchPermissionResult(granted));
    }

    public final void onPermissionResult(boolean granted) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Modes 0 to 4 each pick a StatusBarUtils fragment style; any other value applies none.
        if (!this.isFullScreen()) {
            if (this.getStyleMode() == 0) {
                StatusBarUtils.applyFragmentMode0(this);
            } else if (this.getStyleMode() == 1) {
                StatusBarUtils.applyFragmentMode1(this);
            } else if (this.getStyleMode() == 2) {
                StatusBarUtils.applyFragmentMode2(this);
            } else if (this.getStyleMode() == 3) {
                StatusBarUtils.applyFragmentMode3(this, false);
            } else if (this.getStyleMode() == 4) {
                StatusBarUtils.applyFragmentMode4(this, false);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.resetLazyState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in the latest onViewCreated.
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Eager mode binds and calls onFirstVisible() at once, whatever the visible hint.
        if (!this.isLazyEnabled()) {
            this.rootView = view;
            this.unbinder = ButterKnife.bind(this, view);
            this.onFirstVisible();
            // Fired here, so a later visible hint does not fire it again.
            this.initialLoadPending = false;
        } else {
            // The first created view is kept, to mark that a view exists; later ones do not replace it.
            boolean firstView = this.rootView == null;
            if (firstView) {
                this.rootView = view;
            }
            // Binding targets the view just created, the one shown. It runs before the callbacks
            // below, which use the bound views.
            this.unbinder = ButterKnife.bind(this, view);
            if (firstView) {
                // Example: a pager sets the hint to true before the view exists, so
                // setUserVisibleHint skips its work, and this branch then calls onFirstVisible()
                // and onVisibilityChanged(true). If the hint was false, both wait for a later
                // setUserVisibleHint(true).
                if (this.getUserVisibleHint()) {
                    if (this.initialLoadPending) {
                        this.onFirstVisible();
                        this.initialLoadPending = false;
                    }
                    this.onVisibilityChanged(true);
                    this.shownToUser = true;
                }
            }
            // With reuseView true, super receives the first kept view; with false, it receives the
            // view just created.
            super.onViewCreated(this.reuseView ? this.rootView : view, savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super stores the hint, which onViewCreated reads if the view does not exist yet.
        super.setUserVisibleHint(isVisibleToUser);
        if (!this.lazyEnabled) {
            this.onFirstVisible();
        } else if (this.rootView != null) {
            if (this.initialLoadPending && isVisibleToUser) {
                this.onFirstVisible();
                this.initialLoadPending = false;
            }

            // A true hint reports visible every time, even when already shown; a false hint
            // reports hidden once, guarded by shownToUser.
            if (isVisibleToUser) {
                this.shownToUser = true;
                this.onVisibilityChanged(true);
            } else if (this.shownToUser) {
                this.shownToUser = false;
                this.onVisibilityChanged(false);
            }

        }
    }
    /**
     * Only onViewCreated assigns it, so it holds the first view received in lazy mode.
     */
    private View rootView;
}
