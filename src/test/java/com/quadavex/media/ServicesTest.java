/*
 * Drives the services screens under Robolectric. Each test builds an activity and calls
 * Backend.await until data from the backend is bound into its views. It then clicks views and
 * checks the next started intent, a toast, a popup or view text. setUp calls Backend.signedOut
 * before every test, so tests that submit as a user call signIn themselves. The helpers at the
 * bottom open an event's details once its address has loaded, collect shown posters, scroll a list
 * in steps, find a question row by its title and gather check boxes in view order.
 */
package com.quadavex.media;

import static com.quadavex.media.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.ui.activity.ActivityDetailsActivity;
import com.quadavex.media.ui.activity.ActivityMainActivity;
import com.quadavex.media.ui.activity.EventNotificationActivity;
import com.quadavex.media.ui.activity.LiveActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.MyActivityListActivity;
import com.quadavex.media.ui.activity.OfficialAccountsActivity;
import com.quadavex.media.ui.activity.PoliticalSituationActivity;
import com.quadavex.media.ui.activity.PoliticalSituationDetailsActivity;
import com.quadavex.media.ui.activity.QuickNavigationActivity;
import com.quadavex.media.ui.activity.SquareActivity;
import com.quadavex.media.ui.activity.SurveyActivity;
import com.quadavex.media.ui.activity.WebServerViewActivity;
import com.quadavex.media.ui.fragment.AppTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Services tab: quick navigation, events with sign-up, survey, political figures and the
 * service square, driven through their screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Runs before each test, so every test starts from the state Backend.signedOut sets; a login
     * made in one test, such as the sign-up test, has to be repeated in any test that needs it.
     */
    @Before
    public void setUp() throws Exception {
        Backend.signedOut();
    }

    @Test
    public void servicesTabAndQuickNavigationOpenTheirScreens() {
        // The tab is reached by building MainActivity and selecting the tab titled 服务; the
        // fragment's view is the root that each entry id below is looked up in.
        View tab = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), "服务", AppTabFragment.class).getView();
        opens(tab.findViewById(R.id.ll_live), LiveActivity.class);
        opens(tab.findViewById(R.id.ll_square_num), SquareActivity.class);
        opens(tab.findViewById(R.id.ll_activity), ActivityMainActivity.class);
        opens(tab.findViewById(R.id.ll_survey), SurveyActivity.class);
        opens(tab.findViewById(R.id.ll_political_situation), PoliticalSituationActivity.class);

        // The quick navigation screen reuses several of the tab's ids, and its ll_masses_num entry
        // leads to the official accounts list.
        Activity nav = Robolectric.buildActivity(QuickNavigationActivity.class).setup().get();
        opens(nav.findViewById(R.id.ll_live), LiveActivity.class);
        opens(nav.findViewById(R.id.ll_activity), ActivityMainActivity.class);
        opens(nav.findViewById(R.id.ll_survey), SurveyActivity.class);
        opens(nav.findViewById(R.id.ll_political_situation), PoliticalSituationActivity.class);
        opens(nav.findViewById(R.id.ll_masses_num), OfficialAccountsActivity.class);
    }

    @Test
    public void eventListFiltersByStatusAndOpensTheDetail() {
        ActivityMainActivity list = Robolectric.buildActivity(ActivityMainActivity.class).setup().get();
        // posters counts only shown image views inside banner3, so this wait ends once the first
        // events are bound and laid out; the empty-data label must then be hidden.
        Backend.await(() -> !posters(list).isEmpty());
        assertEquals(View.GONE, list.tvEmptyData.getVisibility());

        // img_right opens the filter dialog, and the status rows appear only after the filter
        // options arrive, hence the wait before the 报名中 row is picked and confirmed.
        click(list.findViewById(R.id.img_right));
        Backend.await(() -> !withText(list.rvFiltrate, "报名中").isEmpty());
        click(row(list.rvFiltrate, "报名中"));
        click(list.findViewById(R.id.tv_confirm));
        // two seed events are open for sign-up
        Backend.await(() -> list.banner3.getRealCount() == 2);
        // The banner texts must include the open status and exclude the not-yet-open one, so the
        // list itself was filtered and not just its count.
        assertTrue(texts(list.banner3).contains("报名中"));
        assertFalse(texts(list.banner3).contains("报名未开始"));

        click(list.findViewById(R.id.img_right));
        // Reset alone reloads the unfiltered list, so the count goes from 2 back to 6 without a
        // confirm.
        click(list.findViewById(R.id.tv_reset));
        Backend.await(() -> list.banner3.getRealCount() == 6);
        // confirm after a reset keeps the reset's choice
        click(list.findViewById(R.id.img_right));
        click(list.findViewById(R.id.tv_confirm));
        // Waiting for the dialog to close makes sure the confirm was handled before the count is
        // read; if confirm replayed the earlier status choice, the count would drop back to 2.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, list.banner3.getRealCount());

        click(posters(list).get(0));
        // The details screen gets a positive event id and a poster URL from the tapped poster;
        // openEvent passes the same two extras by hand.
        Intent next = next(ActivityDetailsActivity.class);
        assertTrue(next.getIntExtra("id", 0) > 0);
        assertNotNull(next.getStringExtra("img_url"));
    }

    @Test
    public void shareBeforeTheDetailsArriveDoesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class)
                .putExtra("id", 1).putExtra("img_url", "poster.png");
        // Only create() runs, so the activity is never started or resumed and its event details
        // have not loaded; tapping share must then leave the screen open.
        ActivityDetailsActivity details = Robolectric.buildActivity(ActivityDetailsActivity.class, intent).create().get();
        click(details.findViewById(R.id.rl_img_share));
        assertFalse(details.isFinishing());
    }

    /**
     * The tall screen lets all four form rows be laid out at once, so getChildAt(0) to
     * getChildAt(3) address the questions by position.
     */
    @Test
    @Config(qualifiers = "w411dp-h1500dp")
    public void signUpNeedsLoginThenSubmitsTheFormAndShowsTheCode() throws Exception {
        ActivityDetailsActivity details = openEvent(1);
        assertEquals("报名中", details.btPurchase.getText().toString());
        assertEquals("滨河公园南门", details.tvAddress.getText().toString());
        assertEquals("免费", details.tvCost.getText().toString());
        // Signed out, the sign-up button only starts LoginActivity.
        click(details.btPurchase);
        next(LoginActivity.class);

        signIn("13800000002", "123456");
        // A fresh details screen is built after signIn; the screen built while signed out is left
        // as it was.
        details = openEvent(1);
        click(details.btPurchase);
        Backend.await(() -> popup() != null && popup().isShowing());
        View form = popup().getContentView();
        RecyclerView rows = form.findViewById(R.id.rv_pop);
        Backend.await(() -> rows.getChildCount() == 4);
        // submitting an empty form is refused on the screen
        click(form.findViewById(R.id.tv_submit_sing_up_pop));
        // The toast names the first empty row by its 1-based position, so with nothing filled in
        // it reads 第1项.
        assertEquals("第1项不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_text)).setText("李四");
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_text)).setText("13800000002");
        click(checkBoxes(rows.getChildAt(2)).get(1));
        click(checkBoxes(rows.getChildAt(3)).get(0));
        click(checkBoxes(rows.getChildAt(3)).get(2));
        // The form window is kept so that the wait below can tell when submit has replaced it with
        // a different popup, the success card.
        PopupWindow formWindow = popup();
        click(form.findViewById(R.id.tv_submit_sing_up_pop));
        Backend.await(() -> popup() != formWindow);
        View success = popup().getContentView();
        String code = ((TextView) success.findViewById(R.id.tv_sing_up_num_su)).getText().toString();
        // The code line is 报名号: plus seven digits; the prefix is four characters long, so
        // code.substring(4) later leaves only the digits.
        assertTrue(code, code.matches("报名号:\\d{7}"));
        assertEquals("全民健步走活动", ((TextView) success.findViewById(R.id.tv_title_su)).getText().toString());
        click(success.findViewById(R.id.img_close_su));
        assertFalse(popup().isShowing());

        // a second sign-up only shows the code
        ActivityDetailsActivity again = openEvent(1);
        click(again.btPurchase);
        // The toast joins 您已报名 and the full code line with a newline, and the latest popup must
        // not be showing.
        Backend.await(() -> ("您已报名\n" + code).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(popup().isShowing());

        // the sign-up is listed under "my events" and opens its card
        MyActivityListActivity mine = Robolectric.buildActivity(MyActivityListActivity.class).setup().get();
        Backend.await(() -> mine.recyclerView.getChildCount() > 0);
        click(mine.recyclerView.getChildAt(0));
        Intent card = next(EventNotificationActivity.class);
        // The entity travels as a Serializable extra and holds the bare digits, while the card
        // screen shows the prefixed line again.
        assertEquals(code.substring(4), ((ActivityItemmEntity) card.getSerializableExtra("entity")).getEventRegistrationCode());
        EventNotificationActivity shown = Robolectric.buildActivity(EventNotificationActivity.class, card).setup().get();
        assertEquals(code, shown.tvSingUpNumSu.getText().toString());
        assertEquals("全民健步走活动", shown.tvTitleSu.getText().toString());
    }

    @Test
    public void signUpChecksStayWhenTheFormIsScrolled() throws Exception {
        signIn("13800000001", "123456");
        ActivityDetailsActivity details = openEvent(1);
        click(details.btPurchase);
        Backend.await(() -> popup() != null && popup().isShowing());
        RecyclerView rows = popup().getContentView().findViewById(R.id.rv_pop);
        // Only some rows are awaited, because at the default screen size the form does not fit on
        // screen.
        Backend.await(() -> rows.getChildCount() > 0);
        // the form is longer than its list here: to the end, the top and the end again binds the last row again
        scroll(rows, 100_000);
        // Question 4 is found by its title and not by position, because the rows on screen change
        // with each scroll.
        click(checkBoxes(question(rows, "4、感兴趣的项目")).get(0));
        // Going to the top and down again rebinds question 4's row, so its check must come from
        // the stored answer and not from what the recycled view last held.
        scroll(rows, -100_000, 100_000);
        assertTrue(checkBoxes(question(rows, "4、感兴趣的项目")).get(0).isChecked());
    }

    @Test
    public void fullEventIsRefusedOnTheScreen() throws Exception {
        signIn("13800000001", "123456");
        ActivityDetailsActivity details = openEvent(2);
        click(details.btPurchase);
        // Event 2 has no places left, so the tap ends in the 名额已满 toast.
        toast("名额已满");
    }

    /**
     * The tall screen keeps all six questions laid out, so rows are addressed by index.
     */
    @Test
    @Config(qualifiers = "w411dp-h1500dp")
    public void surveyIsAnsweredAndSubmittedOnce() throws Exception {
        signIn("13800000001", "123456");
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView questions = survey.findViewById(R.id.rv_survey);
        Backend.await(() -> questions.getChildCount() == 6);
        assertEquals("市民出行方式调查", ((TextView) survey.findViewById(R.id.tv_survey_title)).getText().toString());

        click(survey.findViewById(R.id.tv_submit));
        // A submit with nothing answered is stopped on the screen at question 1.
        assertEquals("第1题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) questions.getChildAt(0).findViewById(R.id.edit_text)).setText("滨河街道");
        click(checkBoxes(questions.getChildAt(1)).get(1));
        click(checkBoxes(questions.getChildAt(2)).get(0));
        click(checkBoxes(questions.getChildAt(2)).get(2));
        click(checkBoxes(questions.getChildAt(3)).get(2));
        click(checkBoxes(questions.getChildAt(4)).get(1));
        ((EditText) questions.getChildAt(5).findViewById(R.id.edit_text)).setText("多开夜班车");
        click(survey.findViewById(R.id.tv_submit));
        toast("提交成功，感谢您的参与");
        // A second submit on the same screen must be refused with the already-answered toast
        // instead of the success toast.
        click(survey.findViewById(R.id.tv_submit));
        toast("您已参与过本次问卷");
    }

    @Test
    public void surveyRowsShowTheirOwnAnswersAfterScrolling() throws Exception {
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView questions = survey.findViewById(R.id.rv_survey);
        Backend.await(() -> questions.getChildCount() > 1);
        ((EditText) questions.getChildAt(0).findViewById(R.id.edit_text)).setText("滨河街道");
        // six questions are longer than the screen: rows scrolled away are bound again, also for other questions
        scroll(questions, 100_000);
        // A scrolled-in row may reuse the view that held question 1's text, so question 6's field
        // must be empty and not show 滨河街道.
        assertEquals("", text(question(questions, "6、您的其他意见和建议").findViewById(R.id.edit_text)));
        click(checkBoxes(question(questions, "5、您希望增加哪些出行服务？（可多选）")).get(0));
        scroll(questions, -100_000, 100_000);
        assertTrue(checkBoxes(question(questions, "5、您希望增加哪些出行服务？（可多选）")).get(0).isChecked());
    }

    @Test
    public void politicalFiguresOpenTheirNewsAndResume() {
        PoliticalSituationActivity list = Robolectric.buildActivity(PoliticalSituationActivity.class).setup().get();
        RecyclerView people = list.findViewById(R.id.recyclerView);
        Backend.await(() -> people.getChildCount() == 3);
        assertTrue(texts(people).contains("市委书记"));
        click(people.getChildAt(0));
        Intent next = next(PoliticalSituationDetailsActivity.class);
        // The first row is 赵明, and the name reaches the details screen through the leaderName
        // extra.
        assertEquals("赵明", next.getStringExtra("leaderName"));

        PoliticalSituationDetailsActivity details = Robolectric.buildActivity(PoliticalSituationDetailsActivity.class, next).setup().get();
        assertEquals("赵明", details.tvName.getText().toString());
        Backend.await(() -> details.rvNews.getChildCount() > 0);
        click(details.rbInter);
        // tvInter is a WebView filled through loadDataWithBaseURL, so the resume is read from the
        // shadow's last loaded data, once the tab shows it.
        Backend.await(() -> details.tvInter.getVisibility() == View.VISIBLE
                && shadowOf(details.tvInter).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(details.tvInter).getLastLoadDataWithBaseURL().data.contains("现任市委书记"));
    }

    @Test
    public void serviceSquareShowsGroupsAndOpensAService() {
        SquareActivity square = Robolectric.buildActivity(SquareActivity.class).setup().get();
        // The square holds a grid for each group tab; the wait looks for the shown one with its
        // four services bound.
        Backend.await(() -> !find(square.getWindow().getDecorView(), v -> v instanceof GridView && v.isShown()
                && ((GridView) v).getChildCount() == 4).isEmpty());
        assertTrue(texts(square.findViewById(R.id.tabLayout)).contains("政务办事"));
        GridView grid = (GridView) find(square.getWindow().getDecorView(), v -> v instanceof GridView && v.isShown()).get(0);
        assertTrue(texts(grid).contains("公交查询"));
        // performItemClick stands in for a tap on the first cell, and the started
        // WebServerViewActivity gets that service's page URL.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent open = next(WebServerViewActivity.class);
        assertTrue(open.getStringExtra("url").endsWith("/files/service_1.html"));

        // Choosing the 政务办事 tab shows a list of three entries instead of a grid.
        click(withText(square.findViewById(R.id.tabLayout), "政务办事").get(0));
        Backend.await(() -> !find(square.getWindow().getDecorView(), v -> v instanceof ListView && v.isShown()
                && ((ListView) v).getChildCount() == 3).isEmpty());
    }

    /**
     * Builds the details screen the way the event list does, with the id and poster extras, and
     * returns only once the address text is non-empty, which shows the event was bound; callers
     * then read the button and fields at once.
     */
    private static ActivityDetailsActivity openEvent(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class)
                .putExtra("id", id).putExtra("img_url", "poster.png");
        ActivityDetailsActivity details = Robolectric.buildActivity(ActivityDetailsActivity.class, intent).setup().get();
        Backend.await(() -> details.tvAddress.getText().length() > 0);
        return details;
    }

    private static List<View> posters(ActivityMainActivity list) {
        return find(list.banner3, v -> v.getId() == R.id.image && v.isShown());
    }

    /**
     * Each move is followed by an await whose condition already holds, so await runs once after
     * every scroll before the next move or the caller's checks.
     */
    private static void scroll(RecyclerView list, int... moves) {
        for (int by : moves) {
            list.scrollBy(0, by);
            Backend.await(() -> true);
        }
    }

    private static View question(RecyclerView questions, String name) {
        // withText finds the question's title view, and its parent is taken as the row that holds
        // that question's inputs and check boxes.
        return (View) withText(questions, name).get(0).getParent();
    }

    /**
     * The list keeps the order in which find visits root, and tests use that as the options'
     * order, so get(1) is the second option.
     */
    private static List<CheckBox> checkBoxes(View root) {
        List<CheckBox> boxes = new ArrayList<>();
        for (View v : find(root, v -> v instanceof CheckBox)) {
            boxes.add((CheckBox) v);
        }
        return boxes;
    }
}
