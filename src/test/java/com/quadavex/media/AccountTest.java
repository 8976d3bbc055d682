package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.entity.Data;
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
import com.zhihu.matisse.Matisse;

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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ApiService;
import app.http.ServiceFactory;
import app.store.AppPrefs;
import app.util.RsaUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;
import com.tencent.mmkv.MMKV;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * My tab and account (issue 4, J12-J19), driven through the screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** What the server prints, where its SMS codes show up. */
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @BeforeClass
    public static void captureConsole() {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override
            public synchronized void write(int b) {
                console.write(b);
                out.write(b);
            }
        }, true));
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPrefs.getInstance().logout();
    }

    @Test
    public void myTabShowsTheUserAndOpensEachEntryBehindTheLoginGate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Backend.await(() -> main.navBarRoot.getChildCount() == 5);
        click(main.navBarRoot.getChildAt(4));
        MyFragment my = (MyFragment) fragment(main, MyFragment.class);
        assertEquals("未登录", my.tvName.getText().toString());
        assertEquals(View.GONE, my.btnSignOut.getVisibility());
        assertEquals("CollectionActivity", assertOpens(main, my.getView().findViewById(R.id.ll_my_star), LoginActivity.class).getStringExtra("url"));
        assertEquals("FeedBackActivity", assertOpens(main, my.getView().findViewById(R.id.ll_feed_back), LoginActivity.class).getStringExtra("url"));
        assertOpens(main, my.getView().findViewById(R.id.ll_invite_code), LoginActivity.class);
        assertOpens(main, my.getView().findViewById(R.id.ll_my_integral), IntegralMallActivity.class);
        assertOpens(main, my.getView().findViewById(R.id.ll_typeface), TextSizeActivity.class);
        assertOpens(main, my.getView().findViewById(R.id.ll_contact_us), AboutActivity.class);

        signIn("13800000001", "123456");
        controller.pause().resume();
        assertEquals("张三", my.tvName.getText().toString());
        assertEquals(View.VISIBLE, my.btnSignOut.getVisibility());
        assertOpens(main, my.ivHerd, SettingActivity.class);
        assertOpens(main, my.getView().findViewById(R.id.ll_my_star), CollectionActivity.class);
        assertOpens(main, my.getView().findViewById(R.id.ll_my_comments), CommentActivity.class);
        assertOpens(main, my.getView().findViewById(R.id.ll_invite_code), InviteCodeActivity.class);

        click(my.btnSignOut);
        dialogButton("确认");
        assertNull(AppPrefs.getInstance().getLoginEntity());
        assertEquals("未登录", my.tvName.getText().toString());
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensTheScreenItWasAskedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("url", "CollectionActivity");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        settle();
        login.evUserName.setText("13800000001");
        login.etUserPassword.setText("654321");
        click(login.findViewById(R.id.btn_sign));
        assertEquals("请同意《用户协议》《隐私协议》", ShadowToast.getTextOfLatestToast());
        login.cbCheck.setChecked(true);
        click(login.findViewById(R.id.btn_sign));
        Backend.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.etUserPassword.setText("123456");
        click(login.findViewById(R.id.btn_sign));
        Backend.await(login::isFinishing);
        assertEquals("张三", AppPrefs.getInstance().getLoginEntity().getNickName());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), next.getComponent().getClassName());

        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class, next).setup().get();
        Backend.await(() -> !rows(favourites.recyclerView, "图集：春日花海引游客").isEmpty());
        click(rows(favourites.recyclerView, "图集：春日花海引游客").get(0));
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(NewsPicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("id", 0));
    }

    @Test
    public void articleFavouritedOnItsPageIsListedInMyFavouritesAndOpensAgain() {
        signIn("13800000002", "123456");
        Intent toArticle = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", 8);
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, toArticle).setup().get();
        Backend.await(() -> "社区卫生服务中心推出家庭医生签约服务".contentEquals(article.arcTitle.getText()));
        click(article.collList);
        Backend.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> main.navBarRoot.getChildCount() == 5);
        click(main.navBarRoot.getChildAt(4));
        MyFragment my = (MyFragment) fragment(main, MyFragment.class);
        Intent toFavourites = assertOpens(main, my.getView().findViewById(R.id.ll_my_star), CollectionActivity.class);
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class, toFavourites).setup().get();
        Backend.await(() -> !rows(favourites.recyclerView, "社区卫生服务中心推出家庭医生签约服务").isEmpty());
        click(rows(favourites.recyclerView, "社区卫生服务中心推出家庭医生签约服务").get(0));
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getIntExtra("id", 0));
    }

    @Test
    public void unboundWeChatAccountIsBoundToANewPhoneAndThenSignsInDirectly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.platformListener.onComplete(weChatUser("wx-union-zhaoliu", "赵六"), Platform.ACTION_USER_INFOR, new HashMap<>());
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity bind = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        assertEquals("绑定手机号", text(bind, R.id.tv_title));
        fillRegisterForm(bind, "13700000031", "zl123456");
        Backend.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵六", AppPrefs.getInstance().getLoginEntity().getNickName());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        AppPrefs.getInstance().logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.platformListener.onComplete(weChatUser("wx-union-zhaoliu", "赵六"), Platform.ACTION_USER_INFOR, new HashMap<>());
        Backend.await(again::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000031", AppPrefs.getInstance().getLoginEntity().getUserPhone());
    }

    @Test
    public void registeredPhoneResetsItsPasswordAndSignsInWithTheNewOne() {
        Intent toRegister = assertOpens(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tv_mobile_registration, RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        fillRegisterForm(register, "13700000032", "abc123");
        Backend.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000032", AppPrefs.getInstance().getLoginEntity().getUserPhone());
        AppPrefs.getInstance().logout();

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        fillRegisterForm(forget, "13700000032", "xyz789");
        Backend.await(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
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
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "cached.bin"))) {
            out.write(new byte[2048]);
        }
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(text(settings, R.id.tv_cache_size).equals("0B"));
        click(settings.findViewById(R.id.ll_clear_cache));
        dialogButton("确定");
        assertEquals("0B", text(settings, R.id.tv_cache_size));

        Intent toNick = assertOpens(settings, R.id.ll_change_nick, ChangeNickActivity.class);
        ChangeNickActivity nick = Robolectric.buildActivity(ChangeNickActivity.class, toNick).setup().get();
        assertEquals("王五", nick.etNick.getText().toString());
        nick.etNick.setText("  老王  ");
        click(nick.findViewById(R.id.tv_submit));
        Backend.await(() -> "老王".equals(AppPrefs.getInstance().getLoginEntity().getNickName()));
        assertEquals("老王", text(settings, R.id.tv_nick));
        dialogButton("确认");
        assertTrue(nick.isFinishing());

        Intent toSize = assertOpens(settings, R.id.ll_text_size, TextSizeActivity.class);
        TextSizeActivity size = Robolectric.buildActivity(TextSizeActivity.class, toSize).setup().get();
        assertTrue(((android.widget.RadioButton) size.findViewById(R.id.rb_normal)).isChecked());
        click(size.findViewById(R.id.rb_large));
        assertEquals(17, AppPrefs.getInstance().getFontSize());
        AppPrefs.getInstance().setFontSize(14);

        Intent toAbout = assertOpens(settings, R.id.ll_about, AboutActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, toAbout).setup().get();
        Backend.await(() -> text(about, R.id.tv_name).startsWith(about.getString(R.string.app_name) + " V"));
        click(about.findViewById(R.id.tv_detect_updates));
        assertFalse(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前有新版本是否更新？").isEmpty());

        click(settings.findViewById(R.id.btn_sign_out));
        dialogButton("确认");
        assertNull(AppPrefs.getInstance().getLoginEntity());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void myCommentsOpenWhatWasCommentedAndFeedbackUploadsItsPictures() throws Exception {
        signIn("13800000001", "123456");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        Backend.await(() -> !rows(comments.recyclerView, "新线路正好经过我家门口。").isEmpty());
        click(rows(comments.recyclerView, "新线路正好经过我家门口。").get(0).findViewById(R.id.title));
        Intent opened = shadowOf(comments).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("id", 0));

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        feedback.etValue.setText("夜间模式字太小");
        assertEquals("7/1000", feedback.tvLen.getText().toString());
        feedback.etPhone.setText("13800000001");
        click(feedback.imageRecyclerView.getChildAt(0));
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        ArrayList<Uri> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(feedback.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            }
            picked.add(Uri.fromFile(file));
        }
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, picked));
        Backend.await(() -> feedback.imageRecyclerView.getChildCount() == 3
                && feedback.imageRecyclerView.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && feedback.imageRecyclerView.getChildAt(1).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        click(feedback.findViewById(R.id.tv_submit));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功，感谢您的反馈").isEmpty());
        dialogButton("确认");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void invitationCodeIsBoundOnceAndTheInviterSeesTheRecord() {
        signIn("13900000003", "abc12345");
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        Backend.await(() -> fragment(invite, InvitationCodeFragment.class) != null);
        InvitationCodeFragment code = (InvitationCodeFragment) fragment(invite, InvitationCodeFragment.class);
        Backend.await(() -> "QX0003".equals(text(code.getView(), R.id.tv_my_code)));
        assertFalse(code.btnSubmit.isEnabled());
        code.editCode.setText("QX0001");
        assertTrue(code.btnSubmit.isEnabled());
        click(code.btnSubmit);
        Backend.await(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        click(code.btnSubmit);
        Backend.await(() -> "您已绑定过邀请码".equals(ShadowToast.getTextOfLatestToast()));

        signIn("13800000001", "123456");
        InviteCodeActivity inviter = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        click(withText(inviter.findViewById(R.id.tabLayout), "邀请记录").get(0));
        Backend.await(() -> fragment(inviter, InvitedRecordFragment.class) != null);
        InvitedRecordFragment record = (InvitedRecordFragment) fragment(inviter, InvitedRecordFragment.class);
        Backend.await(() -> !rows(record.rvRecord, "139****0003").isEmpty());
        assertEquals("2", record.tvTotalNum.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** The register and reset-password screens share their form: phone, SMS code, password. */
    private static void fillRegisterForm(Activity screen, String phone, String password) {
        settle();
        ((EditText) screen.findViewById(R.id.ev_user_name)).setText(phone);
        int before = console.size();
        click(screen.findViewById(R.id.tv_send_code));
        Backend.await(() -> smsCode(phone, before) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(smsCode(phone, before));
        ((EditText) screen.findViewById(R.id.et_user_password)).setText(password);
        click(screen.findViewById(R.id.btn_sign));
    }

    private static String smsCode(String phone, int from) {
        byte[] bytes = console.toByteArray();
        String printed = new String(bytes, from, bytes.length - from, java.nio.charset.StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("SMS code for " + phone + " \\(.*\\): (\\d{6})").matcher(printed);
        return m.find() ? m.group(1) : null;
    }

    /** A WeChat sign-in as the SDK would hand it over. */
    private static Platform weChatUser(String unionId, String name) {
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

    /** Signs in with the app's own service and key handling and keeps the user as the app does. */
    static void signIn(String phone, String password) {
        try {
            ApiService api = ServiceFactory.getInstance().create(ApiService.class);
            String key = api.getPublicKey().blockingFirst().data;
            String body = "{\"userPhone\":\"" + phone + "\",\"userPassword\":\"" + RsaUtils.encryptWithPublicKey(password, key) + "\"}";
            Data<LoginEntity> login = api.loginWithPassword("application/json;charset=utf-8",
                    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)).blockingFirst();
            AppPrefs.getInstance().saveLoginEntity(login.data);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the requests a screen makes on start come back. */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the button with this text in the dialog shown last. */
    static void dialogButton(String text) {
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).get(0));
    }

    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent assertOpens(Activity from, int id, Class<?> screen) {
        return assertOpens(from, from.findViewById(id), screen);
    }

    static Intent assertOpens(Activity from, View view, Class<?> screen) {
        click(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened for " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Fragment fragment(androidx.fragment.app.FragmentActivity host, Class<?> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** The rows of a list showing the text. */
    static List<View> rows(RecyclerView list, String text) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!withText(list.getChildAt(i), text).isEmpty()) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    static List<View> withText(View root, String text) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(withText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }
}
