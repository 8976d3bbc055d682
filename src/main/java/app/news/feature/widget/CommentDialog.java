package app.news.feature.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.quadavex.media.R;

/**
 * The comment box: an input with a send button that pops up over the bottom of a screen. Send
 * closes it and hands the text to the listener.
 */
public class CommentDialog {

    public interface OnSendListener {
        void onSend(String content);
    }

    private OnSendListener onSendListener;

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * Shows the box at the bottom of parent's window, offsetY pixels above its edge.
     */
    public void show(Context context, int offsetY, View parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_comment_input, null);
        final PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EditText input = contentView.findViewById(R.id.et_comment);
        contentView.findViewById(R.id.tv_send).setOnClickListener(v -> {
            popup.dismiss();
            onSendListener.onSend(input.getText().toString().trim());
        });
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, offsetY);
    }
}
