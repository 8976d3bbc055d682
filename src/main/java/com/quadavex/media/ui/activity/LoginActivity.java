/*
 * Runs the sign-in screen, with password login and third-party login through ShareSDK. Both kinds
 * of login are handed to the presenter, which answers through the view callbacks. On start,
 * initData asks the presenter for settings and a public key, and attemptLogin later uses that key
 * to encrypt the password before calling loginByPassword. Third-party login either reuses a
 * still-valid cached authorization or asks the platform to authorize and fetch the user, then
 * sends the profile to loginByThirdParty. That profile map is also kept in extraMap so
 * goToRegister can pass it on, and onLoginSuccess stores the result and routes onward.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;

import base.mvp.BaseView;
import app.store.AppPrefs;
import app.news.contract.LoginContract;
import app.news.presenter.LoginPresenter;
import app.util.RsaUtils;

import java.util.HashMap;

public class LoginActivity extends AppMVPActivity<LoginPresenter>
        implements LoginContract.LoginView {

    @BindView(R.id.ev_user_name)
    public EditText evUserName;
    @BindView(R.id.et_user_password)
    public EditText etUserPassword;
    @BindView(R.id.cb_check)
    public CheckBox cbCheck;
    @BindView(R.id.ll_quick_login)
    public LinearLayout llQuickLogin;
    private Unbinder unbinder;
    /**
     * Holds the profile map from the latest loginWithPlatform call; goToRegister passes it to
     * RegisterActivity under the "serMap" key.
     */
    private SerializableHashMap extraMap = new SerializableHashMap();

    /**
     * Stays null until setEncryptKey is called; attemptLogin uses whatever value it holds at the
     * moment of the tap.
     */
    private String encryptKey;

    @Override
    public void setQuickLoginVisible(String show) {
        // A value of "1" hides the quick-login row but keeps its space (INVISIBLE); any other
        // value, null included, shows it.
        if ("1".equals(show)) {
            llQuickLogin.setVisibility(View.INVISIBLE);
        } else {
            llQuickLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Both loads run on start so the key is normally in place before the user taps sign in;
        // onRestart repeats only the settings load.
        presenter.loadSetting();
        presenter.loadPublicKey();
    }

    @Override
    public void setEncryptKey(String key) {
        this.encryptKey = key;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getStyleMode() {
        return 0;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        return 0;
    }

    @OnClick({R.id.btn_sign, R.id.tv_forget_password,
            R.id.tv_mobile_registration, R.id.tv_wx_login,
            R.id.tv_qq_login, R.id.tv_wb_login,
            R.id.tv_user_agreement,
            R.id.tv_privacy_agreement})
    public void onClick(View view) {
        // Each tap is routed by view id; the three social buttons differ only in the ShareSDK
        // platform name handed to authorize.
        switch (view.getId()) {
            case R.id.btn_sign:
                attemptLogin();
                break;
            case R.id.tv_forget_password:
                // 忘记密码
                navigateTo(ForgetPasswordActivity.class);
                break;
            case R.id.tv_mobile_registration:
                // 手机号注册
                navigateTo(RegisterActivity.class);
                break;
            case R.id.tv_wx_login:
                authorize(Wechat.NAME);
                break;
            case R.id.tv_qq_login:
                authorize(QQ.NAME);
                break;
            case R.id.tv_wb_login:
                authorize(SinaWeibo.NAME);
                break;
            case R.id.tv_user_agreement:
                WebViewActivity.start(this, "用户协议");
                break;
            case R.id.tv_privacy_agreement:
                WebViewActivity.start(this, "隐私协议");
                break;
        }
    }

    private void attemptLogin() {

        // Checks run in order, and each failure shows a toast and stops: agreement box first, then
        // account, then password.
        if (!cbCheck.isChecked()) {
            showToast("请同意《用户协议》《隐私协议》");
            return;
        }

        String username = evUserName.getText().toString().trim();
        // Trimming drops leading and trailing spaces from the password as well, before it is
        // checked and encrypted.
        String userPwd = etUserPassword.getText().toString().trim();
        // The account must be at least 11 characters after trimming, so a 10-character entry such
        // as "1380013800" is rejected like an empty one.
        if (TextUtils.isEmpty(username) || username.length() < 11) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(userPwd)) {
            showToast("请输入密码");
            return;
        }

        // userPwd is replaced by its encrypted form here. If encryption throws, the method returns
        // before presenter.loginByPassword, so the typed password is never handed over.
        try {
            userPwd = RsaUtils.encryptWithPublicKey(userPwd, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            log(logTag, "登录 密码 加密 失败");
            showToast("登录失败，请稍后重试");
            return;
        }

        presenter.loginByPassword(username, userPwd);
    }

    /**
     * 授权
     */
    private void authorize(String platName) {

        // setEnableAuthTag runs before the null check, so it takes effect even when no platform is
        // found; a null platform ends the attempt silently.
        Platform plat = ShareSDK.getPlatform(platName);
        ShareSDK.setEnableAuthTag(true);
        if (plat == null) {
            return;
        }

        // A cached, still-valid authorization with a known user id skips the platform round trip
        // and logs in straight away.
        if (plat.isAuthValid() && plat.getDb().getUserId() != null) {

            loginWithPlatform(plat);

        } else {
            // The listener is attached before showUser so that onComplete can continue into
            // loginWithPlatform once the platform returns the user.
            plat.setPlatformActionListener(platformListener);
            ShareSDK.setActivity(this);
            plat.showUser(null);
        }
    }


    /**
     * Only onComplete moves the flow on; onError and onCancel leave the screen as it is and show
     * no toast.
     */
    public PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

            String m = " SdkTagsMainActivity onError platform: " + platform +
                    " i: " + i + " throwable " + throwable.getMessage();
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
            handleAuthResult(LoginActivity.this, platform);
        }


        @Override
        public void onCancel(Platform platform, int i) {
            String m = " SdkTagsMainActivity onCancel platform: " + platform +
                    " i: " + i;
        }
    };

    /**
     * Static bridge that lets the anonymous listener call the private loginWithPlatform on a given
     * activity.
     */
    public static void handleAuthResult(LoginActivity that, Platform platform) {
        that.loginWithPlatform(platform);
    }


    private void loginWithPlatform(Platform plat) {

        // Every platform contributes nickName, userImg, token and gender from its stored account
        // data.
        HashMap<String, String> hashMap = new HashMap<>();

        String name = plat.getDb().getUserName();
        hashMap.put("nickName", name);
        String nameLog = "name = " + name;

        String icon = plat.getDb().getUserIcon();
        hashMap.put("userImg", icon);
        String iconLog = "icon = " + icon;

        String token = plat.getDb().getToken();
        hashMap.put("token", token);
        String tokenLog = "token = " + token;

        String gender = plat.getDb().getUserGender();
        hashMap.put("gender", gender);
        String genderLog = "gender = " + gender;

        String thirdType = plat.getName();
        String thirdTypeLog = "thirdType = " + thirdType;

        String userId = plat.getDb().getUserId();
        String userIdLog = "userId = " + userId;

        // The platform name picks both the id key and the thirdType value. For example, a QQ login
        // adds qqUnionId set to the user id and thirdType "qq". Any other name adds neither key.
        switch (thirdType) {
            case "Wechat":
                hashMap.put("wechatUnionId", userId);
                hashMap.put("thirdType", "wechat");
                break;
            case "QQ":
                hashMap.put("qqUnionId", userId);
                hashMap.put("thirdType", "qq");
                break;
            case "SinaWeibo":
                hashMap.put("sinaUnionId", userId);
                hashMap.put("thirdType", "sina");
                break;
        }
        extraMap.setMap(hashMap);
        presenter.loginByThirdParty(hashMap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Settings are reloaded each time the screen returns to the front, so the quick-login row
        // follows the current setting.
        presenter.loadSetting();
    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {
        showToast("登录成功");

        // The login result is saved before navigating, so it is already stored when the next
        // screen starts.
        AppPrefs.getInstance().saveLoginEntity(loginEntity);
        try {
            // The optional "url" extra names the screen that sent the user here. Known names
            // reopen that screen, and any other value opens MainActivity. With no extras or no
            // "url" key, the lookup or the switch throws NullPointerException, which is swallowed,
            // so no screen is opened.
            String activity = getIntent().getExtras().getString("url");
            switch (activity) {
                case "CollectionActivity":
                    navigateTo(CollectionActivity.class);
                    break;
                case "FeedBackActivity":
                    navigateTo(FeedBackActivity.class);
                    break;
                case "CommentActivity":
                    navigateTo(CommentActivity.class);
                    break;
                default:
                    navigateTo(MainActivity.class);
                    break;
            }
        } catch (NullPointerException ignored) {
        }
        // Runs on every path, so the login screen always finishes after a successful login.
        finish();
    }

    @Override
    public void goToRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // Carries the third-party profile from the latest loginWithPlatform call to the
        // registration screen.
        intent.putExtra("serMap", extraMap);
        startActivity(intent);
    }

    private void handleEncryptError(int code, String message) {

    }

}
