/*
 * Lets the user edit the stored nickname. initData fills the box from the login entity. On submit,
 * the trimmed text goes to the presenter, unless it is empty. On success, onNickNameChanged copies
 * the returned name into that same entity, saves it, posts it on the event bus and shows a confirm
 * dialog that closes the screen. A failure only shows its message as a toast.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;

import app.store.AppPrefs;
import app.news.contract.LoginContract2;
import app.news.presenter.LoginPresenterImpl;
import lib.common.core.event.BusEvent;
import base.mvp.BaseView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * DES:  修改昵称
 */
public class ChangeNickActivity extends AppMVPActivity<LoginPresenterImpl> implements LoginContract2.LoginView {

    @BindView(R.id.et_nick)
    public EditText etNick;
    /**
     * Set in initData and updated in place on success, so it must be loaded before a submit result
     * can arrive.
     */
    private LoginEntity loginEntity;

    @Override
    public void onRequestFailed(String message) {
        showToast(message);
    }

    @Override
    public void onNickNameChanged(LoginEntity entity) {
        // Only the nickname is copied from the response; the rest of the stored entity is saved
        // back unchanged.
        loginEntity.setNickName(entity.getNickName());
        AppPrefs.getInstance().saveLoginEntity(loginEntity);
        // Other listeners on the bus receive the updated entity under code 100.
        BusEvent.post(100, loginEntity);
        // Touching outside does not dismiss the dialog; its confirm button finishes the activity.
        new XPopup.Builder(getHostContext())
                .dismissOnTouchOutside(false)
                .asConfirm("温馨提示", "昵称修改成功", "", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null, true).show();
    }

    @Override
    public void initData() {
        loginEntity = getLoginEntity();
        etNick.setText(loginEntity.getNickName());
    }

    @Override
    public int initView() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nick;
    }

    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.iv_clean, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quadavex.newslu.R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean:
                etNick.setText("");
                break;
            case R.id.tv_submit:
                // Trimmed first, so an input of only spaces counts as empty and is rejected before
                // any request is sent.
                String nick = etNick.getText().toString().trim();
                if (TextUtils.isEmpty(nick)) {
                    showToast("请输入昵称");
                    return;
                }
                presenter.changeNickName(nick);
                break;
        }
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }
}
