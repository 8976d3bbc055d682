/*
 * Drives the app's first and later starts in Robolectric against the server that Backend.start
 * brings up before each test. A launch is followed screen by screen: the agreement dialog is found
 * and clicked through shownView and shownText, then followToMain builds each activity the previous
 * one starts until MainActivity appears. labels reads the bottom bar so the server-given tab order
 * can be checked. The second test depends on committing the "showAgreement" preference before
 * LaunchActivity is built, because the launch reads it when the activity starts.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.quadavex.media.ui.activity.LaunchActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.fragment.ExposureFragment;
import com.quadavex.media.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test in this class, so each launch finds the server already answering.
        Backend.start();
    }

    @Test
    public void firstRunShowsAgreementAndAcceptingReachesMainScreenWithServerTabs() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The agreement dialog appears after setup returns, so shownView stays null until then and
        // clicking earlier would throw.
        Backend.await(() -> shownView(R.id.tv_agree) != null);
        shownView(R.id.tv_agree).performClick();
        // The second step's button is found by its exact text, since it is located by text rather
        // than by id.
        Backend.await(() -> shownText("下一步") != null);
        shownText("下一步").performClick();

        MainActivity main = followToMain(launch);
        // The bar is filled from the server's tab list, so it has no children right after
        // MainActivity is built.
        Backend.await(() -> main.navBarRoot.getChildCount() > 0);
        assertEquals(Arrays.asList("首页", "服务", "视频", "报纸", "报料", "我的"), labels(main.navBarRoot));

        // each tab loads when it is first shown: the reports tab has no types until its item is tapped
        FragmentPagerAdapter pages = (FragmentPagerAdapter) main.viewPager.getAdapter();
        // Positions follow the asserted label order: index 0 is "首页" and index 4 is "报料".
        HomeFragment home = (HomeFragment) pages.getItem(0);
        ExposureFragment reports = (ExposureFragment) pages.getItem(4);
        Backend.await(() -> home.viewPager.getAdapter() != null);
        // Still null here because the reports tab has not been shown yet.
        assertNull(reports.viewPager.getAdapter());
        // Showing the tab is what starts its loading; the await below then sees its adapter.
        Backend.tab(main, "报料", ExposureFragment.class);
        Backend.await(() -> reports.viewPager.getAdapter() != null);
    }

    @Test
    public void laterRunSkipsAgreement() {
        // commit writes synchronously, so the value is stored before LaunchActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putBoolean("showAgreement", false).commit();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNotNull(followToMain(launch));
        // Null means no showing dialog holds the agree view, so the agreement was skipped.
        assertNull(shownView(R.id.tv_agree));
    }

    /** Follows the screens the start opens (splash ad, if any) until the main screen is up. */
    private static MainActivity followToMain(Activity from) {
        Activity current = from;
        while (true) {
            Activity screen = current;
            // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below takes
            // it, so the same intent is not followed twice.
            Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent next = shadowOf(screen).getNextStartedActivity();
            Class<? extends Activity> type;
            try {
                // The component's class name gives the screen type; asSubclass fails with
                // ClassCastException if it is not an Activity.
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // Building with the started intent passes its extras and data on to the next screen.
            current = Robolectric.buildActivity(type, next).setup().get();
            if (current instanceof MainActivity) {
                return (MainActivity) current;
            }
        }
    }

    /** The view with this id in a dialog that is showing, or null. */
    static View shownView(int id) {
        // getShownDialogs still lists dialogs that were dismissed, so each one is checked with
        // isShowing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The text view showing exactly this text in a dialog that is showing, or null. */
    static View shownText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                ArrayList<View> found = new ArrayList<>();
                // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring
                // case, so the loop below keeps only an exact match.
                dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                for (View view : found) {
                    if (text.contentEquals(((TextView) view).getText())) {
                        return view;
                    }
                }
            }
        }
        return null;
    }

    private static List<String> labels(LinearLayout navBar) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < navBar.getChildCount(); i++) {
            // Each bar item is a LinearLayout whose second child is its label; a different item
            // layout would break this cast.
            labels.add(((TextView) ((LinearLayout) navBar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return labels;
    }
}
