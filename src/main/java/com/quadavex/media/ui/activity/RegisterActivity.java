/*
 * Collects phone, SMS code and password, encrypts the password with an RSA public key fetched at
 * start, and sends either a registration or a third-party binding through the presenter. initData
 * asks the presenter for the public key and a session token, which come back through setEncryptKey
 * and setSessionToken. Sending an SMS code needs the token, and submitting needs the key. The same
 * screen serves both flows, chosen by isBind, which also relabels the title and button.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;

import app.core.base.util.SmsCountDownTimer;
import app.news.contract.LoginContract;
import app.news.media.util.DeviceUtils;
import app.news.presenter.LoginPresenter;
import app.store.AppPrefs;
import app.util.RsaUtils;
import base.mvp.BaseView;

/**
 * Registers with a phone number. Opened with "serMap" (the third-party profile when a third-party
 * login answers 10001), it binds a phone number to that third-party account.
 */
public class RegisterActivity extends AppMVPActivity<LoginPresenter> implements LoginContract.RegisterView, View.OnClickListener {

    private EditText evUserName;
    private EditText etUserPassword;
    private EditText etCode;
    private TextView tvSendCode;

    /**
     * Set only by setEncryptKey after loadPublicKey answers; attemptRegister passes it straight to
     * RsaUtils.
     */
    private String encryptKey;//加密的Key
    /**
     * Set by setSessionToken; requestSmsCode refuses to send while it is null or empty.
     */
    private String sessionToken;
    private SerializableHashMap serMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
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
        serMap = (SerializableHashMap) getIntent().getSerializableExtra("serMap");
        evUserName = findViewById(R.id.ev_user_name);
        etUserPassword = findViewById(R.id.et_user_password);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        if (isBind()) {
            ((TextView) findViewById(R.id.tv_title)).setText("绑定手机号");
            ((TextView) findViewById(R.id.btn_sign)).setText("绑定");
        }
        int[] ids = {R.id.iv_back, R.id.tv_send_code, R.id.iv_see, R.id.btn_sign};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        return 0;
    }

    @Override
    public void initData() {
        presenter.loadPublicKey();
        presenter.requestSessionToken(DeviceUtils.getDeviceId(this));
    }

    private boolean isBind() {
        // True only for a non-null map with at least one entry; an intent without "serMap", or
        // with an empty map, means plain registration.
        return serMap != null && serMap.getMap() != null && !serMap.getMap().isEmpty();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_send_code) {
            requestSmsCode();
        } else if (id == R.id.iv_see) {
            // Switches the field to plain text, showing the password.
            etUserPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (id == R.id.btn_sign) {
            attemptRegister();
        }
    }

    //发送短信请求验证码
    private void requestSmsCode() {
        String userName = evUserName.getText().toString().trim();
        if (TextUtils.isEmpty(sessionToken)) {
            showToast("服务器错误请退出重试");
            return;
        }
        // Any trimmed input shorter than 11 characters is rejected; longer input passes this
        // check.
        if (TextUtils.isEmpty(userName) || userName.length() < 11) {
            showToast("请输入手机号");
            return;
        }
        // The 60000 ms countdown with 1000 ms ticks starts on the send button before the request
        // goes out.
        new SmsCountDownTimer(tvSendCode, 60000L, 1000L).start();
        presenter.sendSmsCode(userName, DeviceUtils.getDeviceId(this), sessionToken);
    }

    private void attemptRegister() {
        String userName = evUserName.getText().toString().trim();
        String userPassword = etUserPassword.getText().toString().trim();
        String userCode = etCode.getText().toString().trim();
        // Checks run phone, then code, then password, and the first failure shows its toast and
        // stops.
        if (TextUtils.isEmpty(userName) || userName.length() < 11) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(userCode)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(userPassword)) {
            showToast("请输入密码");
            return;
        }
        String password;
        try {
            // Only the encrypted password leaves this method; any exception during encryption
            // logs, shows a toast and ends the attempt without a request.
            password = RsaUtils.encryptWithPublicKey(userPassword, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            log(logTag, "注册 密码 加密 失败");
            showToast("服务器错误请退出重试");
            return;
        }
        if (isBind()) {
            // Binding sends the stored third-party profile along with the phone credentials.
            presenter.bindThirdParty(userName, password, userCode, serMap);
        } else {
            presenter.register(userName, password, userCode);
        }
    }

    @Override
    public void setEncryptKey(String key) {
        this.encryptKey = key;
    }

    @Override
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onSmsSent(String content) {
        showToast("短信发送成功");
    }

    /**
     * The new account is signed in: the entity is stored and the main screen comes back on top,
     * closing the login screen under this one.
     */
    @Override
    public void onRegisterSuccess(LoginEntity loginEntity) {
        showToast(isBind() ? "绑定成功" : "注册成功");
        AppPrefs.getInstance().saveLoginEntity(loginEntity);
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
