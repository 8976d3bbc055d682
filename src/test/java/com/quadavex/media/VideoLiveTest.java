/*
 * Exercises the video tab, video detail, playback and live screens in Robolectric against the
 * server whose address Backend.start returns once per class. Expected file URLs are built from
 * that address by replacing "/app/" with "/files/…", so they track whatever address the server
 * gets. Backend.signedOut runs before each test, so a login made in one test does not carry into
 * the next. Steps wrapped in stalled run while the server does not answer and check that dialogs
 * and refresh spinners end on their own. The helpers item and lives find the current child
 * fragment, openVideo waits until a detail screen has loaded its title, and surfaceHolders counts
 * who holds a player view's surface.
 */
package com.quadavex.media;

import static com.quadavex.media.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.ui.activity.LiveActivity;
import com.quadavex.media.ui.activity.LiveDetailsActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.PlayVideoActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.ui.adapter.LiveContentAdapter;
import com.quadavex.media.ui.fragment.LiveFragment;
import com.quadavex.media.ui.fragment.VideoFragment;
import com.quadavex.media.ui.fragment.VideoItemFragment;
import com.quadavex.media.widget.player.MyPlayerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Video tab, video detail, playback and live, driven through their screens against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveTest {

    /**
     * Holds the address returned by Backend.start; every expected URL is derived from it by
     * replacing its "/app/" part.
     */
    private static String base;

    /** Before the app is made, so its start reads the stand-in's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        base = Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts logged out; the first like tap in the detail test relies on this to
        // reach the login screen.
        Backend.signedOut();
    }

    @Test
    public void videoTabShowsTypesPagesOnceAndOpensTheDetail() {
        VideoFragment video = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), "视频", VideoFragment.class);
        // The server gives three video types; the pager adapter exists before they arrive, so the
        // count is part of the wait.
        Backend.await(() -> video.viewPager.getAdapter() != null && video.viewPager.getAdapter().getItemCount() == 3);
        assertTrue(texts(video.tabLayout).contains("纪录片"));

        // A first page holds 10 videos.
        Backend.await(() -> item(video) != null && item(video).recyclerView.getAdapter() != null
                && item(video).recyclerView.getAdapter().getItemCount() == 10);
        VideoItemFragment first = item(video);
        // 12 videos of the first type: scrolled to its end the list brings page 2 with the last 2, then page 3 with none
        Backend.await(() -> first.recyclerView.canScrollVertically(1));
        // A scroll far past the content lands at the bottom, which asks for the next page.
        first.recyclerView.scrollBy(0, 100_000);
        Backend.await(() -> first.recyclerView.getAdapter().getItemCount() == 12);
        Backend.await(() -> first.recyclerView.canScrollVertically(1));
        first.recyclerView.scrollBy(0, 100_000);
        // Page 3 comes back empty and ends with this toast, and the count stays at 12.
        Backend.await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, first.recyclerView.getAdapter().getItemCount());

        first.recyclerView.scrollToPosition(0);
        // After scrolling back to the top, child 0 is the first video, id 70.
        Backend.await(() -> !first.recyclerView.canScrollVertically(-1));
        Intent next = opens(first.recyclerView.getChildAt(0), VideoDetailActivity.class);
        assertEquals(70, next.getIntExtra("id", 0));
        // The list passes a full cover URL, unlike openVideo, which passes only a file name.
        assertEquals(base.replace("/app/", "/files/cover_70.png"), next.getStringExtra("cover"));
    }

    @Test
    public void videoTabEndsItsLoadingAndRefreshWhenTheServerDoesNotAnswer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the nav bar so the "视频" tab exists before the server is stalled.
        Backend.await(() -> !withText(main.navBarRoot, "视频").isEmpty());
        // A one-element array lets the lambda hand the fragment out of stalled.
        VideoFragment[] video = {null};
        stalled(() -> {
            video[0] = tab(main, "视频", VideoFragment.class);
            Backend.await(() -> video[0].retryLayout.getVisibility() == View.VISIBLE);
            click(video[0].retryLayout);
            // The retry tap shows a loading dialog; it must close even though no answer comes.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            Backend.await(() -> !loading.isShowing());
        });
        // Outside stalled the server answers again, so this retry loads the first page of 10.
        click(video[0].retryLayout);
        Backend.await(() -> item(video[0]) != null && item(video[0]).recyclerView.getAdapter().getItemCount() == 10);
        VideoItemFragment first = item(video[0]);
        stalled(() -> {
            // A positive drag pulls down to refresh; the drag of -300 further on pulls up to load
            // more.
            pull(first.refreshLayout, 300);
            assertTrue(spins(first.refreshLayout));
            Backend.await(() -> !spins(first.refreshLayout));
        });
    }

    @Test
    public void videoDetailShowsTheArticleAndLikesFavouritesCommentsBehindLogin() throws Exception {
        VideoDetailActivity detail = openVideo(41).get();
        assertEquals("民生视频：社区食堂开进家门口", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.arcTime)).getText().toString().startsWith("新丝路融媒"));
        assertEquals("社区食堂为老年人提供实惠可口的饭菜。", ((TextView) detail.findViewById(R.id.content)).getText().toString().trim());

        // logged out: like opens the login screen
        detail.findViewById(R.id.likeList).performClick();
        // While logged out the like tap starts LoginActivity and does not send a like.
        next(LoginActivity.class);

        signIn("13800000002", "123456");
        // Reopened after signing in, so the screen reads the new login state.
        detail = openVideo(41).get();
        detail.findViewById(R.id.likeList).performClick();
        toast("点赞成功");
        assertEquals(R.drawable.icon_like, drawable(detail.findViewById(R.id.likeIv)));
        detail.findViewById(R.id.collList).performClick();
        toast("收藏成功");
        assertEquals(R.drawable.icon_coll, drawable(detail.findViewById(R.id.collIv)));

        detail.findViewById(R.id.comment).performClick();
        PopupWindow box = popup();
        ((EditText) box.getContentView().findViewById(R.id.et_comment)).setText("好视频");
        box.getContentView().findViewById(R.id.tv_send).performClick();
        toast("评论成功");

        // the server kept both: a new visit shows them, and a second tap takes the praise back
        VideoDetailActivity again = openVideo(41).get();
        assertEquals(R.drawable.icon_like, drawable(again.findViewById(R.id.likeIv)));
        assertEquals(R.drawable.icon_coll, drawable(again.findViewById(R.id.collIv)));
        again.findViewById(R.id.likeList).performClick();
        toast("已取消点赞");
        assertEquals(R.drawable.icon_like_nomal, drawable(again.findViewById(R.id.likeIv)));
    }

    @Test
    public void videoPlaysThroughItsMachinePausesWhenTheScreenStopsAndKeepsItsOwnSurface() throws Exception {
        ActivityController<VideoDetailActivity> first = openVideo(41);
        // the detail screen keeps its player to itself
        SimpleExoPlayer player = (SimpleExoPlayer) field(first.get(), "exoPlayer");
        assertEquals(base.replace("/app/", "/files/video_41.mp4"), player.getCurrentMediaItem().playbackProperties.uri.toString());
        // the server's clip is read: its length becomes known
        Backend.await(() -> player.getDuration() == 2000);
        first.get().findViewById(R.id.play).performClick();
        assertEquals(View.GONE, first.get().findViewById(R.id.cover).getVisibility());
        assertTrue(player.getPlayWhenReady());
        first.pause().stop();
        // Stopping the screen clears playWhenReady, which pauses playback.
        assertFalse(player.getPlayWhenReady());

        // a second video opened and closed over it: the first screen's surface, made again, is held
        // by its own view and player only, not by the second's released player
        openVideo(4).pause().stop().destroy();
        first.restart().resume();
        MyPlayerView view = first.get().findViewById(R.id.player);
        // Recreating the surface is done by hand here, which calls the view's callback as the
        // platform would.
        view.surfaceCreated(((SurfaceView) view.getChildAt(0)).getHolder());
        // 2 = the view itself plus the first screen's player; a third holder would be the second
        // screen's released player.
        assertEquals(2, surfaceHolders(view));
    }

    @Test
    public void playVideoPlaysAUriTogglesFullscreenAndClosesWithoutOne() {
        PlayVideoActivity none = Robolectric.buildActivity(PlayVideoActivity.class, new Intent()).setup().get();
        // Without a data URI the screen finishes at once and never creates a player.
        assertTrue(none.isFinishing());
        assertNull(PlayVideoActivity.getPlayer(none));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .setData(Uri.parse(base.replace("/app/", "/files/video_4.mp4")));
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        SimpleExoPlayer player = PlayVideoActivity.getPlayer(play);
        assertNotNull(player);
        // As above, the view plus this screen's player.
        assertEquals(2, surfaceHolders(play.player));
        Backend.await(() -> player.getDuration() == 2000);

        play.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        play.onBackPressed();
        // Back from fullscreen only returns to portrait; the screen stays open.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertFalse(play.isFinishing());
        play.close.performClick();
        assertTrue(play.isFinishing());
        // lets ButterKnife's click debounce clear before the next test
        shadowOf(Looper.getMainLooper()).idle();

        // left while the clip still buffers: once ready it stays paused
        PlayVideoActivity left = Robolectric.buildActivity(PlayVideoActivity.class, intent).create().start().resume().pause().stop().get();
        SimpleExoPlayer buffering = PlayVideoActivity.getPlayer(left);
        Backend.await(() -> buffering.getPlaybackState() == Player.STATE_READY);
        assertFalse(buffering.getPlayWhenReady());
    }

    @Test
    public void liveTabsListLivesWithBannersAndOpenDetailsOrTheLink() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // Two live types; as with the video tab, the item count is part of the wait.
        Backend.await(() -> live.viewPager.getAdapter() != null && live.viewPager.getAdapter().getItemCount() == 2);
        assertTrue(texts(live.tabLayout).contains("活动直播"));
        Backend.await(() -> lives(live, 0) != null && lives(live, 0).recyclerView.getAdapter() != null
                && lives(live, 0).recyclerView.getAdapter().getItemCount() == 3);
        LiveFragment first = lives(live, 0);
        assertEquals(View.VISIBLE, first.bannerLive.getVisibility());
        Backend.await(() -> first.recyclerView.getChildCount() > 0);
        assertEquals("直播中", ((TextView) first.recyclerView.getChildAt(0).findViewById(R.id.tv_live_state)).getText().toString());

        first.recyclerView.getChildAt(0).performClick();
        Intent next = next(LiveDetailsActivity.class);
        // The first live of the first type has id 1, and its title travels as "liveTitle".
        assertEquals(1, next.getIntExtra("id", 0));
        assertEquals("市政府新闻发布会图文直播", next.getStringExtra("liveTitle"));

        // the second type's first live is a "cloud" live: its link opens in the web screen
        live.viewPager.setCurrentItem(1, false);
        // setCurrentItem without smooth scroll shows page 1 at once; its rows still load
        // asynchronously.
        Backend.await(() -> lives(live, 1) != null && lives(live, 1).recyclerView.getAdapter().getItemCount() == 2
                && lives(live, 1).recyclerView.getChildCount() > 0);
        assertEquals("现场云", ((TextView) lives(live, 1).recyclerView.getChildAt(0).findViewById(R.id.tv_live_state)).getText().toString());
        lives(live, 1).recyclerView.getChildAt(0).performClick();
        Intent web = next(WebActivity.class);
        assertEquals(base.replace("/app/", "/files/live_4.html"), web.getStringExtra("url"));

        // a load-more the server does not answer ends with its footer
        LiveFragment second = lives(live, 1);
        stalled(() -> {
            // A negative drag pulls up, which asks for more items.
            pull(second.refreshLayout, -300);
            assertTrue(spins(second.refreshLayout));
            Backend.await(() -> !spins(second.refreshLayout));
        });

        // a server with no live types answers an empty list: the screen shows no tab
        live.showTabs(new ArrayList<>());
        assertEquals(0, live.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void liveDetailsShowRowsOnceRefreshOnTheTimerAndOpenTheirPictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class)
                .putExtra("id", 1).putExtra("liveTitle", "市政府新闻发布会图文直播").putExtra("liveSource", "市政府新闻办").putExtra("createDateStr", "2024-06-01");
        LiveDetailsActivity details = Robolectric.buildActivity(LiveDetailsActivity.class, intent).setup().get();
        assertEquals("市政府新闻发布会图文直播", details.tvLiveName.getText().toString());
        LiveContentAdapter rows = (LiveContentAdapter) details.recyclerView.getAdapter();
        // Page 1 of the live rows holds 10 entries.
        Backend.await(() -> rows.getItemCount() == 10);
        assertEquals(10, ids(rows).size());
        assertTrue(ids(rows).contains(12));

        // the timer reloads page 1 after 10 s: the rows are replaced, none twice
        LiveContentEntity before = rows.getData().get(0);
        // Moving the main looper's clock 10 s forward fires the reload timer without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Backend.await(() -> rows.getData().get(0) != before);
        assertEquals(10, rows.getItemCount());
        // Ten distinct ids after the reload show page 1 replaced the rows instead of being
        // appended to them.
        assertEquals(10, ids(rows).size());

        // a picture in a row opens the viewer over the pictures of the rows (ids 9 and 5 on page 1)
        Backend.await(() -> details.recyclerView.getChildCount() > 0);
        View row = details.recyclerView.getChildAt(0);
        // The row's WebView registers its picture handler under "imagelistener"; calling openImage
        // directly stands for a tap inside the page.
        Object bridge = shadowOf((WebView) row.findViewById(R.id.web_view)).getJavascriptInterface("imagelistener");
        ((app.util.ImageJsBridge) bridge).openImage(base.replace("/app/", "/files/live_1_4.png"));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // "2/2" means the opened picture is the second of the two pictures in the viewer.
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("2/2"));

        // a link in a row opens the web screen, which shows the linked page's own title
        WebView rowWeb = row.findViewById(R.id.web_view);
        // Calling shouldOverrideUrlLoading directly stands for a tap on a link inside the row.
        shadowOf(rowWeb).getWebViewClient().shouldOverrideUrlLoading(rowWeb, base.replace("/app/", "/files/live_4.html"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next(WebActivity.class)).setup().get();
        // The web screen's web_view is a container whose first child is the WebView.
        WebView pageWeb = (WebView) ((ViewGroup) page.findViewById(R.id.web_view)).getChildAt(0);
        // The page title reaches the screen only through the chrome client, so it is delivered
        // here directly.
        shadowOf(pageWeb).getWebChromeClient().onReceivedTitle(pageWeb, "全民健身运动会开幕式");
        assertEquals("全民健身运动会开幕式", text(page, R.id.title));
        details.ivBack.performClick();
        assertTrue(details.isFinishing());
        // Runs pending main-thread work so the back tap's effects end inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Set<Integer> ids(LiveContentAdapter rows) {
        // A set drops repeated ids, so its size counts distinct rows: 10 rows with 10 ids have no
        // duplicates.
        Set<Integer> ids = new HashSet<>();
        for (LiveContentEntity e : rows.getData()) {
            ids.add(e.getId());
        }
        return ids;
    }

    private static VideoItemFragment item(VideoFragment video) {
        for (Fragment f : video.getChildFragmentManager().getFragments()) {
            // A child fragment counts only once its view and list exist, so callers keep waiting
            // while it is still being created.
            if (f instanceof VideoItemFragment && f.getView() != null && ((VideoItemFragment) f).recyclerView != null) {
                return (VideoItemFragment) f;
            }
        }
        return null;
    }

    private static LiveFragment lives(LiveActivity live, int index) {
        for (Fragment f : live.getSupportFragmentManager().getFragments()) {
            // ViewPager2's adapter tags its fragments "f" plus the item id, and here the id is the
            // position.
            if (f instanceof LiveFragment && ("f" + index).equals(f.getTag())) {
                // Returns null until the fragment's view exists, so the caller's await keeps
                // trying.
                return f.getView() != null ? (LiveFragment) f : null;
            }
        }
        return null;
    }

    private static ActivityController<VideoDetailActivity> openVideo(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("id", id).putExtra("cover", "cover_" + id + ".png");
        ActivityController<VideoDetailActivity> detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        TextView title = detail.get().findViewById(R.id.title);
        // A non-empty title shows the server's answer has been applied, so callers can read the
        // article fields and the player.
        Backend.await(() -> title.getText().length() > 0);
        return detail;
    }

    /** How many hold the surface of a playback view: the view itself and each player drawing on it. */
    private static int surfaceHolders(MyPlayerView view) {
        // Each SurfaceHolder callback is one holder, so the count covers the view and every player
        // drawing on it.
        return shadowOf((SurfaceView) view.getChildAt(0)).getFakeSurfaceHolder().getCallbacks().size();
    }
}
