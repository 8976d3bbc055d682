/*
 * Opens an article's details screen and taps each of the five share items in turn, then checks
 * from the ShareSDK log that each item handed the cover to its own platform. setUp starts the
 * backend, whose returned URL is the base for the cover path, and initialises MMKV before any
 * activity is built. Each round reopens the popup from the menu, waits for its five-item grid,
 * taps one item and checks that the popup has closed.
 */
package com.quadavex.media;

import static com.quadavex.media.Backend.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.ui.activity.NewsDetailActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each item of an article's share popup hands the article's picture to its ShareSDK platform. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The URL returned by Backend.start; the test swaps its /app/ segment for the cover file's
     * path.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = Backend.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachShareItemHandsTheArticlePictureToItsPlatformAndClosesThePopup() {
        // A base ending in /app/ turns into the same server's /files/cover_1.png.
        String cover = base.replace("/app/", "/files/cover_1.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("id", 1).putExtra("url", cover);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        Backend.await(() -> "城区新增三条公交线路 方便市民出行".contentEquals(detail.arcTitle.getText()));

        for (int item = 0; item < 5; item++) {
            // Idling the main looper lets the previous round's work finish before the menu is
            // tapped again.
            shadowOf(Looper.getMainLooper()).idle();
            detail.menu.performClick();
            PopupWindow popup = popup();
            RecyclerView grid = popup.getContentView().findViewById(R.id.recycler);
            Backend.await(() -> popup.isShowing() && grid.getChildCount() == 5);
            grid.getChildAt(item).performClick();
            assertFalse(popup.isShowing());
        }
        // the stand-in, a share service that can't be reached, answers each with an error, for which the code shows nothing
        List<String> shared = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ShareSDK")) {
            // Swapping the cover URL for the word cover keeps the expected messages free of the
            // server's address.
            shared.add(log.msg.replace(cover, "cover"));
        }
        assertEquals(Arrays.asList("SinaWeibo is not available: cover not shared", "QQ is not available: cover not shared",
                "Wechat is not available: cover not shared", "WechatMoments is not available: cover not shared",
                "WechatFavorite is not available: cover not shared"), shared);
    }
}
