package com.quadavex.media;

import static com.quadavex.media.Backend.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.fragment.PaperFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.http.ServiceFactory;
import app.store.ApiRepository;
import server.AppServer;

/**
 * J35 and J36: the newspaper page of the main screen (nav module 4) shows the latest paper in its
 * web view, back walks that web view first, and share opens the share grid whose items share
 * through their platforms.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperTest {

    private AppServer withPaperModule;

    /** The start's module list (1, 2, 3, 16, 5) with the newspaper module 4 after the video tab. */
    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        // the app's repository keeps the stand-in every other test uses
        Backend.start();
        ApiRepository.getInstance();
        Path seed = Paths.get("stubs/server/data.json");
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject paper = new JsonObject();
        paper.addProperty("id", 4);
        paper.addProperty("moduleName", "报纸");
        paper.addProperty("appModuleIcon", "{base}/files/icon_paper.png");
        paper.addProperty("appModuleSelectIcon", "{base}/files/icon_paper_sel.png");
        db.getAsJsonArray("modules").add(paper);
        Path dir = Files.createTempDirectory("paper-seed");
        try (java.util.stream.Stream<Path> files = Files.list(seed.getParent())) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Files.copy(f, dir.resolve(f.getFileName().toString()));
            }
        }
        Path copy = dir.resolve("data.json");
        Files.write(copy, db.toString().getBytes(StandardCharsets.UTF_8));
        withPaperModule = AppServer.start(0, copy.toString());
        ServiceFactory.getInstance().init(withPaperModule.baseUrl(), 5);
    }

    @After
    public void tearDown() throws Exception {
        ServiceFactory.getInstance().init(Backend.start(), 5);
        if (withPaperModule != null) {
            withPaperModule.stop();
        }
    }

    @Test
    public void paperTabShowsLatestPaperBackWalksItsPagesAndShareOpensTheGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> main.navBarRoot.getChildCount() == 6);
        View paperTab = null;
        for (int i = 0; i < main.navBarRoot.getChildCount(); i++) {
            LinearLayout item = (LinearLayout) main.navBarRoot.getChildAt(i);
            if ("报纸".contentEquals(((TextView) item.getChildAt(1)).getText())) {
                paperTab = item;
            }
        }
        assertNotNull(paperTab);
        paperTab.performClick();

        PaperFragment paper = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PaperFragment) {
                paper = (PaperFragment) f;
            }
        }
        assertNotNull("the switch builds the paper page for module 4", paper);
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

        // share: the share info of the shown page fills the share grid
        shadowOf(Looper.getMainLooper()).idle();
        paper.getView().findViewById(R.id.iv_share).performClick();
        Backend.await(() -> popup() != null && popup().isShowing());
        RecyclerView grid = popup().getContentView().findViewById(R.id.recycler);
        Backend.await(() -> grid.getChildCount() == 5);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_share_title)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("新浪", "QQ", "微信", "微信朋友圈", "微信收藏"), names);

        // QQ: the QQ stand-in has no client, reports an error, and no success is shown
        PopupWindow shown = popup();
        grid.getChildAt(1).performClick();
        assertFalse(shown.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat through the served SDK: no WeChat installed here, the popup closes all the same
        // (the share button takes one tap a second)
        Thread.sleep(1100);
        paper.getView().findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.await(() -> popup() != shown && popup().isShowing());
        RecyclerView grid2 = popup().getContentView().findViewById(R.id.recycler);
        Backend.await(() -> grid2.getChildCount() == 5);
        PopupWindow second = popup();
        grid2.getChildAt(2).performClick();
        assertFalse(second.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
