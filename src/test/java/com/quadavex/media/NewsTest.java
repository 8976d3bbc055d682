package com.quadavex.media;

import static com.quadavex.media.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.entity.TagEditEntity;
import com.quadavex.media.qrcode.QRCodeActivity;
import com.quadavex.media.ui.activity.*;
import com.quadavex.media.ui.fragment.HomeFragment;
import com.quadavex.media.ui.fragment.NewsFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.store.AppPrefs;
import app.util.ImageJsBridge;

/** Home and news driven through their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private static String files;

    @BeforeClass
    public static void startServer() throws Exception {
        files = Backend.start().replace("/app/", "/files/");
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test: signs out, initializes the store, and through Backend.start makes
        // ButterKnife clicks work again after the previous test.
        Backend.signedOut();
    }

    @Test
    public void homeShowsTheServersChannelsAsTabsAndOpensSearchAndScan() {
        HomeFragment home = home();
        // The tabs are the server's channels, in the order the saved channel list keeps them.
        assertEquals(Arrays.asList("推荐", "本地", "时政", "民生", "文旅"), tabs(home));
        // The fifth saved channel is marked as liked, which is why it shows as a tab.
        assertTrue(AppPrefs.getInstance().getTagList().get(4).isLike());
        rows(page(home, 0).recyclerView, 11);
        opens(home.searchView, SearchActivity.class);
        // Scanning starts the scan screen only once storage and camera permissions are held, so
        // both are granted first.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        opens(home.imgScan, QRCodeActivity.class);
    }

    @Test
    public void channelEditMovesChannelsSavesThemAndHomeRebuildsItsTabs() {
        HomeFragment home = home();
        // Cleared so that the next recorded start is the one the edit button makes.
        shadowOf(app()).clearNextStartedActivities();
        click(home.editTag);
        // The edit screen is started for a result; this intent is the one the result is later
        // matched against.
        Intent toEdit = shadowOf(app()).getNextStartedActivityForResult().intent;
        // closed before the server's channels arrive, the saved channels stay as they were
        HomeTagEditActivity early = buildActivity(HomeTagEditActivity.class, toEdit).create().get();
        click(early.close);
        assertTrue(early.isFinishing());
        // Closing this early leaves all five saved channels in place.
        assertEquals(5, AppPrefs.getInstance().getTagList().size());
        HomeTagEditActivity edit = buildActivity(HomeTagEditActivity.class, toEdit).setup().get();
        rows(edit.myChannelList, 5);
        // Edit mode is what shows the close button on each of my channels.
        click(edit.edit);
        click(row(edit.myChannelList, "本地").findViewById(R.id.close));
        click(row(edit.myChannelList, "时政").findViewById(R.id.close));
        // Removing and then adding back 时政 moves it to the end of my channels.
        click(row(edit.otherChannelList, "时政").findViewById(R.id.item));
        click(edit.close);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        TagEditEntity last = AppPrefs.getInstance().getTagList().get(4);
        assertEquals("本地", last.getTitle());
        // The removed 本地 stays in the saved list as the fifth entry, only no longer liked, so it
        // gives no tab.
        assertFalse(last.isLike());

        // Delivers the edit screen's result to the main screen, as returning from it on a device
        // would, and home rebuilds its tabs from it.
        shadowOf(home.requireActivity()).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        List<String> chosen = Arrays.asList("推荐", "民生", "文旅", "时政");
        Backend.await(() -> chosen.equals(tabs(home)));
        // The tab strip is the TabLayout's first child; its child 3 is the tab 时政, now last.
        click(((ViewGroup) home.tabLayout.getChildAt(0)).getChildAt(3));
        Backend.await(() -> row(page(home, 3).recyclerView, "市委常委会召开会议") != null);
        // the next start reconciles the server's channels with the saved choice
        assertEquals(chosen, tabs(home()));
    }

    @Test
    public void newsListShowsBannersNoticesPagesAndOpensEachKindOfArticle() {
        NewsFragment list = page(home(), 0);
        RecyclerView rows = list.recyclerView;
        rows(rows, 11);
        // The banner and notices live in the adapter's header, not in the rows.
        View header = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayout();
        assertEquals(3, ((Banner) header.findViewById(R.id.banner)).getRealCount());
        ViewGroup notices = header.findViewById(R.id.notice_view);
        assertEquals(2, notices.getChildCount());
        // 14 articles: scrolled to its end the list brings page 2 with the last 4, then page 3 with none;
        // a pull down at its top brings page 1 again
        Backend.await(() -> rows.canScrollVertically(1));
        // Scrolling far past the end lands on the last row and triggers loading the next page.
        rows.scrollBy(0, 100_000);
        rows(rows, 15);
        Backend.await(() -> rows.canScrollVertically(1));
        rows.scrollBy(0, 100_000);
        toast("没有更多数据");
        // The empty third page adds nothing, so the count stays at 15.
        assertEquals(15, rows.getAdapter().getItemCount());

        // Each kind of article opens its own screen, and the id extra carries the article's id; a
        // link article passes its page address instead.
        assertEquals(91, id(row(rows, "我市召开新闻发布会"), NewsDetailActivity.class));
        assertEquals(2, id(row(rows, "图集：春日花海"), NewsPicActivity.class));
        assertEquals(files + "link_3.html", opens(row(rows, "外链：全市政务"), WebActivity.class).getStringExtra("url"));
        assertEquals(4, id(row(rows, "视频：老旧小区"), VideoDetailActivity.class));
        assertEquals(5, id(row(rows, "专题：聚焦乡村振兴"), SubjectActivity.class));
        assertEquals(1, id(notices.getChildAt(0), NewsDetailActivity.class));
        rows.scrollToPosition(0);
        // The pull only refreshes from the top, so the list must be unable to scroll up first.
        Backend.await(() -> !rows.canScrollVertically(-1));
        pull(list.refreshLayout, 300);
        // The refresh brings back page 1 alone, so the count drops from 15 to 11.
        rows(rows, 11);
    }

    @Test
    public void newsDetailShowsTheArticleAndLikeFavouriteCommentReachTheServer() {
        signIn("13800000002", "123456");
        // Set before the screen opens; the saved size of 20 is expected to show as a text zoom of
        // 150.
        AppPrefs.getInstance().setFontSize(20);
        NewsDetailActivity detail = detail(1);
        assertEquals("城区新增三条公交线路 方便市民出行", text(detail.arcTitle));
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("新开三条线路"));
        assertEquals(150, detail.webView.getSettings().getTextZoom());
        // Read before the click so the increment can be checked against the server's count.
        int likes = Integer.parseInt(text(detail.allLikeCount));
        click(detail.likeList);
        toast("点赞成功");
        assertEquals(String.valueOf(likes + 1), text(detail.allLikeCount));
        click(detail.collList);
        toast("收藏成功");
        click(detail.comment);
        send("公交方便多了");

        // the server kept them: a new visit shows the reader among the likers, and the states
        NewsDetailActivity again = detail(1);
        assertEquals(R.drawable.icon_like, drawable(again.likeIv));
        assertEquals(R.drawable.icon_coll, drawable(again.collIv));
        assertNotNull(row(again.likeListView, AppPrefs.getInstance().getLoginEntity().getNickName()));

        // read aloud once the app settings have chosen the voice: the speech stand-in has no service,
        // and the player closes with its error
        Backend.await(() -> field(again, "speechSynthesizer") != null);
        click(again.imgPlay);
        Backend.await(() -> ShadowToast.getTextOfLatestToast().contains("语音合成服务无法连接"));
        assertEquals(View.INVISIBLE, again.rlVoice.getVisibility());
        ((ImageJsBridge) shadowOf(again.webView).getJavascriptInterface("imagelistener")).openImage(files + "article_1_1.png");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newsDetailActionsAskALoggedOutReaderToLogIn() {
        // Article 8 with nobody signed in: each action opens the login screen instead of acting,
        // and the first shows the sign-in toast.
        NewsDetailActivity detail = detail(8);
        opens(detail.likeList, LoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        opens(detail.comment, LoginActivity.class);
        opens(detail.collList, LoginActivity.class);
    }

    @Test
    public void pictureArticleSwipesCaptionsAndTogglesLikeFavouriteComment() {
        signIn("13800000002", "123456");
        NewsPicActivity pic = picture(2);
        Backend.await(() -> pic.title.getText().length() > 0);
        assertEquals("图集：春日花海引游客", text(pic.titleTv));
        // currentPage and maxPage are separate views, so 1 and /3 join to 1/3.
        assertEquals("1/3", text(pic.currentPage) + text(pic.maxPage));
        assertEquals("郊野公园的郁金香进入盛花期。", text(pic.content));
        // Going to index 2 shows the third picture, so the counter reads 3 and the caption changes
        // with it.
        pic.viewPager.setCurrentItem(2, false);
        assertEquals("3", text(pic.currentPage));
        assertEquals("航拍下的花海如同彩色地毯。", text(pic.content));

        click(pic.likeList);
        toast("点赞成功");
        assertEquals(R.drawable.icon_like, drawable(pic.likeIv));
        click(pic.collList);
        toast("收藏成功");
        assertEquals(R.drawable.icon_coll, drawable(pic.collIv));
        click(pic.comment);
        send("花海真美");
        // The comment list is opened for article 2.
        assertEquals(2, id(pic.commentList, NewsCommentListActivity.class));

        NewsPicDetailActivity detail = buildActivity(NewsPicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsPicDetailActivity.class).putExtra("id", 2)).setup().get();
        Backend.await(() -> detail.banner.getRealCount() > 0);
        assertEquals(3, detail.banner.getRealCount());
    }

    @Test
    public void pictureArticleThatFailsShowsTheRetryPanelWhichAsksAgain() {
        NewsPicActivity pic = picture(999);
        // The missing article makes the screen show its retry panel together with the server's
        // error toast.
        Backend.await(() -> pic.retryLayout.getVisibility() == View.VISIBLE);
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
        // Counted before the retry, so a new toast after the click proves the article was asked
        // for again and failed again.
        int toasts = ShadowToast.shownToastCount();
        click(pic.retryLayout);
        Backend.await(() -> ShadowToast.shownToastCount() > toasts && pic.retryLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void articleActionsWithoutTheArticleDoNothing() {
        signIn("13800000002", "123456");
        // article 999 never arrives: share, like and favourite have nothing to act on
        NewsPicActivity pic = picture(999);
        click(pic.menu);
        click(pic.likeList);
        click(pic.collList);
        // Article 999 is missing, so the detail screen never gets a title; opened() is used rather
        // than detail(), which waits for one.
        NewsDetailActivity.start(app(), 999, files + "cover_999.png");
        NewsDetailActivity detail = opened(NewsDetailActivity.class);
        click(detail.menu);
        click(detail.likeList);
        click(detail.collList);
        click(detail.textAdd);
        // Opening comments needs only the id from the intent, so it still works without the
        // article.
        assertEquals(999, id(detail.commentList, NewsCommentListActivity.class));
        // None of the clicks above showed a popup, neither the share menu nor the comment box.
        assertEquals(null, popup());
        NewsPicDetailActivity pictures = buildActivity(NewsPicDetailActivity.class,
                new Intent(app(), NewsPicDetailActivity.class).putExtra("id", 999)).setup().get();
        click(pictures.likeList);
        click(pictures.collList);
        click(pictures.textAdd);
        assertEquals(999, id(pictures.commentList, NewsCommentListActivity.class));
    }

    @Test
    public void commentListShowsAnArticlesPassedCommentsOrItsEmptyView() {
        // Article 1 has approved comments on the server; article 9 has none and shows the empty
        // view.
        NewsCommentListActivity comments = reach(detail(1).commentList, NewsCommentListActivity.class);
        RecyclerView rows = comments.findViewById(R.id.recyclerView);
        Backend.await(() -> row(rows, "新线路正好经过我家门口。") != null);
        assertEquals("张三", text(row(rows, "新线路正好经过我家门口。").findViewById(R.id.userName)));
        NewsCommentListActivity none = reach(detail(9).commentList, NewsCommentListActivity.class);
        Backend.await(() -> none.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchPagesHitsHighlightsTheKeywordAndOpensAHit() {
        SearchActivity search = reach(home().searchView, SearchActivity.class);
        RecyclerView hits = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.edit_search)).setText("：");
        click(search.findViewById(R.id.tv_search));
        // 28 articles hold the keyword: 20, then 8
        rows(hits, 20);
        Backend.await(() -> hits.canScrollVertically(1));
        hits.scrollBy(0, 100_000);
        rows(hits, 28);
        Spanned title = (Spanned) ((TextView) row(hits, "图集：春日花海引游客").findViewById(R.id.title)).getText();
        // The highlight span starts at the keyword: in 图集：春日花海引游客 the colon comes after two
        // characters, at index 2.
        assertEquals(2, title.getSpanStart(title.getSpans(0, title.length(), ForegroundColorSpan.class)[0]));
        assertEquals(2, id(row(hits, "图集：春日花海引游客"), NewsPicActivity.class));
    }

    @Test
    public void searchHistoryKeepsKeywordsOnceAndRemovesOrClearsThem() {
        SearchActivity search = buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.edit_search);
        RecyclerView history = search.findViewById(R.id.rv_history);
        RecyclerView hits = search.findViewById(R.id.recyclerView);
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A repeated word is kept once, so three searches leave two history entries; 夜市 finds 1
        // article and 乡村 finds 3.
        for (String word : new String[]{"夜市", "乡村", "夜市"}) {
            box.setText(word);
            click(search.findViewById(R.id.tv_search));
            rows(hits, word.equals("夜市") ? 1 : 3);
        }
        // The history panel is shown once the search box is empty again.
        box.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals(2, history.getAdapter().getItemCount());

        // Deleting one entry leaves 乡村, and clicking that entry runs its search again.
        click(row(history, "夜市").findViewById(R.id.iv_delete));
        assertEquals(1, history.getAdapter().getItemCount());
        click(row(history, "乡村"));
        rows(hits, 3);
        box.setText("");
        // Clearing empties both the list and the saved history.
        click(search.findViewById(R.id.tv_clear));
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(AppPrefs.getInstance().getSearchHistory().isEmpty());
    }

    @Test
    public void subjectListsEachSectionsArticlesAndOpensThem() {
        SubjectActivity.start(app(), 5, "专题：聚焦乡村振兴", files + "cover_5.png");
        SubjectActivity subject = opened(SubjectActivity.class);
        assertEquals("专题：聚焦乡村振兴", text(subject.findViewById(R.id.title)));
        RecyclerView rows = subject.findViewById(R.id.recyclerView);
        rows(rows, 3);
        assertNotNull(row(rows, "特色种植让农民增收致富"));
        // The section buttons sit in the adapter's header; clicking one loads that section's
        // articles into the rows.
        ViewGroup sections = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayout().findViewById(R.id.ll_sections);
        assertEquals("生态宜居", text(sections.getChildAt(1)));
        click(sections.getChildAt(1));
        Backend.await(() -> row(rows, "村庄环境整治见成效") != null);
        // A picture article inside a subject opens the picture screen with its own id.
        assertEquals(63, id(row(rows, "图集：美丽乡村"), NewsPicActivity.class));
    }

    @Test
    public void webPagesShowLinksAndTheServersAgreementPages() {
        WebActivity.startWithImage(app(), files + "link_3.html", "办事指南", files + "cover_3.png");
        WebActivity web = opened(WebActivity.class);
        assertEquals("办事指南", text(web.findViewById(R.id.title)));
        // The page loads into the framework web view that sits inside the screen's web container.
        assertEquals(files + "link_3.html", inner(web).getUrl());
        click(web.findViewById(R.id.menuIv));
        assertTrue(popup().isShowing());

        AboutActivity about = buildActivity(AboutActivity.class).setup().get();
        String[][] pages = {{"用户协议", "欢迎使用新丝路客户端"}, {"隐私协议", "我们重视您的个人信息保护"}};
        int[] links = {R.id.tv_user_agreement, R.id.tv_privacy_agreement};
        // Each link of the about screen opens a page with its title, whose body the server's
        // agreement text fills in through loadDataWithBaseURL.
        for (int i = 0; i < 2; i++) {
            WebViewActivity page = reach(about.findViewById(links[i]), WebViewActivity.class);
            assertEquals(pages[i][0], text(page.findViewById(R.id.title)));
            Backend.await(() -> shadowOf(inner(page)).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(inner(page)).getLastLoadDataWithBaseURL().data.contains(pages[i][1]));
        }
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a main screen and waits until its home page exists, has a view and shows at least one
     * tab, which means the server's channels have arrived.
     */
    private static HomeFragment home() {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        HomeFragment[] home = {null};
        Backend.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null && !tabs((HomeFragment) f).isEmpty()) {
                    home[0] = (HomeFragment) f;
                }
            }
            return home[0] != null;
        });
        return home[0];
    }

    private static List<String> tabs(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        // Each child of the strip is read as a TextView, so a tab that is not one would fail the
        // cast in text().
        ViewGroup strip = (ViewGroup) home.tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(text(strip.getChildAt(i)));
        }
        return titles;
    }

    private static NewsFragment page(HomeFragment home, int index) {
        Fragment[] page = {null};
        // Waits until home's child fragment manager holds a page tagged f followed by the index,
        // and that page has a view.
        Backend.await(() -> (page[0] = home.getChildFragmentManager().findFragmentByTag("f" + index)) != null && page[0].getView() != null);
        return (NewsFragment) page[0];
    }

    /** A news detail opened the way the app opens one, once its article is shown. */
    private static NewsDetailActivity detail(int id) {
        // Opened through the screen's own start method, so the extras are the ones the app puts;
        // await then waits for the title to arrive from the server.
        NewsDetailActivity.start(app(), id, files + "cover_" + id + ".png");
        NewsDetailActivity detail = opened(NewsDetailActivity.class);
        Backend.await(() -> detail.arcTitle.getText().length() > 0);
        return detail;
    }

    private static NewsPicActivity picture(int id) {
        NewsPicActivity.start(app(), id, files + "cover_" + id + ".png");
        return opened(NewsPicActivity.class);
    }

    private static void send(String text) {
        // The comment box is the popup window shown last; the send click must lead to the success
        // toast.
        PopupWindow box = popup();
        ((EditText) box.getContentView().findViewById(R.id.et_comment)).setText(text);
        click(box.getContentView().findViewById(R.id.tv_send));
        toast("评论成功");
    }

    private static void rows(RecyclerView list, int count) {
        // Waits for exactly this many items, so a list that overshoots the count keeps waiting
        // until the timeout.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    private static int id(View view, Class<? extends Activity> type) {
        // Gives 0 if the started intent carries no id.
        return opens(view, type).getIntExtra("id", 0);
    }

    private static <T extends Activity> T reach(View view, Class<T> type) {
        return buildActivity(type, opens(view, type)).setup().get();
    }

    private static <T extends Activity> T opened(Class<T> type) {
        // Builds the screen from the intent started last, which must be of this type.
        return buildActivity(type, next(type)).setup().get();
    }

    /** The framework web view the X5 stand-in hands on to. */
    private static WebView inner(Activity screen) {
        // The web container's first child is the framework web view that receives the loads.
        return (WebView) ((ViewGroup) screen.findViewById(R.id.web_view)).getChildAt(0);
    }
}
