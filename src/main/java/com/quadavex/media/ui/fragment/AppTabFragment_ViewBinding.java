/*
 * Connects AppTabFragment to its inflated layout. The constructor finds each required tile, stores
 * four of them in the fragment's fields, and installs a debounced click listener on all five that
 * forwards to the fragment's onClick. It keeps its own references to the clicked views so that
 * unbind can detach the listeners. unbind must be called at most once per binding.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class AppTabFragment_ViewBinding implements Unbinder {
  private AppTabFragment target;

  /**
   * These view references are held here, not only in the fragment, so unbind can clear listeners
   * even for ll_political_situation, which has no fragment field.
   */
  private View llLiveView;

  private View llSquareNumView;

  private View llActivityView;

  private View llSurveyView;

  private View llPoliticalSituationView;

  /**
   * findRequiredView fails with an exception naming the field or method if the id is missing from
   * the layout, so a renamed id shows up when the fragment is bound rather than as a later null.
   */
  @UiThread
  public AppTabFragment_ViewBinding(final AppTabFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onClick'");
    target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    llLiveView = view;
    // DebouncingOnClickListener drops a click that follows another click too closely, so a double
    // tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_square_num, "field 'llSquareNum' and method 'onClick'");
    target.llSquareNum = Utils.castView(view, R.id.ll_square_num, "field 'llSquareNum'", LinearLayout.class);
    llSquareNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onClick'");
    target.llActivity = Utils.castView(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_survey, "field 'llSurvey' and method 'onClick'");
    target.llSurvey = Utils.castView(view, R.id.ll_survey, "field 'llSurvey'", LinearLayout.class);
    llSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is only looked up and given a listener here; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_political_situation, "method 'onClick'");
    llPoliticalSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second unbind throw "Bindings already cleared." The fragment
   * fields are nulled, then every listener is removed so the views no longer reference the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLive = null;
    target.llSquareNum = null;
    target.llActivity = null;
    target.llSurvey = null;

    llLiveView.setOnClickListener(null);
    llLiveView = null;
    llSquareNumView.setOnClickListener(null);
    llSquareNumView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
    llSurveyView.setOnClickListener(null);
    llSurveyView = null;
    llPoliticalSituationView.setOnClickListener(null);
    llPoliticalSituationView = null;
  }
}
