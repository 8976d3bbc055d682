/*
 * Connects MyIntegralActivity's back arrow, rules text, list, total and sixteen score text views
 * to views under a root. iv_back and tv_right get debouncing listeners. Both listeners call the
 * activity's onClick(View) with the tapped view, so the activity tells them apart by id. unbind
 * nulls every field and removes both listeners, and it can run only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.newslu.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null as the already-unbound marker.
   */
  private MyIntegralActivity activity;

  /**
   * backView and rightView keep the clickable views so unbind can still reach them to clear
   * listeners after the activity's fields are nulled.
   */
  private View backView;

  private View rightView;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity activity) {
    // Binds against the decor view, so ids may sit anywhere in the window's hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity activity, View source) {
    this.activity = activity;

    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // missing. castView then checks that the view is an ImageView.
    View backButton = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    activity.ivBack = Utils.castView(backButton, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = backButton;
    // Quick repeat taps are filtered by the library listener before onClick runs.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view through so the activity's switch can route on its id.
        activity.onClick(v);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This looks up tv_right from com.quadavex.media.R. The activity's switch compares against
    // R.id.tv_right from its own imported R, so the two must resolve to the same id for the rules
    // page to open.
    View rightButton = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_right, "field 'tvRight' and method 'onClick'");
    activity.tvRight = Utils.castView(rightButton, com.quadavex.media.R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = rightButton;
    rightButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The list and every score view come from com.quadavex.media.R, while iv_back and tv_title use
    // the imported R.
    activity.recyclerView = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.tvTotal = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Sixteen lookups, made in pairs row by row. Each throws if its view is missing or is not a
    // TextView, so the layout must contain all eight rows.
    activity.tvInteNum1 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num1, "field 'tvInteNum1'", TextView.class);
    activity.tvInteAllNum1 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num1, "field 'tvInteAllNum1'", TextView.class);
    activity.tvInteNum2 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num2, "field 'tvInteNum2'", TextView.class);
    activity.tvInteAllNum2 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num2, "field 'tvInteAllNum2'", TextView.class);
    activity.tvInteNum3 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num3, "field 'tvInteNum3'", TextView.class);
    activity.tvInteAllNum3 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num3, "field 'tvInteAllNum3'", TextView.class);
    activity.tvInteNum4 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num4, "field 'tvInteNum4'", TextView.class);
    activity.tvInteAllNum4 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num4, "field 'tvInteAllNum4'", TextView.class);
    activity.tvInteNum5 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num5, "field 'tvInteNum5'", TextView.class);
    activity.tvInteAllNum5 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num5, "field 'tvInteAllNum5'", TextView.class);
    activity.tvInteNum6 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num6, "field 'tvInteNum6'", TextView.class);
    activity.tvInteAllNum6 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num6, "field 'tvInteAllNum6'", TextView.class);
    activity.tvInteNum7 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num7, "field 'tvInteNum7'", TextView.class);
    activity.tvInteAllNum7 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num7, "field 'tvInteAllNum7'", TextView.class);
    activity.tvInteNum8 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num8, "field 'tvInteNum8'", TextView.class);
    activity.tvInteAllNum8 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num8, "field 'tvInteAllNum8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity activity = this.activity;
    // Calling unbind twice throws here, since the first call already set activity to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields drops the activity's references to the bound views.
    activity.ivBack = null;
    activity.tvTitle = null;
    activity.tvRight = null;
    activity.recyclerView = null;
    activity.tvTotal = null;
    activity.tvInteNum1 = null;
    activity.tvInteAllNum1 = null;
    activity.tvInteNum2 = null;
    activity.tvInteAllNum2 = null;
    activity.tvInteNum3 = null;
    activity.tvInteAllNum3 = null;
    activity.tvInteNum4 = null;
    activity.tvInteAllNum4 = null;
    activity.tvInteNum5 = null;
    activity.tvInteAllNum5 = null;
    activity.tvInteNum6 = null;
    activity.tvInteAllNum6 = null;
    activity.tvInteNum7 = null;
    activity.tvInteAllNum7 = null;
    activity.tvInteNum8 = null;
    activity.tvInteAllNum8 = null;

    // Listeners are removed last through the saved views, because the activity's own fields were
    // just nulled.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
