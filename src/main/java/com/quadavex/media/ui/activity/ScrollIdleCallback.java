/*
 * Handles the idle checks that ScrollIdleListener posts. Each message compares the view's scrollY
 * with the last one seen. While it changes, the callback posts again 5 ms later and records the
 * new value. Once two readings match, it clears the activity's scrolling flag.
 */
package com.quadavex.media.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class ScrollIdleCallback implements Handler.Callback {
    public final ScrollIdleListener listener;

    public ScrollIdleCallback(ScrollIdleListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handleMessage(Message message) {
        View view = (View) message.obj;
        if (message.what == this.listener.messageWhat) {
            if (this.listener.lastScrollY == view.getScrollY()) {
                this.listener.resetScrolling(view);
            } else {
                // Posting first and storing second means the next check compares against this
                // reading.
                this.listener.handler.sendMessageDelayed(this.listener.handler.obtainMessage(this.listener.messageWhat, view), 5L);
                this.listener.lastScrollY = view.getScrollY();
            }
        }
        return false;
    }
}
