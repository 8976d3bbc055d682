/*
 * Binds ForRecordActivity's views. The constructor finds each required view by id and casts it
 * into the activity's field. It also sends clicks on the back view to the no-argument onClick.
 * unbind clears the fields and that listener, and throws if called twice.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.newslu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ForRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private ForRecordActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View backView;

    @UiThread
    public ForRecordActivity_ViewBinding(ForRecordActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForRecordActivity_ViewBinding(final ForRecordActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once and used for both the ivBack field and its click listener. The quoted
        // text names both in the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap finishes the
        // activity through one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // emptyImage and emptyText come from com.quadavex.media.R, while the rest use the imported
        // com.quadavex.newslu.R.
        target.emptyImage = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyImage, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyText, "field 'emptyText'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForRecordActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyLayout = null;

        // The listener is detached so the back view stops referring to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
