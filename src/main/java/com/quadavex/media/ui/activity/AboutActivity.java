/*
 * Shows the app icon and an "app name V version" title, and handles taps on back, the two
 * agreement links and the update check. initData asks the presenter to load an AboutEntity, and
 * showAbout stores it in the entity field. checkForUpdates later reads the server version code and
 * APK URL from that field, so a tap on the update check does nothing until showAbout has run.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AboutEntity;

import com.bumptech.glide.Glide;
import base.mvp.BaseView;
import app.news.contract.AboutContract;
import app.news.presenter.AboutPresenterImpl;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class AboutActivity extends AppMVPActivity<AboutPresenterImpl> implements AboutContract.AboutView {
    /**
     * Set only by showAbout and null before the first load, which checkForUpdates treats as
     * nothing to compare.
     */
    private AboutEntity entity;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public int initView() {
        return 0;
    }

    @Override
    public void initData() {
        this.presenter.loadAbout();
    }

    /**
     * iv_back comes from com.quadavex.newslu.R and the other ids from com.quadavex.media.R. The cases
     * must use the same ids that the binding registers.
     */
    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.tv_detect_updates})
    public void onClick(View view) {
        switch(view.getId()) {
            case com.quadavex.newslu.R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_user_agreement:
                WebViewActivity.start(this, "用户协议");
                break;
            case R.id.tv_privacy_agreement:
                WebViewActivity.start(this, "隐私协议");
                break;
            case R.id.tv_detect_updates:
                this.checkForUpdates();
                break;
            default:
                break;
        }

    }

    /**
     * Compares the installed versionCode with entity.getAppVersionCode. With 3 installed and 5
     * from the server, a confirm dialog appears; with 5 against 5, the up-to-date toast shows
     * instead.
     */
    private void checkForUpdates() {
        if (entity != null) {
            // getVersionCode returns 0 when the package lookup fails, so any positive server code
            // then brings up the dialog.
            int versionCode = getVersionCode(this);
            if (versionCode < entity.getAppVersionCode()) {
                (new XPopup.Builder(this.getHostContext())).asConfirm("温馨提示", "当前有新版本是否更新？", "取消", "去更新", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // The URL is read through getEntity when confirm is tapped, so it comes
                        // from the latest entity stored by showAbout. It is opened with an
                        // ACTION_VIEW intent.
                        intent.setData(Uri.parse(AboutActivity.getEntity(AboutActivity.this).getApkUrl()));
                        AboutActivity.this.startActivity(intent);
                    }
                }, null, false).show();
            } else {
                // super: this class overrides showToast as the silent error callback of the
                // contract.
                super.showToast("已经是最新版了！");
            }

        }
    }

    /**
     * Both version helpers are static synchronized, so calls lock on the class object. The lookup
     * reads the calling app's own package.
     */
    public synchronized static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null on failure, which string concatenation in showAbout then prints as "Vnull".
     */
    public synchronized static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showAbout(AboutEntity entity) {
        this.entity = entity;
        // Glide crops the icon into a circle before putting it in ivIcon.
        Glide.with(this).asDrawable().circleCrop().load(entity.getIcon()).into(this.ivIcon);
        String appName = this.getString(R.string.app_name);
        String versionName = getVersionName(this);
        String title = appName + " V" + versionName;
        this.tvName.setText(title);
    }

    /**
     * Static accessor that lets the anonymous confirm listener reach the private entity field.
     */
    public static AboutEntity getEntity(AboutActivity activity) {
        return activity.entity;
    }
}
