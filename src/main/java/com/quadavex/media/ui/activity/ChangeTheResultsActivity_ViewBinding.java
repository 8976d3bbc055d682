/*
 * Binds ChangeTheResultsActivity's four views and sends taps on iv_back and tv_tip to its onClick.
 * Both clickable views are also fields, so each is found once, cast for the field and kept for
 * unbind. tv_title and tv_mobile_num are only assigned. unbind clears all four fields and both
 * listeners, and throws if called again.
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

import com.quadavex.newslu.R;

public class ChangeTheResultsActivity_ViewBinding implements Unbinder {
  private ChangeTheResultsActivity target;

  private View ivBackView;

  private View tvTipView;

  /**
   * Takes its views from the decor view, so the layout must already be set on the activity.
   */
  @UiThread
  public ChangeTheResultsActivity_ViewBinding(ChangeTheResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTheResultsActivity_ViewBinding(final ChangeTheResultsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up without a type first, so the same view serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_tip and tv_mobile_num come from com.quadavex.media.R, while iv_back and tv_title use the
    // imported com.quadavex.newslu.R. Each must resolve to the id used in the layout.
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = Utils.castView(view, com.quadavex.media.R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMobileNum is bound as a field only; no listener is attached.
    target.tvMobileNum = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_mobile_num, "field 'tvMobileNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared; a null here means a
    // repeated unbind.
    ChangeTheResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.tvMobileNum = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
  }
}
