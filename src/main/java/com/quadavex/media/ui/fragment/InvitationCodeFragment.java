/*
 * Lets the user see their own invitation code and submit someone else's. After the view is
 * created, a text watcher turns the submit button on or off, and the presenter is asked for the
 * user's codes. onMyCodeLoaded shows the user's code and, if one is already bound, shows it as a
 * hint. Submitting a non-blank trimmed code calls the presenter, and the result comes back as a
 * toast.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.InviteCodeEntity;

import base.mvp.BaseView;
import app.news.contract.InvitedRecordContract;
import app.news.presenter.CodePresenter;

/**
 * A simple {@link Fragment} subclass.
 */
public class InvitationCodeFragment extends AppFragment<CodePresenter> implements InvitedRecordContract.CodeView {

    @BindView(R.id.edit_code)
    public EditText editCode;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;

    /**
     * This view is found with findViewById in onViewCreated, not through view binding, so it is
     * null until then.
     */
    private TextView tvMyCode;
    private String inviteCode;
    /**
     * This is the code this account was already bound with. It is used only to set the input hint.
     */
    private String boundInviteCode;

    public InvitationCodeFragment() {
        // Required empty public constructor
    }

    private void bindInputWatcher() {
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state follows raw text length, so input of only spaces still enables
                // the button. onClick then trims the text and rejects it.
                if (TextUtils.isEmpty(s)) {
                    updateButtonStyle(false, getResources().getColor(R.color.color_EEE), getResources().getColor(R.color.color_999));
                } else {
                    updateButtonStyle(true, getResources().getColor(R.color.white), getResources().getColor(R.color.color_D90));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Text color comes before background color. For example, non-empty input gives white text on a
     * color_D90 background.
     */
    private void updateButtonStyle(boolean enabled, int textColor, int bgColor) {
        btnSubmit.setEnabled(enabled);
        btnSubmit.setBackgroundColor(bgColor);
        btnSubmit.setTextColor(textColor);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onInviteSuccess(String code) {
        // The code passed in is not used; only a fixed toast is shown.
        showToast("邀请成功");
    }

    @Override
    public void onInviteError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_invitation_code, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is attached before the load is requested, so typing is tracked from the
        // moment the view exists.
        bindInputWatcher();
        tvMyCode = view.findViewById(R.id.tv_my_code);
        presenter.loadMyCode();
    }

    /**
     * My own code to pass on, and the code this account was bound with, if any.
     */
    @Override
    public void onMyCodeLoaded(InviteCodeEntity entity) {
        inviteCode = entity.getMyInvitationCode();
        boundInviteCode = entity.getInvitationCode();
        tvMyCode.setText(inviteCode);
        // The hint changes only when a bound code exists. Otherwise the layout's own hint stays.
        if (!TextUtils.isEmpty(boundInviteCode)) {
            editCode.setHint("已绑定邀请码：" + boundInviteCode);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Blank or whitespace-only input shows a prompt and sends nothing to the presenter.
        if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
            showToast("请输入邀请码");

            return;
        }

        // The text is read and trimmed again here, so leading and trailing spaces never reach
        // submitCode.
        presenter.submitCode(editCode.getText().toString().trim());
    }
}
