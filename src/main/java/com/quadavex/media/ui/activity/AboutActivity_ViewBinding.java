/*
 * Wires AboutActivity to its layout: two views are looked up into the activity's fields, and four
 * clickable views get listeners that forward to AboutActivity.onClick. Each clickable view is also
 * kept in a field of this binding, so unbind can detach its listener and drop the references held
 * by both the activity and the binding.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and used as the marker that bindings are already gone.
     */
    private AboutActivity target;
    private View backView;
    private View userAgreementView;
    private View privacyAgreementView;
    private View detectUpdatesView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Searches from the window's decor view when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if tv_name is missing or is not a TextView, and the same
        // holds for iv_icon below.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // Uses the iv_back id from com.quadavex.newslu.R, which must match the case in
        // AboutActivity.onClick or back presses fall through to default. findRequiredView throws
        // when the view is absent from the layout.
        View view = Utils.findRequiredView(source, com.quadavex.newslu.R.id.iv_back, "method 'onClick'");
        this.backView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one before doClick passes the
        // view to onClick, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining three views are wired the same way, and all of them share the single
        // onClick handler.
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
        this.userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
        this.privacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detect_updates, "method 'onClick'");
        this.detectUpdatesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a repeated unbind throw, instead of reaching the
            // already-null view fields.
            this.target = null;
            target.tvName = null;
            target.ivIcon = null;
            // Listeners are removed before the fields are nulled, so the views no longer hold the
            // activity through the forwarding listeners that capture it.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.userAgreementView.setOnClickListener(null);
            this.userAgreementView = null;
            this.privacyAgreementView.setOnClickListener(null);
            this.privacyAgreementView = null;
            this.detectUpdatesView.setOnClickListener(null);
            this.detectUpdatesView = null;
        }
    }
}
