/*
 * Binds the activity's webview field by id and clears it again on unbind.
 */
package com.quadavex.media.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class TestWebDetailsActivity_ViewBinding implements Unbinder {
    private TestWebDetailsActivity target;

    @UiThread
    public TestWebDetailsActivity_ViewBinding(TestWebDetailsActivity target) {
        // With no explicit root view, the lookup searches the window's decor view, so the
        // activity's content must already be set or the required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestWebDetailsActivity_ViewBinding(TestWebDetailsActivity target, View source) {
        this.target = target;
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestWebDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes a second unbind throw the IllegalStateException above.
            this.target = null;
            target.webview = null;
        }
    }
}
