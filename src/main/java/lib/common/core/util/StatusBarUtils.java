package lib.common.core.util;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.quadavex.common.R;

/**
 * Status bar styles over ImmersionBar: a colour resource, dark or light text, and whether the
 * content stays below the status bar (fitsSystemWindows).
 */
public class StatusBarUtils {

    public static void setActivityStatusBar(Activity activity, int color, boolean darkFont, boolean fits) {
        ImmersionBar.with(activity).statusBarColor(color).statusBarDarkFont(darkFont).fitsSystemWindows(fits).init();
    }

    public static void setActivityStatusBarWithView(Activity activity, int color, boolean darkFont, boolean fits, View titleBar) {
        ImmersionBar.with(activity).statusBarColor(color).statusBarDarkFont(darkFont).fitsSystemWindows(fits).titleBar(titleBar).init();
    }

    // Mode 0: white bar with dark text above the content.
    public static void applyActivityMode0(Activity activity) {
        setActivityStatusBar(activity, R.color.white, true, true);
    }

    // Mode 1: transparent bar with dark text over the content.
    public static void applyActivityMode1(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init();
    }

    // Mode 2: transparent bar with light text over the content (full-screen pages).
    public static void applyActivityMode2(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(false).init();
    }

    // Mode 5: the app's primary colour with light text above the content.
    public static void applyActivityMode5(Activity activity) {
        setActivityStatusBar(activity, R.color.primary, false, true);
    }

    public static void setFragmentStatusBar(Fragment fragment, int color, boolean darkFont, boolean fits) {
        ImmersionBar.with(fragment).statusBarColor(color).statusBarDarkFont(darkFont).fitsSystemWindows(fits).init();
    }

    public static void applyFragmentMode0(Fragment fragment) {
        setFragmentStatusBar(fragment, R.color.white, true, true);
    }

    public static void applyFragmentMode1(Fragment fragment) {
        ImmersionBar.with(fragment).transparentStatusBar().statusBarDarkFont(true).init();
    }

    public static void applyFragmentMode2(Fragment fragment) {
        ImmersionBar.with(fragment).transparentStatusBar().statusBarDarkFont(false).init();
    }

    public static void applyFragmentMode3(Fragment fragment, boolean fits) {
        setFragmentStatusBar(fragment, R.color.primary, false, fits);
    }

    public static void applyFragmentMode4(Fragment fragment, boolean fits) {
        setFragmentStatusBar(fragment, R.color.white, true, fits);
    }
}
