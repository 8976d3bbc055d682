package com.quadavex.media;

import static com.quadavex.media.Backend.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J36: the share popup of an article, each item through its SDK (WeChat served, Weibo and QQ stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private String base;

    @Before
    public void setUp() throws Exception {
        base = Backend.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachShareItemHandsTheArticleToItsPlatformAndClosesThePopup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("id", 1).putExtra("url", base.replace("/app/", "/files/cover_1.png"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        Backend.await(() -> "城区新增三条公交线路 方便市民出行".contentEquals(detail.arcTitle.getText()));
        int toasts = ShadowToast.shownToastCount();

        // Weibo: the message goes out once the cover is loaded as its thumbnail; the stand-in has no client
        RecyclerView grid = openShare(detail);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_share_title)).getText().toString());
        }
        assertEquals(Arrays.asList("新浪", "QQ", "微信", "微信朋友圈", "微信收藏"), names);
        tap(grid, 0);
        Backend.await(() -> !ShadowLog.getLogsForTag("WeiboSDK").isEmpty());
        assertEquals("Weibo is not available: share not sent", ShadowLog.getLogsForTag("WeiboSDK").get(0).msg);

        // QQ: the stand-in reports an error, for which the code shows nothing
        tap(openShare(detail), 1);

        // WeChat chat, moments and favourites through the served SDK: no WeChat here, it refuses each request
        for (int item = 2; item <= 4; item++) {
            int sent = item - 1;
            tap(openShare(detail), item);
            Backend.await(() -> wechatRefusals() == sent);
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    private static RecyclerView openShare(NewsDetailActivity detail) {
        shadowOf(Looper.getMainLooper()).idle();
        detail.menu.performClick();
        RecyclerView grid = popup().getContentView().findViewById(R.id.recycler);
        Backend.await(() -> popup().isShowing() && grid.getChildCount() == 5);
        return grid;
    }

    /** Taps a share item: every tap closes the popup. */
    private static void tap(RecyclerView grid, int item) {
        PopupWindow shown = popup();
        grid.getChildAt(item).performClick();
        assertFalse(shown.isShowing());
    }

    private static long wechatRefusals() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.startsWith("sendReq failed")).count();
    }
}
