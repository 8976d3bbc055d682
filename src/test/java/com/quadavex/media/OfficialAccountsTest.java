/*
 * Drives the official-account screens under Robolectric: one test walks from the hub through the
 * hot-category browser, search, subscriptions and an account's article list, and two tests
 * exercise the article detail screen for an article that loads (id 91) and one that never does (id
 * 999). Screens are not navigated for real: the Intent a click starts is captured with next or
 * opens and handed to Robolectric.buildActivity to build the following screen. Each test starts
 * signed out, and tearDown logs out and puts the font size back to 14, so the login and text-size
 * changes made by the article test do not carry into later tests.
 */
package com.quadavex.media;

import static com.quadavex.media.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MyStarActivity;
import com.quadavex.media.ui.activity.NewsCommentListActivity;
import com.quadavex.media.ui.activity.OADetailsActivity;
import com.quadavex.media.ui.activity.OAHotActivity;
import com.quadavex.media.ui.activity.OANewsDetailsActivity;
import com.quadavex.media.ui.activity.OASearchActivity;
import com.quadavex.media.ui.activity.OfficialAccountsActivity;
import com.quadavex.media.ui.adapter.OAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.store.AppPrefs;

/** The official-account screens, down to one account article against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountsTest {

    @Before
    public void setUp() throws Exception {
        // Every test begins signed out; the ones that need an account call signIn themselves.
        Backend.signedOut();
    }

    @After
    public void tearDown() {
        // Drops the login that signIn leaves in the shared AppPrefs instance.
        AppPrefs.getInstance().logout();
        // Resets the size that textAdd raised; the assertion of 17 after one textAdd tap is
        // measured from this 14.
        AppPrefs.getInstance().setFontSize(14);
    }

    @Test
    public void hubOpensHotSearchStarAndAccountScreens() {
        OfficialAccountsActivity hub = Robolectric.buildActivity(OfficialAccountsActivity.class).setup().get();
        // The hot grid is filled after setup returns, so the test waits for its six cells before
        // clicking one.
        Backend.await(() -> hub.rvHot.getChildCount() == 6);

        // a hot category opens the browser with that category preselected
        clickRow(hub.rvHot, 2);
        // Row 2 must start OAHotActivity with that category's name as the name extra.
        Intent hotIntent = next(OAHotActivity.class);
        assertEquals("厅局", hotIntent.getStringExtra("name"));
        OAHotActivity hot = Robolectric.buildActivity(OAHotActivity.class, hotIntent).setup().get();
        List<OAEntity> left = ((OAdapter) hot.rvLeft.getAdapter()).getData();
        // Only the left-list entry at index 2, the category clicked on the hub, may be checked;
        // every other entry must be unchecked, and the entry's name is the failure message.
        for (int i = 0; i < left.size(); i++) {
            assertEquals(left.get(i).getName(), i == 2, left.get(i).isCheck());
        }
        // The right list belongs to the preselected category and also arrives later.
        Backend.await(() -> hot.rvRight.getChildCount() > 0);

        // search: an empty query asks for a name, a name shows the list
        OASearchActivity search = Robolectric.buildActivity(OASearchActivity.class, opens(hot.tvRight, OASearchActivity.class)).setup().get();
        // With the edit text still empty the tap only toasts a prompt.
        click(search.imgSearch);
        assertEquals("请输入公众号名称", ShadowToast.getTextOfLatestToast());
        search.editSearch.setText("示例");
        click(search.imgSearch);
        assertEquals(View.VISIBLE, search.rvSearch.getVisibility());
        // The server's answer for this name holds 8 accounts; the subscription list below is
        // expected to hold 8 as well.
        assertEquals(8, search.rvSearch.getAdapter().getItemCount());

        // my subscriptions
        MyStarActivity star = Robolectric.buildActivity(MyStarActivity.class, opens(hub.findViewById(R.id.tv_my_add), MyStarActivity.class)).setup().get();
        assertEquals(8, star.recyclerView.getAdapter().getItemCount());

        // a section title opens the account, whose rows open article 91
        Backend.await(() -> hub.rvNewList.getChildCount() == 3);
        // The title row of the second section, not a list row, is what opens the account screen.
        View sectionTitle = hub.rvNewList.getChildAt(1).findViewById(R.id.rl_title_item);
        OADetailsActivity account = Robolectric.buildActivity(OADetailsActivity.class, opens(sectionTitle, OADetailsActivity.class)).setup().get();
        Backend.await(() -> account.recyclerView.getChildCount() == 4);
        // Row 3 of the account's four rows must open article 91, the same id the next test opens
        // directly.
        clickRow(account.recyclerView, 3);
        Intent article = next(OANewsDetailsActivity.class);
        assertEquals(91, article.getIntExtra("id", -1));
    }

    @Test
    public void articleLoadsAndItsActionsReachTheServer() throws Exception {
        // Built straight from an Intent with id 91 and an empty url extra, skipping the list
        // screens.
        OANewsDetailsActivity detail = Robolectric.buildActivity(OANewsDetailsActivity.class,
                new Intent().setClassName("com.quadavex.media", OANewsDetailsActivity.class.getName())
                        .putExtra("id", 91).putExtra("url", "")).setup().get();
        // The title arrives from the server after setup; contentEquals compares the shown
        // CharSequence without converting it to a String.
        Backend.await(() -> "我市召开新闻发布会 介绍今年民生实事进展".contentEquals(detail.arcTitle.getText()));
        assertEquals("二十项民生实事已完成过半", detail.arcSubTitle.getText().toString());

        // text size is stored for the detail pages
        click(detail.textAdd);
        // The size is read back from AppPrefs rather than the screen, so the tap must have stored
        // it, not just restyled the text.
        assertEquals(17, AppPrefs.getInstance().getFontSize());

        // like is behind the login gate
        opens(detail.likeList, LoginActivity.class);

        signIn("13800000001", "123456");
        // The count is captured as text before the tap so the wait below can detect any change.
        String likes = detail.allLikeCount.getText().toString();
        click(detail.likeList);
        Backend.await(() -> !likes.contentEquals(detail.allLikeCount.getText()));
        // Only a difference of exactly one is required, so the tap may add or remove a like
        // depending on the account's earlier state; for example 12 may become 13 or 11.
        assertEquals(Math.abs(Integer.parseInt(likes) - Integer.parseInt(detail.allLikeCount.getText().toString())), 1);

        click(detail.collList);
        toast("收藏成功");
        // The favourite icon is compared by resource id after the success toast.
        assertEquals(R.drawable.icon_coll, drawable(detail.collIv));

        // comment through the input popup
        click(detail.comment);
        // popup() must now give the comment input window opened by the tap above.
        PopupWindow input = popup();
        assertTrue(input.isShowing());
        ((EditText) input.getContentView().findViewById(R.id.et_comment)).setText("发布会内容很实在");
        click(input.getContentView().findViewById(R.id.tv_send));
        toast("评论成功");
        // Sending a comment closes the input window once the success toast has appeared.
        assertFalse(input.isShowing());

        // The comment list is opened with the same article id taken from the intent.
        assertEquals(91, opens(detail.commentList, NewsCommentListActivity.class).getIntExtra("id", -1));

        // read aloud: the speech stand-in has no cloud and reports its error
        detail.imgPlay.performClick();
        assertEquals(View.VISIBLE, detail.rlVoice.getVisibility());
        // Waiting for the voice bar to hide marks the synthesis attempt as over before the toast
        // is read.
        Backend.await(() -> detail.rlVoice.getVisibility() != View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("语音合成服务无法连接"));

        // share opens the share grid
        click(detail.imgRight);
        PopupWindow share = popup();
        // After the share tap popup() must give a window other than the comment input.
        assertNotEquals(input, share);
        assertTrue(share.isShowing());
    }

    @Test
    public void articleActionsBeforeTheArticleArrivesDoNothing() throws Exception {
        // Signed in first, so like and favourite are blocked only by the missing article, not by
        // the login gate.
        signIn("13800000001", "123456");
        // article 999 never arrives: share, read aloud, like and favourite have nothing to act on
        OANewsDetailsActivity detail = Robolectric.buildActivity(OANewsDetailsActivity.class,
                new Intent().setClassName("com.quadavex.media", OANewsDetailsActivity.class.getName())
                        .putExtra("id", 999).putExtra("url", "")).setup().get();
        // Each action is tapped while no article has arrived; the test only needs none of them to
        // throw and, below, no popup to exist.
        click(detail.imgRight);
        click(detail.imgPlay);
        click(detail.likeList);
        click(detail.collList);
        click(detail.textAdd);
        // The comment list needs only the id from the intent, so it still opens, with 999.
        assertEquals(999, opens(detail.commentList, NewsCommentListActivity.class).getIntExtra("id", -1));
        // No window at all may have been shown by the share tap or any other action.
        assertEquals(null, popup());
    }

    private static void clickRow(RecyclerView list, int position) {
        // Looks the row up by adapter position, which needs the row to be laid out; a null holder
        // fails with the position in the message.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        click(holder.itemView);
    }
}
