/*
 * Hosts the app's tabbed home screen: a bottom bar and a pager, both built from nav-bar entries
 * that the presenter loads. initView sets up MMKV, permissions and the push, speech and Weibo
 * SDKs, and opens the target of a Huawei push if the launch intent carries one. initData then
 * shows a loader and requests the nav bar, which comes back through showNavBar or showError.
 * showNavBar feeds initNavBar, which builds one bar item per entry and a fragment for each known
 * id. Tab taps pass through onNavItemSelected to onClick, which keeps the page, currentIndex and
 * the icons in step.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.push.HmsMessaging;
import com.iflytek.cloud.SpeechUtility;
import com.quadavex.common.widget.NoScrollViewPager;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPagerAdapter;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.ThirdPushEntity;
import com.quadavex.media.ui.fragment.AppTabFragment;
import com.quadavex.media.ui.fragment.ExposureFragment;
import com.quadavex.media.ui.fragment.HomeFragment;
import com.quadavex.media.ui.fragment.MyFragment;
import com.quadavex.media.ui.fragment.PaperFragment;
import com.quadavex.media.ui.fragment.VideoFragment;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mmkv.MMKV;
import com.ycbjie.webviewlib.X5WebView;

import base.mvp.BaseView;
import shared.common.app.util.ImageLoader;
import app.news.common.util.ScreenUtils;
import app.news.contract.MainContract;
import app.news.presenter.MainPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppMVPActivity<MainPresenter> implements MainContract.MainView {

    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.navBarRoot)
    public LinearLayout navBarRoot;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    /**
     * Pages in nav-bar order for the ids initNavBar recognises; the same list is handed to the
     * pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds one bar item per nav-bar entry; an item's index in this list serves both as the pager
     * page and as currentIndex.
     */
    private List<LinearLayout> navBarItems = new ArrayList<>();
    /**
     * Index of the highlighted bar item. The icon helpers read the entry at this index, not the
     * entry for the view passed to them.
     */
    private int currentIndex = 0;
    private List<NavBarEntity> navBarEntities = new ArrayList<>();
    /**
     * True for three seconds after the first back press; a second press inside that window leaves
     * to the home screen.
     */
    private boolean exitPending = false;
    private IWBAPI weiboApi;
    private String pushType;

    /**
     * Expects the nav_bar_item layout, where child 0 is the icon and child 1 is the label. The
     * icon URL comes from navBarEntities at currentIndex, so currentIndex must already point at
     * this item.
     */
    private void showSelectedIcon(ViewGroup navBarItem) {
        ImageView icon = (ImageView) navBarItem.getChildAt(0);
        TextView text = (TextView) navBarItem.getChildAt(1);

        ImageLoader.loadImage(icon, navBarEntities.get(currentIndex).getAppModuleSelectIcon());
        text.setSelected(true);
    }


    /**
     * Uses the same layout assumption, and is called while currentIndex still points at the item
     * being deselected.
     */
    private void showUnselectedIcon(ViewGroup navBarItem) {
        ImageView icon = (ImageView) navBarItem.getChildAt(0);
        TextView text = (TextView) navBarItem.getChildAt(1);

        ImageLoader.loadImage(icon, navBarEntities.get(currentIndex).getAppModuleIcon());
        text.setSelected(false);
    }

    /**
     * Static setter used by the timer callback in onBackPressed; it returns the value it stored.
     */
    public static boolean setExitPending(MainActivity that, boolean exitPending) {
        that.exitPending = exitPending;
        return exitPending;
    }

    private void setCurrentPage(int index) {
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    public static String fixUrl(String url) {
        if (url == null) return null;
        url = url.replace("%2F", "/");
        return url.replace("%3A", ":");
    }

    /**
     * Returns the web view of the first PaperFragment, or null when the bar has no paper tab; back
     * handling then goes straight to the exit logic.
     */
    private X5WebView findPaperWebView() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PaperFragment) {
                return ((PaperFragment) fragment).getWebView();
            }
        }
        return null;
    }

    private void initThirdSdks() {
        // JPush 初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        String registrationID = JPushInterface.getRegistrationID(this);

        //华为推送
        if (isHuawei()) {
            // Auto-init is turned on only on devices where isHuawei matches.
            HmsMessaging.getInstance(this).setAutoInitEnabled(true);
        }

        //讯飞语音
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");


        // 微博
        String APP_KEY = "YOUR_WEIBO_APP_KEY"; // 应用的APP_KEY
        String REDIRECT_URL = "http://www.weibo.com";
        String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog,invitation_write";
        // The Weibo API is registered here and kept in weiboApi because onActivityResult forwards
        // authorization results to it.
        AuthInfo authInfo = new AuthInfo(this, APP_KEY, REDIRECT_URL, SCOPE);
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, authInfo);
    }


    /**
     * The match is case-insensitive, and a match on either Build.BRAND or Build.MANUFACTURER is
     * enough.
     */
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) ||
                "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public BaseView getMvpView() {
        return this;
    }


    private void onRetryClick(View view) {
        // Shows the loader and asks again; the result comes back through showNavBar or showError,
        // as on the first load.
        showLoadingFor(getHostContext());
        presenter.loadNavBar();
    }


    private void onNavItemSelected(int id, LinearLayout navBarItem, View view) {
        // Sets the status bar per tab id. Id 2 uses white with the second flag true, while ids 1,
        // 3, 5 and 16 use primary with it false. Id 4 and any other id keep the current style. The
        // tap is then handled as a normal bar click.
        switch (id) {
            case 1:
                setStatusBar(R.color.primary, false, true);
                break;
            case 2:
                setStatusBar(R.color.white, true, true);
                break;
            case 3:
                setStatusBar(R.color.primary, false, true);
                break;
            case 5:
            case 16:
                setStatusBar(R.color.primary, false, true);
                break;
            default:
                break;
        }
        onClick(navBarItem);
    }


    private void initNavBar() {
        // Items share the screen width equally; on a 1080-pixel-wide screen with 5 entries, each
        // item is 216 pixels wide.
        int navItemWidth = ScreenUtils.getScreenSize(getHostContext())[0] / navBarEntities.size();

        for (NavBarEntity entity : navBarEntities) {
            LinearLayout navBarItem = (LinearLayout) View.inflate(getHostContext(), R.layout.nav_bar_item, null);
            navBarItem.setLayoutParams(new LinearLayout.LayoutParams(navItemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            navBarItem.setWeightSum(1);

            final int id = entity.getId();
            // The id is captured per item so the listener styles the status bar for that tab
            // before switching.
            navBarItem.setOnClickListener(v -> onNavItemSelected(id, navBarItem, v));
            navBarItems.add(navBarItem);
            // Only ids 1, 2, 3, 4, 5 and 16 add a fragment. Item positions and page positions stay
            // aligned only when every entity id is one of these.
            switch (id) {
                case 1:
                    fragments.add(new HomeFragment());
                    break;
                case 2:
                    fragments.add(new AppTabFragment());
                    break;
                case 3:
                    fragments.add(new VideoFragment());
                    break;
                case 4:
                    fragments.add(new PaperFragment());
                    break;
                case 5:
                    fragments.add(new MyFragment());
                    break;
                case 16:
                    fragments.add(new ExposureFragment());
                    break;
                default:
                    break;
            }


            // Each item starts with its unselected icon and label; showSelectedIcon then swaps the
            // first item to its selected icon, matching currentIndex 0.
            ImageView icon = (ImageView) navBarItem.getChildAt(0);
            TextView text = (TextView) navBarItem.getChildAt(1);

            ImageLoader.loadImage(icon, entity.getAppModuleIcon());
            text.setText(entity.getModuleName());

            navBarRoot.addView(navBarItem);
        }
        showSelectedIcon(navBarItems.get(0));


        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The offscreen limit equals the page count, so every tab's fragment is kept alive rather
        // than rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        setStatusBar(R.color.primary, false, true);
    }


    private void handlePushEntity(ThirdPushEntity pushEntity) {
        // contentModelId picks the screen: 1 NewsDetailActivity, 2 NewsPicActivity, 3 WebActivity
        // with the push title, 4 VideoDetailActivity and 8 SubjectActivity. Any other id opens
        // nothing. Cover URLs pass through fixUrl first.
        if (pushEntity.getN_extras().getContentModelId() == 1) {
            NewsDetailActivity.start(this, pushEntity.getN_extras().getArticleId(), fixUrl(pushEntity.getN_extras().getCoverPicture()));
        } else if (pushEntity.getN_extras().getContentModelId() == 2) {
            NewsPicActivity.start(this, pushEntity.getN_extras().getArticleId(), fixUrl(pushEntity.getN_extras().getCoverPicture()));
        } else if (pushEntity.getN_extras().getContentModelId() == 3) {
            WebActivity.startWithImage(this, pushEntity.getN_extras().getArticleUrl(), pushEntity.getN_title(), fixUrl(pushEntity.getN_extras().getCoverPicture()));
        } else if (pushEntity.getN_extras().getContentModelId() == 4) {
            VideoDetailActivity.start(this, pushEntity.getN_extras().getArticleId(), fixUrl(pushEntity.getN_extras().getCoverPicture()));
        } else if (pushEntity.getN_extras().getContentModelId() == 8) {
            SubjectActivity.start(this, pushEntity.getN_extras().getArticleId(), pushEntity.getN_title(), fixUrl(pushEntity.getN_extras().getCoverPicture()));
        }
    }


    @Override
    public void showNavBar(List<NavBarEntity> navBarEntities) {
        hideLoading();
        // The entries are copied into the activity's own list, because the icon helpers read it
        // later by index.
        this.navBarEntities.clear();
        this.navBarEntities.addAll(navBarEntities);
        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);

        initNavBar();
    }


    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        hideLoading();
        // Hides the content and shows the retry layout, whose click runs onRetryClick.
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void initData() {
        log(logTag, "initData");
        showLoadingFor(getHostContext());
        presenter.loadNavBar();
    }

    @Override
    public int initView() {
        // MMKV is initialised before anything else here runs.
        MMKV.initialize(this);
        log(logTag, "initView");
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        requestPermissions(permissions);
        retryLayout.setOnClickListener(v -> onRetryClick(v));
        initThirdSdks();

        // Only a launch intent with PUSH_TYPE "HW" opens a push target here; its "entity" extra is
        // read as a ThirdPushEntity.
        pushType = getIntent().getStringExtra("PUSH_TYPE");
        if (!TextUtils.isEmpty(pushType) && pushType.equals("HW")) {
            ThirdPushEntity entity = (ThirdPushEntity) getIntent().getSerializableExtra("entity");
            handlePushEntity(entity);
        }
        return 0;
    }


    @Override
    public void onPermissionResult(String[] permissions, boolean allGranted) {
        super.onPermissionResult(permissions, allGranted);
        if (!allGranted) {
            showToast("请开启app需要的权限");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // weiboApi is set by initThirdSdks during initView.
        weiboApi.authorizeCallback(requestCode, resultCode, data);

    }


    @Override
    public void onBackPressed() {
        // Order: the paper tab's web history goes back first, then the exit check runs, and only
        // then is the exit window armed.
        X5WebView wb = findPaperWebView();
        if (wb != null && wb.canGoBack()) {
            wb.goBack();
        } else if (exitPending) {
            // The second press within the window launches the home screen with a HOME intent
            // rather than finishing this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            exitPending = true;
            showToast("再按一次返回键退出");
            // After three seconds the flag is cleared on the main thread, so a later press starts
            // a new window.
            Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> setExitPending(MainActivity.this, false));

        }
    }


    public void onClick(View view) {
        // The page changes even when the current item is tapped again; only the icon update is
        // skipped in that case.
        setCurrentPage(navBarItems.indexOf(view));
        if (navBarItems.indexOf(view) == currentIndex) return;
        // The order matters: deselect while currentIndex is still the old index, then update it,
        // then select, because both helpers read the entry at currentIndex.
        showUnselectedIcon(navBarItems.get(currentIndex));
        currentIndex = navBarItems.indexOf(view);
        showSelectedIcon((ViewGroup) view);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewPager.setCurrentItem(0);
        // The nav bar follows the pager back to the first tab.
        if (currentIndex != 0) {
            onClick(navBarItems.get(0));
        }
    }
}
