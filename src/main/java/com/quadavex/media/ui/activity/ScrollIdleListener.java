/*
 * Detects when a touch-driven scroll has settled. Each finger lift posts a message to this
 * listener's handler. ScrollIdleCallback then polls through the shared handler, messageWhat and
 * lastScrollY fields and calls resetScrolling once the scroll position holds.
 */
package com.quadavex.media.ui.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * After the finger is lifted, polls the scroll position until it stops changing,
 * then clears the activity's scrolling flag.
 */
public class ScrollIdleListener implements View.OnTouchListener{
    Handler handler;
    int messageWhat;
    int lastScrollY;
    public final ActivityDetailsActivity activity;

    public ScrollIdleListener(ActivityDetailsActivity activityDetailsActivity) {
        this.activity = activityDetailsActivity;
        this.lastScrollY = 0;
        // Message code that ScrollIdleCallback matches before polling.
        this.messageWhat = -9983761;
        this.handler = new Handler(new ScrollIdleCallback(this));
    }

    void resetScrolling(Object view) {
        activity.setScrolling(false);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            handler.sendMessageDelayed(handler.obtainMessage(this.messageWhat, view), 5L);
        }
        // Returning false leaves the touch for the scroll view to handle normally.
        return false;
    }
}
