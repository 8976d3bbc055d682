/*
 * Resets a password through SMS verification. initData asks the presenter for an encryption key
 * and for a session token tied to the device id, which arrive through setEncryptKey and
 * setSessionToken. Sending a code needs that token and a phone number, and starts a 60-second
 * countdown on the send button. Resetting needs phone, password and code, encrypts the password
 * with the key and passes all three to the presenter. onResetPasswordSuccess closes the screen.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;

import base.mvp.BaseView;
import app.news.media.util.DeviceUtils;
import app.core.base.util.SmsCountDownTimer;
import app.news.contract.LoginContract;
import app.news.presenter.LoginPresenter;
import app.util.RsaUtils;

public class ForgetPasswordActivity extends AppMVPActivity<LoginPresenter> implements LoginContract.ResetPasswordView {

    private String encryptKey;//加密的Key
    /**
     * Null until setSessionToken runs, and requestSmsCode refuses to send a code without it.
     */
    private String sessionToken;

    @BindView(R.id.ev_user_name)
    public EditText evUserName;
    @BindView(R.id.et_user_password)
    public EditText etUserPassword;
    @BindView(R.id.et_code)
    public EditText etCode;
    /**
     * Set in onCreate and used in onDestroy to release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Created on each code request and null until the first one.
     */
    private SmsCountDownTimer timerTool;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public int getStyleMode() {
        return 0;
    }

    @Override
    public int initView() {
        return 0;
    }

    @Override
    public void initData() {
        presenter.loadPublicKey();
        presenter.requestSessionToken(DeviceUtils.getDeviceId(this));
    }

    @Override
    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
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
    public void onResetPasswordSuccess(Object content) {
        showToast("密码重置成功");
        finish();
    }

    @Override
    public void onSmsSent(String content) {
        showToast("短信发送成功");
    }


    @Override
    public BaseView getMvpView() {
        return this;
    }

    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.btn_sign, R.id.iv_see, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quadavex.newslu.R.id.iv_back:
                finish();
                break;
            case R.id.btn_sign:
                attemptResetPassword();
                break;

            case R.id.iv_see:
                // Switches the field to plain text so the typed password becomes visible.
                etUserPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                break;

            case R.id.tv_send_code:
                requestSmsCode();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated fields and click handlers to the inflated layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // A countdown still running would keep ticking on this screen's button.
        if (timerTool != null) {
            timerTool.cancel();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Fetches the key again when the screen comes back from being stopped.
        presenter.loadPublicKey();
    }

    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;


    private void attemptResetPassword() {

        String user_name = evUserName.getText().toString().trim();
        String user_password = etUserPassword.getText().toString().trim();
        String user_code = etCode.getText().toString().trim();

        // The phone must have at least 11 characters after trimming. For example, a 10-digit entry
        // is rejected, while 11 or more pass.
        if (TextUtils.isEmpty(user_name) || user_name.length() < 11) {
            showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(user_password)) {
            showToast("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(user_code)) {
            showToast("请输入验证码");
            return;
        }

        String password;
        try {
            // The password is RSA-encrypted with the loaded public key. If that throws, the
            // failure is logged, a toast shows and no request is sent.
            password = RsaUtils.encryptWithPublicKey(user_password, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            log(logTag, "登录 密码 加密 失败");
            showToast("服务器错误请退出重试");
            return;
        }
        presenter.resetPassword(user_name, password, user_code);

    }

    //发送短信请求验证码
    private void requestSmsCode() {

        String user_name = evUserName.getText().toString().trim();

        // Without a session token no code can be requested.
        if (TextUtils.isEmpty(sessionToken)) {
            showToast("服务器错误请退出重试");
            return;
        }

        if (TextUtils.isEmpty(user_name) || user_name.length() < 11) {
            showToast("请输入手机号");
            return;
        }

        // A countdown of 60000 ms ticking every 1000 ms is given tvSendCode. It starts once
        // validation passes, before the request is made.
        timerTool = new SmsCountDownTimer(tvSendCode, 60000L, 1000L);
        timerTool.start();

        presenter.sendSmsCode(user_name, DeviceUtils.getDeviceId(this), sessionToken);

    }


}
