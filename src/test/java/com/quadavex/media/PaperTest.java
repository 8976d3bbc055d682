package com.quadavex.media;

import static com.quadavex.media.Backend.popup;
import static com.quadavex.media.Backend.stalled;
import static com.quadavex.media.Backend.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.fragment.PaperFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The newspaper tab of the main screen (nav module 4) shows the latest paper in its web view,
 * back walks that web view first, share hands the shown paper's picture to the share grid, and a
 * paper that does not load ends its progress bar.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void paperTabShowsLatestPaperBackWalksItsPagesAndSharesItsPicture() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        PaperFragment paper = tab(main, "报纸", PaperFragment.class);
        WebView web = (WebView) paper.getWebView().getChildAt(0);
        Backend.await(() -> web.getUrl() != null && web.getUrl().endsWith("/files/paper_20240602.html"));
        String latest = web.getUrl();

        // a link followed inside the paper (Robolectric's web view keeps the history a test gives
        // it), then back: the web view goes back and the app stays
        String other = latest.replace("paper_20240602", "paper_20240601");
        shadowOf(web).pushEntryToHistory(latest);
        web.loadUrl(other);
        shadowOf(web).pushEntryToHistory(other);
        assertTrue(web.canGoBack());
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(latest, web.getUrl());
        assertFalse("再按一次返回键退出".equals(ShadowToast.getTextOfLatestToast()));

        // share: the share info of the shown page fills the share grid, whose first item shares its picture
        shadowOf(Looper.getMainLooper()).idle();
        paper.getView().findViewById(R.id.iv_share).performClick();
        Backend.await(() -> popup() != null && popup().isShowing());
        RecyclerView grid = popup().getContentView().findViewById(R.id.recycler);
        Backend.await(() -> grid.getChildCount() == 5);
        grid.getChildAt(0).performClick();
        String picture = latest.replace(".html", ".png");
        assertEquals("SinaWeibo is not available: " + picture + " not shared", ShadowLog.getLogsForTag("ShareSDK").get(0).msg);

        // back on the screen, the paper is asked for again; unanswered, its progress bar ends
        View progress = paper.getView().findViewById(R.id.progress);
        screen.pause().stop();
        stalled(() -> {
            screen.restart();
            assertEquals(View.VISIBLE, progress.getVisibility());
            Backend.await(() -> progress.getVisibility() == View.GONE);
        });
    }
}
