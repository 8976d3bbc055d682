/*
 * Renders the account page: the login state with name, round avatar and sign-out button, the
 * current cache size, and a set of rows that open other screens. updateUserView is the one method
 * that redraws this state. It runs when the fragment becomes visible, on resume while visible, and
 * after the cache is cleared or the user logs out. onClick handles every bound row and sends users
 * who are not logged in to LoginActivity for the rows that need an account. The first time the
 * fragment is shown, presenter.loadSetting is called.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.ui.activity.AboutActivity;
import com.quadavex.media.ui.activity.CollectionActivity;
import com.quadavex.media.ui.activity.CommentActivity;
import com.quadavex.media.ui.activity.ContributeActivity;
import com.quadavex.media.ui.activity.FeedBackActivity;
import com.quadavex.media.ui.activity.IntegralMallActivity;
import com.quadavex.media.ui.activity.InviteCodeActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.MyActivityListActivity;
import com.quadavex.media.ui.activity.QuickNavigationActivity;
import com.quadavex.media.ui.activity.SettingActivity;
import com.quadavex.media.ui.activity.SquareActivity;
import com.quadavex.media.ui.activity.TextSizeActivity;

import com.bumptech.glide.Glide;
import app.news.contract.MyContract;
import app.news.presenter.HomePresenter;
import app.store.AppPrefs;
import app.core.news.util.CacheUtils;
import base.mvp.BaseView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

public class MyFragment extends AppFragment<HomePresenter> implements MyContract.HomeView {
    @BindView(R.id.iv_herd)
    public ImageView ivHerd;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_my_squar)
    public LinearLayout llMySquar;
    @BindView(R.id.btn_sign_out)
    public Button btnSignOut;
    @BindView(R.id.tv_cache_size)
    public TextView tvCacheSize;

    /**
     * Last value read by updateUserView; null means not logged in, and logout sets it to null
     * before redrawing.
     */
    public LoginEntity userInfo;

    /**
     * Static entry point for redrawing a given fragment; it only calls that fragment's
     * updateUserView.
     */
    public static void refreshUserInfo(MyFragment fragment) {
        fragment.updateUserView();
    }

    // 确认弹窗
    private void showClearCacheDialog() {
        // Clearing runs only after the user confirms, and the redraw afterwards shows the new
        // cache size.
        new XPopup.Builder(getContext()).asConfirm("温馨提示", "确定要删除缓存吗？", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                CacheUtils.clearCache(getActivity());
                refreshUserInfo(MyFragment.this);
            }
        }).show();
    }

    private void updateUserView() {
        // Any exception from the view or image calls is printed and swallowed, which can leave the
        // page partly updated.
        try {
            this.userInfo = getLoginEntity();
            if (this.userInfo != null) { // 已经登录
                // A logged-in user with an empty or null nickname gets a fixed label instead of a
                // blank name.
                this.tvName.setText(TextUtils.isEmpty(this.userInfo.getNickName()) ? "已登录" : this.userInfo.getNickName());
                // The user's image is cropped to a circle, with the launcher icon shown until it
                // loads.
                Glide.with(getActivity())
                        .asDrawable().circleCrop()
                        .placeholder(R.mipmap.ic_launcher)
                        .load(this.userInfo.getUserImg())
                        .into(this.ivHerd);
                this.btnSignOut.setVisibility(View.VISIBLE);
            } else { // 未登录
                this.tvName.setText("未登录");
                // When logged out, the avatar falls back to a bundled icon and the sign-out button
                // is hidden.
                Glide.with(getActivity()).asDrawable().circleCrop().load(R.mipmap.icon_herd).into(this.ivHerd);
                this.btnSignOut.setVisibility(View.GONE);
            }
            // The cache size is refreshed in both states.
            this.tvCacheSize.setText(CacheUtils.getCacheSize(getActivity()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // Runs only the first time the fragment becomes visible.
        presenter.loadSetting();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

        // Redraws each time the fragment comes into view, so login changes made on other screens
        // show up here.
        if (isVisible) {
            updateUserView();
        }
    }

    @Override
    public void onNewsTypesLoaded(List<NewsEntity> newsList) {

    }

    @Override
    public void onNewsTypesFailed(String errorMsg) {

    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int getStyleMode() {
        return 5;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible() limits the redraw on resume to when the fragment is on screen.
        if (isVisible()) {
            updateUserView();
        }
    }

    @Override
    public void onShowAppServiceLibrary(int state) {

    }

    @OnClick({R.id.btn_sign_out, R.id.iv_herd, R.id.tv_name, R.id.ll_contact_us, R.id.ll_feed_back, R.id.ll_my_quick_nav, R.id.ll_contribute
            , R.id.ll_my_integral, R.id.ll_invite_code, R.id.ll_typeface, R.id.ll_my_activity, R.id.ll_my_comments, R.id.ll_clear_cache, R.id.ll_my_star, R.id.ll_my_squar})
    public void onClick(View view) {
        // Most branches cast getActivity() to MainActivity, so the fragment must be hosted by that
        // activity or the cast throws ClassCastException.
        switch (view.getId()) {
            case R.id.btn_sign_out:
                // The confirm popup uses the custom my_confim_popup layout, and only confirming
                // logs out.
                new XPopup.Builder(getContext()).asConfirm("温馨提示", "确定退出登录！", "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 退出登录
                        userInfo = null;
                        // Stored login is cleared through AppPrefs, then the page is redrawn as
                        // logged out.
                        AppPrefs.getInstance().logout();

                        refreshUserInfo(MyFragment.this);
                    }
                }, null, false, R.layout.my_confim_popup).show();
                break;
            case R.id.iv_herd:
            case R.id.tv_name:
                // The avatar and name open login when logged out and settings when logged in.
                if (!isLoggedIn()) {
                    ((MainActivity) getActivity()).navigateTo(LoginActivity.class);
                } else {
                    ((MainActivity) getActivity()).navigateTo(SettingActivity.class);
                }
                break;
            case R.id.ll_my_quick_nav:
                ((MainActivity) getActivity()).navigateTo(QuickNavigationActivity.class);
                break;
            case R.id.ll_contribute:
                if (!isLoggedIn()) {
                    ((MainActivity) getActivity()).navigateTo(LoginActivity.class);
                } else {
                    ((MainActivity) getActivity()).navigateTo(ContributeActivity.class);
                }
                break;
            case R.id.ll_typeface:
                // This is the one branch that navigates through the fragment's own navigateTo
                // rather than through MainActivity's.
                navigateTo(TextSizeActivity.class);
                break;
            case R.id.ll_feed_back:
                if (!isLoggedIn()) {
                    // A logged-out feedback tap goes to LoginActivity with the target screen's
                    // name under "url"; the comments and favourites rows do the same with their
                    // own names.
                    Bundle feedbackBundle = new Bundle();
                    feedbackBundle.putString("url", "FeedBackActivity");
                    ((MainActivity) getActivity()).navigateWithExtras(LoginActivity.class, feedbackBundle);
                } else {
                    ((MainActivity) getActivity()).navigateTo(FeedBackActivity.class);
                }
                break;
            case R.id.ll_invite_code:
                if (!isLoggedIn()) {
                    ((MainActivity) getActivity()).navigateTo(LoginActivity.class);
                } else {
                    ((MainActivity) getActivity()).navigateTo(InviteCodeActivity.class);
                }
                break;
            case R.id.ll_my_activity:
                if (!isLoggedIn()) {
                    ((MainActivity) getActivity()).navigateTo(LoginActivity.class);
                } else {
                    ((MainActivity) getActivity()).navigateTo(MyActivityListActivity.class);
                }
                break;
            case R.id.ll_my_comments:
                if (!isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "CommentActivity");
                    ((MainActivity) getActivity()).navigateWithExtras(LoginActivity.class, bundle);
                } else {
                    ((MainActivity) getActivity()).navigateTo(CommentActivity.class);
                }
                break;
            // Points, contact-us, quick navigation and square open without a login check.
            case R.id.ll_my_integral:
                ((MainActivity) getActivity()).navigateTo(IntegralMallActivity.class);
                break;
            case R.id.ll_contact_us:
                ((MainActivity) getActivity()).navigateTo(AboutActivity.class);
                break;
            case R.id.ll_clear_cache:
                // Cache clearing waits for confirmation in showClearCacheDialog.
                showClearCacheDialog();
                break;
            case R.id.ll_my_star:
                if (!isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "CollectionActivity");
                    ((MainActivity) getActivity()).navigateWithExtras(LoginActivity.class, bundle);
                } else {
                    ((MainActivity) getActivity()).navigateTo(CollectionActivity.class);
                }
                break;
            case R.id.ll_my_squar:
                ((MainActivity) getActivity()).navigateTo(SquareActivity.class);
                break;
        }
    }
}
