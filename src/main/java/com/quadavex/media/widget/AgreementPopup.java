/*
 * Shows the consent text with the two agreement titles made tappable, each opening
 * PrivacyPolicyActivity with the matching title, while the agree and cancel buttons notify their
 * listener. The links are ClickableSpans placed at fixed character offsets in the text, and
 * LinkMovementMethod routes taps on the TextView to them.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quadavex.media.R;
import com.quadavex.media.ui.activity.PrivacyPolicyActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A centered consent dialog with both document titles tappable inside the text. Agree and cancel
 * each call their listener and then dismiss().
 */
public class AgreementPopup extends CenterPopupView implements View.OnClickListener {

    /**
     * Called with no null check, so both listeners must be non-null when a button is tapped.
     */
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public AgreementPopup(@NonNull Context context, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        TextView contentView = findViewById(R.id.tv_context);

        // The spans below assume the first "《用户协议》" starts at index 40 of this string. The 13
        // characters of the first line and the 27 of the next phrase add up to that, so any edit
        // before it must update the offsets.
        String original = "感谢您信任并使用乐知讯!\n在此特别提醒您（用户）在注册成为用户之前，请认真阅读本" +
                "《用户协议》" +
                "与" +
                "《隐私协议》" +
                "，确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。\n" +
                "为提供基本服务，需要联网，如果您不同意，将导致本应用无法正常运行，您可以选择暂不使用。\n"
                +
                "您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。 您点击“同意并继续”,即表示您已阅读并同意《用户协议》与《隐私协议》,乐知讯将尽全力保障您的合法权益为您提供更优质的产品和服务。";

        // 创建可点击spanString
        SpannableString spanString = new SpannableString(original);

        // 设置可点击范围和点击事件
        spanString.setSpan(new AgreementSpan("《用户协议》"), 40, 40 + "《用户协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Each title is 6 characters, so the first span covers 40 to 46 and this one skips the
        // single "与" to cover 47 to 53. The later mentions near the end stay plain text.
        spanString.setSpan(new AgreementSpan("《隐私协议》"), 40 + "《用户协议》".length() + 1, 40 + "《用户协议》".length() + 1 + "《隐私协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置spanString给TextView
        contentView.setText(spanString);

        // 设置TextView可以点击
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree: //同意
                confirmListener.onConfirm();
                dismiss();
                break;
            case R.id.tv_cancel: //取消
                cancelListener.onCancel();
                dismiss();
                break;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_agreement;
    }

    public static class AgreementSpan extends ClickableSpan {
        private String linkText;

        public AgreementSpan(String linkText) {
            this.linkText = linkText;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Matches the exact title text given to the constructor; any other text does nothing
            // when tapped.
            switch (linkText) {
                case "《用户协议》":
                    PrivacyPolicyActivity.start(widget.getContext(), "用户协议");
                    break;
                case "《隐私协议》":
                    PrivacyPolicyActivity.start(widget.getContext(), "隐私协议");
                    break;
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Only the default ClickableSpan look is applied, so the titles keep the link color
            // and underline.
            super.updateDrawState(ds);
        }
    }
}
