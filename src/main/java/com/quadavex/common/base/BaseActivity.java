/*
 * Sets up every screen in onCreate in a fixed order: it stores the context references that the
 * preference, toast and navigation helpers read, optionally greys the window from a saved
 * preference, locks portrait, applies the status bar style chosen by getStyleMode(), registers
 * with ActivityManager2, inflates and binds the layout, builds the loading dialog and optionally
 * joins the default EventBus. onDestroy undoes those steps. The helpers that read contextRef or
 * loadingDialog therefore work only between onCreate and onDestroy. Bus events reach subclasses
 * through handleBusEvent().
 */
package com.quadavex.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quadavex.common.widget.LoadingDialog;

import lib.common.core.event.BusEvent;
import lib.common.core.callback.ActivityCallback;
import lib.common.core.callback.Logger;
import lib.common.core.callback.UiNavigator;
import lib.common.core.callback.LifecycleLogger;
import lib.common.core.callback.LoadingView;
import lib.common.core.util.LogUtils;
import lib.common.core.util.ToastUtils;
import lib.common.core.util.StatusBarUtils;
import vendor.media.base.activity.ActivityManager2;
import lib.common.core.log.ClassLogger;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for all activities: inflates getLayoutId(), binds views, styles the status bar, and runs
 * initView() then initData() once on the first onStart().
 */
public abstract class BaseActivity
        extends AppCompatActivity
        implements UiNavigator,
        LoadingView,
        ActivityCallback,
        LifecycleLogger,
        Logger
{
    /**
     * Created by initLoadingDialog() near the end of onCreate; showLoading() and dismissLoading()
     * use it without a null check.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the ButterKnife binding made in onCreate until onDestroy releases it.
     */
    private Unbinder unbinder;
    private boolean dataInitialized;
    private boolean viewsInitialized;

    /**
     * getClass() gives the concrete subclass, so each screen's lifecycle logs carry its own simple
     * name.
     */
    public String logTag = getClass().getSimpleName();
    /**
     * The same object as this, exposed to subclasses and read by the preference helpers.
     */
    public Context activity;
    /**
     * Set to true at the start of onDestroy and never reset.
     */
    public boolean destroyed = false;
    /**
     * Read only through getStyleMode(); a subclass changes it with a field initializer, which runs
     * before onCreate, or overrides that method.
     */
    public int styleMode = 5;
    /**
     * getHostContext() reads this reference. onDestroy clears it and sets it to null, after which
     * getHostContext() and the toast and navigation methods that call it throw a
     * NullPointerException.
     */
    private WeakReference<Context> contextRef;

    private void initLoadingDialog() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setCanceledOnTouchOutside(false).setCancelable(true).setShowMessage(true);
        loadingDialog = builder.create();
    }

    /**
     * Sets up the views (adapters, listeners); runs once, before initData().
     */
    public abstract int initView();

    public abstract void initData();

    /**
     * The layout is inflated with no parent and then bound by ButterKnife; an id that names no
     * layout makes inflation throw.
     */
    public abstract int getLayoutId();

    /**
     * Both onCreate and onDestroy read this, one to register and one to unregister, so an override
     * must return the same value both times.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * While registered, EventBus calls this on the main thread for each posted BusEvent; it only
     * forwards the event to handleBusEvent().
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public <T> void onBusEvent(BusEvent<T> event) {
        handleBusEvent(event);
    }

    /**
     * No-op hook for subclasses; type arguments are erased at runtime, so every BusEvent arrives
     * here whatever its T.
     */
    public <T> void handleBusEvent(BusEvent<T> event) {
    }

    public void savePreference(String key, String value) {
        // Needs onCreate to have run, since activity is set there. commit() writes synchronously
        // on the calling thread.
        this.activity.getSharedPreferences("newslu", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Returns an empty string, not null, when the key was never saved.
     */
    public String getPreference(String key) {
        return this.activity.getSharedPreferences("newslu", Context.MODE_PRIVATE).getString(key, "");
    }

    // Renders the whole window without colour saturation.
    public void applyGrayscale() {
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The zero-saturation filter on the paint is applied when the layer is drawn.
        this.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Returning true skips the style block in onCreate; setStatusBar() and setStatusBarWithView()
     * still apply when called directly.
     */
    public boolean isStyleDisabled() {
        return false;
    }

    public void setStatusBar(int color, boolean darkFont, boolean fits) {
        StatusBarUtils.setActivityStatusBar(this, color, darkFont, fits);
    }

    public void setStatusBarWithView(int color, boolean darkFont, boolean fits, View titleBar) {
        StatusBarUtils.setActivityStatusBarWithView(this, color, darkFont, fits, titleBar);
    }

    /**
     * onCreate may call this up to four times while matching modes, so an override should return a
     * fixed value.
     */
    public int getStyleMode() {
        return this.styleMode;
    }

    /**
     * The isShowing() check makes calls made while the dialog is up do nothing.
     */
    public void showLoading() {
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * Does nothing when the dialog is hidden; onDestroy calls it unconditionally.
     */
    public void dismissLoading() {
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public Context getHostContext() {
        return this.contextRef.get();
    }

    /**
     * Both arguments are ignored: no message is passed on, and this activity's own dialog is
     * shown.
     */
    @Override
    public void showLoadingWithMessage(Context context, String message) {
        this.showLoading();
    }

    @Override
    public void showLoadingFor(Context context) {
        this.showLoading();
    }

    @Override
    public void hideLoading() {
        this.dismissLoading();
    }

    /**
     * Each navigate method builds an explicit intent from getHostContext(); the ForResult variants
     * return results to this activity's onActivityResult with the given requestCode.
     */
    @Override
    public void navigateTo(Class clazz) {
        this.startActivity(new Intent(this.getHostContext(), clazz));
    }

    @Override
    public void navigateForResult(Class clazz, int requestCode) {
        this.startActivityForResult(new Intent(this.getHostContext(), clazz), requestCode);
    }

    @Override
    public void navigateWithExtras(Class clazz, Bundle extras) {
        Intent intent = new Intent(this.getHostContext(), clazz);
        intent.putExtras(extras);
        this.startActivity(intent);
    }

    @Override
    public void navigateForResultWithExtras(Class clazz, Bundle extras, int requestCode) {
        Intent intent = new Intent(this.getHostContext(), clazz);
        intent.putExtras(extras);
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * Implicit ACTION_VIEW intent; startActivity throws ActivityNotFoundException when no
     * installed app handles the URI.
     */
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
        ToastUtils.showShort(this.getHostContext(), message);
    }

    @Override
    public void showToastRes(int resId) {
        ToastUtils.showShortRes(this.getHostContext(), resId);
    }

    @Override
    public void showLongToast(String message) {
        ToastUtils.showLong(this.getHostContext(), message);
    }

    @Override
    public void showLongToastRes(int resId) {
        ToastUtils.showLongRes(this.getHostContext(), resId);
    }

    /**
     * Called from onCreate after the content view is bound, not by the system.
     */
    @Override
    public void onActivityCreated() {
        this.log(this.logTag, "onCreate()");
    }

    @Override
    public void logStart() {
        this.log(this.logTag, "onStart()");
    }

    @Override
    public void logStop() {
        this.log(this.logTag, "onStop()");
    }

    @Override
    public void logResume() {
        this.log(this.logTag, "onResume()");
    }

    @Override
    public void logRestart() {
        this.log(this.logTag, "onReStart()");
    }

    @Override
    public void logNewIntent() {
        this.log(this.logTag, "onNewIntent()");
    }

    @Override
    public void logDestroy() {
        this.log(this.logTag, "onDestroy()");
    }

    @Override
    public void log(String tag, String message) {
        LogUtils.log(tag, message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the getPreference() call below, which reads preferences through this
        // field.
        this.activity = this;
        this.contextRef = new WeakReference<>(this);
        // Only the exact value "3" greys the window; a missing key yields an empty string and no
        // filter.
        String templateStyle = this.getPreference("appTemplateStyle");
        if (!TextUtils.isEmpty(templateStyle) && templateStyle.equals("3")) {
            this.applyGrayscale();
        }

        // Every screen is held in portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (!this.isStyleDisabled()) {
            // With the default styleMode of 5, the first three tests fail and applyActivityMode5
            // runs; values other than 0, 1, 2 and 5 fall through without styling.
            if (this.getStyleMode() == 0) {
                StatusBarUtils.applyActivityMode0(this);
            } else if (this.getStyleMode() == 1) {
                StatusBarUtils.applyActivityMode1(this);
            } else if (this.getStyleMode() == 2) {
                StatusBarUtils.applyActivityMode2(this);
            } else if (this.getStyleMode() == 5) {
                StatusBarUtils.applyActivityMode5(this);
            }
        }

        // Paired with ActivityManager2.remove(this) in onDestroy.
        ActivityManager2.add(this);
        ClassLogger.log(BaseActivity.class);
        // With a null parent, the layout_ attributes of the layout's root are not applied;
        // setContentView then sizes the view to match the window.
        View contentView = LayoutInflater.from(this).inflate(this.getLayoutId(), null);
        this.setContentView(contentView);
        // Fills this activity's annotated fields from views inside contentView.
        this.unbinder = ButterKnife.bind(this, contentView);
        this.onActivityCreated();
        // Built after the content view, so showLoading() works from onStart's initView() and
        // initData() onward.
        this.initLoadingDialog();
        // Registration comes last, so no bus event reaches handleBusEvent() before the views and
        // the dialog exist.
        if (this.isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        this.logStart();
        // Runs in the first onStart, not in onCreate, so view setup comes after binding and before
        // initData(), which fills the views it set up; the flags keep both to once per instance,
        // even across restarts. The value returned by initView() is ignored.
        if (!this.viewsInitialized) {
            this.initView();
            this.viewsInitialized = true;
        }

        if (!this.dataInitialized) {
            this.initData();
            this.dataInitialized = true;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        this.logStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.logResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        this.logRestart();
    }

    @Override
    public void onDestroy() {
        this.destroyed = true;
        // A loading dialog still showing would outlive the activity's window.
        this.dismissLoading();
        super.onDestroy();
        ActivityManager2.remove(this);
        this.logDestroy();
        // Clears the ButterKnife-bound fields; they must not be used after this.
        this.unbinder.unbind();
        if (this.contextRef != null) {
            this.contextRef.clear();
            this.contextRef = null;
        }

        if (this.isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.logNewIntent();
    }
}
