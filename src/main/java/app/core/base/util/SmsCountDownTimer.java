package app.core.base.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the send-code button: disabled and showing the seconds left, then enabled again
 * for a new request.
 */
public class SmsCountDownTimer extends CountDownTimer {

    private final TextView textView;

    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
