/*
 * Drives the My tab, login, WeChat binding, registration, password reset, settings, comments,
 * feedback and invitation screens under Robolectric, acting on their views and checking toasts,
 * dialogs, the login kept by AppPrefs and the intents started. Every test begins signed out and
 * signs in where it needs a user. A screen's successor is taken from the intent it started and
 * built from that intent, so extras travel as in the app. System.out is copied into a shared
 * buffer once per class so the register form can read the six-digit SMS codes printed there.
 */
package com.quadavex.media;

import static com.quadavex.media.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.ui.activity.AboutActivity;
import com.quadavex.media.ui.activity.ChangeNickActivity;
import com.quadavex.media.ui.activity.CollectionActivity;
import com.quadavex.media.ui.activity.CommentActivity;
import com.quadavex.media.ui.activity.FeedBackActivity;
import com.quadavex.media.ui.activity.ForgetPasswordActivity;
import com.quadavex.media.ui.activity.IntegralMallActivity;
import com.quadavex.media.ui.activity.InviteCodeActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.NewsDetailActivity;
import com.quadavex.media.ui.activity.NewsPicActivity;
import com.quadavex.media.ui.activity.RegisterActivity;
import com.quadavex.media.ui.activity.SettingActivity;
import com.quadavex.media.ui.activity.TextSizeActivity;
import com.quadavex.media.ui.fragment.InvitationCodeFragment;
import com.quadavex.media.ui.fragment.InvitedRecordFragment;
import com.quadavex.media.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ApiService;
import app.http.ServiceFactory;
import app.store.AppPrefs;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * My tab and account, driven through the screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** What the server prints, where its SMS codes show up. */
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    /**
     * Runs once for the class: every byte written to System.out goes into console and on to the
     * original stream, kept in out before replacing it so the copy never writes back into itself.
     */
    @BeforeClass
    public static void captureConsole() {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new java.io.OutputStream() {
            // Synchronized so each byte reaches both streams before another thread's byte does;
            // the wrapping PrintStream flushes automatically.
            @Override
            public synchronized void write(int b) {
                console.write(b);
                out.write(b);
            }
        }, true));
    }

    @Before
    public void setUp() throws Exception {
        // No stored login at the start, so the signed-out states asserted first never depend on an
        // earlier test.
        Backend.signedOut();
    }

    @Test
    public void myTabShowsTheUserAndOpensEachEntryBehindTheLoginGate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MyFragment my = tab(controller.get(), "我的", MyFragment.class);
        View page = my.getView();
        assertEquals("未登录", my.tvName.getText().toString());
        assertEquals(View.GONE, my.btnSignOut.getVisibility());
        // While signed out, the gated entries open LoginActivity with a url extra naming the
        // screen to open after login; points, text size and contact open their own screens
        // directly.
        assertEquals("CollectionActivity", opens(page.findViewById(R.id.ll_my_star), LoginActivity.class).getStringExtra("url"));
        assertEquals("FeedBackActivity", opens(page.findViewById(R.id.ll_feed_back), LoginActivity.class).getStringExtra("url"));
        opens(page.findViewById(R.id.ll_invite_code), LoginActivity.class);
        opens(page.findViewById(R.id.ll_my_integral), IntegralMallActivity.class);
        opens(page.findViewById(R.id.ll_typeface), TextSizeActivity.class);
        opens(page.findViewById(R.id.ll_contact_us), AboutActivity.class);

        signIn("13800000001", "123456");
        // The tab is checked only after its host goes through pause and resume, which is where the
        // test expects the new login to show.
        controller.pause().resume();
        assertEquals("张三", my.tvName.getText().toString());
        assertEquals(View.VISIBLE, my.btnSignOut.getVisibility());
        opens(my.ivHerd, SettingActivity.class);
        opens(page.findViewById(R.id.ll_my_star), CollectionActivity.class);
        opens(page.findViewById(R.id.ll_my_comments), CommentActivity.class);
        opens(page.findViewById(R.id.ll_invite_code), InviteCodeActivity.class);

        // Sign-out waits for the dialog's confirm button; only then is the stored login cleared
        // and the signed-out label back.
        click(my.btnSignOut);
        dialogClick("确认");
        assertNull(AppPrefs.getInstance().getLoginEntity());
        assertEquals("未登录", my.tvName.getText().toString());
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensTheScreenItWasAskedFor() {
        // This url extra is what makes a successful login start CollectionActivity, as next checks
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("url", "CollectionActivity");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        settle(login, "encryptKey");
        login.evUserName.setText("13800000001");
        login.etUserPassword.setText("654321");
        // Three submits in turn: without the agreement box the agreement toast shows, with it
        // checked but password 654321 the error toast shows, and with 123456 the screen finishes
        // and the user is stored.
        click(login.findViewById(R.id.btn_sign));
        assertEquals("请同意《用户协议》《隐私协议》", ShadowToast.getTextOfLatestToast());
        login.cbCheck.setChecked(true);
        click(login.findViewById(R.id.btn_sign));
        toast("手机号或密码错误");
        login.etUserPassword.setText("123456");
        click(login.findViewById(R.id.btn_sign));
        Backend.await(login::isFinishing);
        assertEquals("张三", AppPrefs.getInstance().getLoginEntity().getNickName());
        Intent next = next(CollectionActivity.class);

        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class, next).setup().get();
        // The favourites list fills asynchronously, so the row is looked up until it exists; its
        // id extra of 2 is what the picture screen receives.
        Backend.await(() -> row(favourites.recyclerView, "图集：春日花海引游客") != null);
        click(row(favourites.recyclerView, "图集：春日花海引游客"));
        Intent opened = next(NewsPicActivity.class);
        assertEquals(2, opened.getIntExtra("id", 0));
    }

    @Test
    public void unboundWeChatAccountIsBoundToANewPhoneAndThenSignsInDirectly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Calls the login screen's platform listener directly with a made-up Wechat platform; the
        // union id is what the account is later found by.
        login.platformListener.onComplete(weChatUser("wx-union-zhaoliu", "赵六"), Platform.ACTION_USER_INFOR, new HashMap<>());
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // A union id with no account leads to RegisterActivity in bind mode, shown by its title.
        Intent next = next(RegisterActivity.class);

        RegisterActivity bind = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        assertEquals("绑定手机号", text(bind, R.id.tv_title));
        fillRegisterForm(bind, "13700000031", "zl123456");
        Backend.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵六", AppPrefs.getInstance().getLoginEntity().getNickName());
        next(MainActivity.class);

        // Same union id after logout: now bound, it signs in at once and the stored phone is the
        // one bound above.
        AppPrefs.getInstance().logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.platformListener.onComplete(weChatUser("wx-union-zhaoliu", "赵六"), Platform.ACTION_USER_INFOR, new HashMap<>());
        Backend.await(again::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000031", AppPrefs.getInstance().getLoginEntity().getUserPhone());
    }

    @Test
    public void registeredPhoneResetsItsPasswordAndSignsInWithTheNewOne() {
        Intent toRegister = opens(Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_mobile_registration), RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        fillRegisterForm(register, "13700000032", "abc123");
        Backend.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000032", AppPrefs.getInstance().getLoginEntity().getUserPhone());
        AppPrefs.getInstance().logout();

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // The reset screen uses the same view ids as registration, so fillRegisterForm drives
        // both; signing in with xyz789 afterwards proves abc123 was replaced.
        fillRegisterForm(forget, "13700000032", "xyz789");
        Backend.await(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle(login, "encryptKey");
        login.evUserName.setText("13700000032");
        login.etUserPassword.setText("xyz789");
        login.cbCheck.setChecked(true);
        click(login.findViewById(R.id.btn_sign));
        Backend.await(login::isFinishing);
        assertEquals("13700000032", AppPrefs.getInstance().getLoginEntity().getUserPhone());
    }

    @Test
    public void settingsChangeTheNicknameTextSizeAndCacheAndSignOut() throws Exception {
        signIn("13900000003", "abc12345");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("王五", text(settings, R.id.tv_nick));
        // 2048 zero bytes in the cache directory make the cache larger than 0B; a fresh
        // SettingActivity is built because the first was created before the file existed.
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "cached.bin"))) {
            out.write(new byte[2048]);
        }
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(text(settings, R.id.tv_cache_size).equals("0B"));
        click(settings.findViewById(R.id.ll_clear_cache));
        dialogClick("确定");
        assertEquals("0B", text(settings, R.id.tv_cache_size));

        Intent toNick = opens(settings.findViewById(R.id.ll_change_nick), ChangeNickActivity.class);
        ChangeNickActivity nick = Robolectric.buildActivity(ChangeNickActivity.class, toNick).setup().get();
        assertEquals("王五", nick.etNick.getText().toString());
        // The padded name is stored trimmed; the still-open settings screen shows it without being
        // rebuilt, and confirming the dialog closes the nickname screen.
        nick.etNick.setText("  老王  ");
        click(nick.findViewById(R.id.tv_submit));
        Backend.await(() -> "老王".equals(AppPrefs.getInstance().getLoginEntity().getNickName()));
        assertEquals("老王", text(settings, R.id.tv_nick));
        dialogClick("确认");
        assertTrue(nick.isFinishing());

        Intent toSize = opens(settings.findViewById(R.id.ll_text_size), TextSizeActivity.class);
        TextSizeActivity size = Robolectric.buildActivity(TextSizeActivity.class, toSize).setup().get();
        // Normal is checked on entry; choosing large stores 17, and 14 is written back right after
        // so the stored size does not stay at 17.
        assertTrue(((android.widget.RadioButton) size.findViewById(R.id.rb_normal)).isChecked());
        click(size.findViewById(R.id.rb_large));
        assertEquals(17, AppPrefs.getInstance().getFontSize());
        AppPrefs.getInstance().setFontSize(14);

        Intent toAbout = opens(settings.findViewById(R.id.ll_about), AboutActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, toAbout).setup().get();
        // The about title becomes the app name plus " V2.0.1" once its version request answers;
        // asking for updates then reports the app is current.
        Backend.await(() -> text(about, R.id.tv_name).equals(about.getString(R.string.app_name) + " V2.0.1"));
        click(about.findViewById(R.id.tv_detect_updates));
        assertEquals("已经是最新版了！", ShadowToast.getTextOfLatestToast());

        click(settings.findViewById(R.id.btn_sign_out));
        dialogClick("确认");
        assertNull(AppPrefs.getInstance().getLoginEntity());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void myCommentsOpenWhatWasCommentedAndFeedbackUploadsItsPictures() throws Exception {
        signIn("13800000001", "123456");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        Backend.await(() -> row(comments.recyclerView, "新线路正好经过我家门口。") != null);
        // Tapping a comment's title opens the commented article, id 1, in NewsDetailActivity.
        click(row(comments.recyclerView, "新线路正好经过我家门口。").findViewById(R.id.title));
        Intent opened = next(NewsDetailActivity.class);
        assertEquals(1, opened.getIntExtra("id", 0));

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // An empty submit only toasts; the counter then reads 7/1000 because the feedback text has
        // seven characters.
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        feedback.etValue.setText("夜间模式字太小");
        assertEquals("7/1000", feedback.tvLen.getText().toString());
        feedback.etPhone.setText("13800000001");
        // Child 0 is the add slot while no picture is held; tapping it starts the picker for a
        // result, and two files come back in ClipData.
        click(feedback.imageRecyclerView.getChildAt(0));
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, picked(feedback, "a.png", "b.png"));
        // Three children means two pictures plus the add slot, each picture's progress bar hidden
        // once its upload ends.
        Backend.await(() -> feedback.imageRecyclerView.getChildCount() == 3
                && feedback.imageRecyclerView.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && feedback.imageRecyclerView.getChildAt(1).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        click(feedback.findViewById(R.id.tv_submit));
        Backend.await(() -> dialogShows("提交成功，感谢您的反馈"));
        dialogClick("确认");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackFullOfPicturesOffersItsAddSlotAgainWhenOneIsRemoved() throws Exception {
        signIn("13800000001", "123456");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView grid = feedback.imageRecyclerView;
        click(grid.getChildAt(0));
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Nine pictures fill the grid with no add slot, so there are nine children.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK,
                picked(feedback, "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png", "9.png"));
        Backend.await(() -> grid.getChildCount() == 9);
        // Removing the first picture leaves eight, and the add slot returns as child 8, making
        // nine children once the layout matches the adapter; tapping that slot starts the picker
        // again.
        click(grid.getChildAt(0).findViewById(R.id.close));
        Backend.await(() -> grid.getChildCount() == grid.getAdapter().getItemCount());
        assertEquals(9, grid.getChildCount());
        click(grid.getChildAt(8));
        assertTrue(shadowOf(feedback).getNextStartedActivityForResult() != null);
    }

    @Test
    public void commentsPageThatFailedToLoadComesWithTheNextLoad() {
        signIn("13900000003", "abc12345");
        LoginEntity user = AppPrefs.getInstance().getLoginEntity();
        ApiService api = ServiceFactory.getInstance().create(ApiService.class);
        // Twenty-one comments, each finished by blockingFirst before the next, make the first page
        // of 20 leave one more to load.
        for (int i = 1; i <= 21; i++) {
            api.addComment(user.getToken(), 1, "第" + i + "条").blockingFirst();
        }
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView list = comments.recyclerView;
        Backend.await(() -> list.getAdapter().getItemCount() == 20 && list.canScrollVertically(1));
        // signed out, the next page is refused; signed in again, the next load brings it
        AppPrefs.getInstance().logout();
        // Scrolling far past the end starts loading the next page, refused while signed out; the
        // refresh layout spins and then stops.
        list.scrollBy(0, 100_000);
        assertTrue(spins(comments.refreshLayout));
        Backend.await(() -> !spins(comments.refreshLayout));
        AppPrefs.getInstance().saveLoginEntity(user);
        // With the login saved again, scrolling up a little and back to the end asks for the same
        // page once more, and the list grows past 20.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100_000);
        Backend.await(() -> list.getAdapter().getItemCount() > 20);
    }

    @Test
    public void invitationCodeIsBoundOnceAndTheInviterSeesTheRecord() {
        signIn("13900000003", "abc12345");
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        Backend.await(() -> fragment(invite, InvitationCodeFragment.class) != null);
        InvitationCodeFragment code = (InvitationCodeFragment) fragment(invite, InvitationCodeFragment.class);
        // QX0003 is the signed-in user's own code; submit stays disabled until a code is typed,
        // the first submit binds QX0001 and the second is refused as a code is already bound.
        Backend.await(() -> "QX0003".equals(text(code.getView().findViewById(R.id.tv_my_code))));
        assertFalse(code.btnSubmit.isEnabled());
        code.editCode.setText("QX0001");
        assertTrue(code.btnSubmit.isEnabled());
        click(code.btnSubmit);
        toast("邀请成功");
        click(code.btnSubmit);
        toast("您已绑定过邀请码");

        // The user behind QX0001 signs in; the invitee's phone 13900000003 shows masked as
        // 139****0003 in the record tab, with a total of 2.
        signIn("13800000001", "123456");
        InviteCodeActivity inviter = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        click(withText(inviter.findViewById(R.id.tabLayout), "邀请记录").get(0));
        Backend.await(() -> fragment(inviter, InvitedRecordFragment.class) != null);
        InvitedRecordFragment record = (InvitedRecordFragment) fragment(inviter, InvitedRecordFragment.class);
        Backend.await(() -> row(record.rvRecord, "139****0003") != null);
        assertEquals("2", record.tvTotalNum.getText().toString());
        // a load-more the server does not answer ends with its footer
        stalled(() -> {
            // A -300 pull drags up past the list's end to start a load-more, which must spin and
            // then stop.
            pull(record.refreshLayout, -300);
            assertTrue(spins(record.refreshLayout));
            Backend.await(() -> !spins(record.refreshLayout));
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The register and reset-password screens share their form: phone, SMS code, password. */
    private static void fillRegisterForm(Activity screen, String phone, String password) {
        // Both encryptKey and sessionToken must be filled by the screen's start-up requests before
        // a code is sent.
        settle(screen, "encryptKey", "sessionToken");
        ((EditText) screen.findViewById(R.id.ev_user_name)).setText(phone);
        // The offset is taken before the code is asked for, so only later output is searched: with
        // 5000 bytes already printed, the search starts at byte 5000 and an earlier code for the
        // same phone is skipped.
        int before = console.size();
        click(screen.findViewById(R.id.tv_send_code));
        Backend.await(() -> smsCode(phone, before) != null);
        // the screen's own answer comes too, so that it cannot arrive after the form's
        toast("短信发送成功");
        ((EditText) screen.findViewById(R.id.et_code)).setText(smsCode(phone, before));
        ((EditText) screen.findViewById(R.id.et_user_password)).setText(password);
        click(screen.findViewById(R.id.btn_sign));
    }

    private static String smsCode(String phone, int from) {
        byte[] bytes = console.toByteArray();
        String printed = new String(bytes, from, bytes.length - from, java.nio.charset.StandardCharsets.UTF_8);
        // Matches a line such as "SMS code for 13700000032 (...): 123456" and returns the first
        // six-digit code after the offset, or null while none is printed; the parenthesised part
        // must be on the code's own line.
        Matcher m = Pattern.compile("SMS code for " + phone + " \\(.*\\): (\\d{6})").matcher(printed);
        return m.find() ? m.group(1) : null;
    }

    /** What the platform picker hands back for several picked files: ClipData. */
    private static Intent picked(Activity screen, String... names) throws Exception {
        // The first file opens the ClipData through newRawUri and each later one is added as an
        // item; with no names it stays null. Each file holds seven bytes, the first four being the
        // start of the PNG signature.
        ClipData picked = null;
        for (String name : names) {
            File file = new File(screen.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            }
            if (picked == null) {
                picked = ClipData.newRawUri(null, Uri.fromFile(file));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        return result;
    }

    /** A WeChat sign-in as the SDK would hand it over. */
    private static Platform weChatUser(String unionId, String name) {
        // getUserId returns the union id, so two calls with the same id stand for the same WeChat
        // account.
        PlatformDb db = new PlatformDb() {
            public String getUserId() { return unionId; }
            public String getUserName() { return name; }
            public String getUserIcon() { return "avatar.png"; }
            public String getUserGender() { return "m"; }
            public String getToken() { return "wx-token"; }
        };
        return new Wechat() {
            @Override
            public PlatformDb getDb() {
                return db;
            }
        };
    }

    /** Waits until the screen holds these fields, which the requests it makes on start fill. */
    private static void settle(Activity screen, String... fields) {
        // Each named field of the screen must be non-null before the test goes on.
        Backend.await(() -> Arrays.stream(fields).allMatch(name -> field(screen, name) != null));
    }

    private static Fragment fragment(androidx.fragment.app.FragmentActivity host, Class<?> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Only fragments whose views exist count, so one still being created is not returned
            // before its views can be read; the first match wins.
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
