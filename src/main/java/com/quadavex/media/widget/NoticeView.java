/*
 * Turns each notice into a one-line text view inside a ViewFlipper that moves to the next one
 * every 3 seconds, sliding the old line up out of view while the new one comes in from below.
 * setNotices rebuilds the children and leaves flipping stopped, so flipping runs again only if the
 * caller starts it. Each line's click listener carries its own index, title and entity to the
 * registered listener.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quadavex.media.entity.NewsItemEntity;

import java.util.List;

/**
 * Notice bar: scrolls the notice titles up one at a time; a tap on the current one is reported.
 */
public class NoticeView extends ViewFlipper {

    public interface OnNoticeClickListener {
        void onNoticeClick(int position, String content, NewsItemEntity entity);
    }

    private OnNoticeClickListener listener;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Moves from one full own height below into place; the out animation goes from place to
        // one height above, each taking 500 ms.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Sets the notices, replacing the items already shown.
     */
    public void setNotices(List<NewsItemEntity> notices) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            NewsItemEntity entity = notices.get(i);
            String content = entity.getArticleTitle();
            TextView textView = new TextView(getContext());
            textView.setText(content);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The changing loop counter can't be used inside the lambda, so each line keeps its
            // own index here.
            final int position = i;
            textView.setOnClickListener(v -> {
                // The listener is read at click time, so a listener set after setNotices still
                // gets the clicks.
                if (listener != null) {
                    listener.onNoticeClick(position, content, entity);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }
}
