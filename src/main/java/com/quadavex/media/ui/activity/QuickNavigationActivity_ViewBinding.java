/*
 * Connects QuickNavigationActivity to its layout. The constructor finds each required view under
 * the given root and stores it in the activity's public field. It gives every clickable view a
 * listener that forwards to the activity's onClick, and keeps that view in its own field so unbind
 * can later detach the listener and clear the activity's fields. The constructor must run before
 * unbind, and unbind may be called only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.newslu.R;

public class QuickNavigationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private QuickNavigationActivity target;

    /**
     * Holders for the clickable views, kept so unbind can still reach them to remove their
     * listeners after the activity's own fields are nulled.
     */
    private View viewIvBack;

    private View viewLlPoliticalSituation;

    private View viewLlSurvey;

    private View viewLlLive;

    private View viewLlMassesNum;

    private View viewLlActivity;

    @UiThread
    public QuickNavigationActivity_ViewBinding(QuickNavigationActivity target) {
        // With no explicit root, the views are searched for in the whole window through its decor
        // view, so the activity's content must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickNavigationActivity_ViewBinding(final QuickNavigationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description in its message when the ID is not in the
        // layout, so an absent view shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks that the view is an ImageView before the field is assigned.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, then passes the view to onClick, which switches on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.ll_political_situation, "field 'llPoliticalSituation' and method 'onClick'");
        target.llPoliticalSituation = Utils.castView(view, com.quadavex.media.R.id.ll_political_situation, "field 'llPoliticalSituation'", LinearLayout.class);
        viewLlPoliticalSituation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field and the holder field are both named for the ID.
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.ll_survey, "field 'llSurvey' and method 'onClick'");
        target.llSurvey = Utils.castView(view, com.quadavex.media.R.id.ll_survey, "field 'llSurvey'", LinearLayout.class);
        viewLlSurvey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.ll_live, "field 'llLive' and method 'onClick'");
        target.llLive = Utils.castView(view, com.quadavex.media.R.id.ll_live, "field 'llLive'", LinearLayout.class);
        viewLlLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.ll_masses_num, "field 'llMassesNum' and method 'onClick'");
        target.llMassesNum = Utils.castView(view, com.quadavex.media.R.id.ll_masses_num, "field 'llMassesNum'", LinearLayout.class);
        viewLlMassesNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.ll_activity, "field 'llActivity' and method 'onClick'");
        target.llActivity = Utils.castView(view, com.quadavex.media.R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
        viewLlActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title has no click listener, so it gets no holder field and unbind only clears the
        // activity's field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickNavigationActivity target = this.target;
        // A second call throws here instead of reaching the holder fields, which are null after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.llPoliticalSituation = null;
        target.llSurvey = null;
        target.llLive = null;
        target.llMassesNum = null;
        target.llActivity = null;
        target.tvTitle = null;

        // Removing the listeners drops the views' references back to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlPoliticalSituation.setOnClickListener(null);
        viewLlPoliticalSituation = null;
        viewLlSurvey.setOnClickListener(null);
        viewLlSurvey = null;
        viewLlLive.setOnClickListener(null);
        viewLlLive = null;
        viewLlMassesNum.setOnClickListener(null);
        viewLlMassesNum = null;
        viewLlActivity.setOnClickListener(null);
        viewLlActivity = null;
    }
}
