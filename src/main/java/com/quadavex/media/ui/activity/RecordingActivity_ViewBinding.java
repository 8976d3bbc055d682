/*
 * Connects RecordingActivity to its layout. The constructor assigns the five display views to the
 * activity's fields and attaches a listener to each of the five clickable IDs, which forwards to
 * the activity's onClick. The clickable views are held only in this object, so unbind can detach
 * their listeners after clearing the activity's fields. unbind works once, and only after the
 * constructor has run.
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
import com.quadavex.media.widget.RoundProgressBar;

public class RecordingActivity_ViewBinding implements Unbinder {

    private RecordingActivity target;

    private View viewIvBack;

    private View viewTvRight;

    private View viewLlLeft;

    private View viewLlMiddle;

    private View viewLlRight;

    @UiThread
    public RecordingActivity_ViewBinding(RecordingActivity target) {
        // The whole window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordingActivity_ViewBinding(final RecordingActivity target, View source) {
        this.target = target;

        View view;
        // These views get fields but no listeners; findRequiredViewAsType throws if the ID is
        // absent or the view has another type.
        target.pgCircle = Utils.findRequiredViewAsType(source, R.id.pg_circle, "field 'pgCircle'", RoundProgressBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // iv_back comes from com.quadavex.newslu.R and the rest from com.quadavex.media.R, matching
        // the activity's @OnClick list.
        view = Utils.findRequiredView(source, com.quadavex.newslu.R.id.iv_back, "method 'onClick'");
        // The clickable views have no field in the activity, only these holders, because the
        // activity's onClick tells them apart by ID.
        viewIvBack = view;
        // Each debounced listener passes on the clicked view itself, so RecordingActivity.onClick
        // can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClick'");
        viewLlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_middle, "method 'onClick'");
        viewLlMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
        viewLlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordingActivity target = this.target;
        // A null target marks a second unbind, which throws here before touching the holders that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pgCircle = null;
        target.tvTime = null;
        target.ivLeft = null;
        target.ivMiddle = null;
        target.ivRight = null;

        // Detaching the listeners removes the views' references back to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewLlLeft.setOnClickListener(null);
        viewLlLeft = null;
        viewLlMiddle.setOnClickListener(null);
        viewLlMiddle = null;
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
    }
}
