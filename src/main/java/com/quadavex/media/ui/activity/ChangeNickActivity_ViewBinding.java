/*
 * Binds ChangeNickActivity's nickname field and hooks its back, submit and clear views to onClick,
 * which switches on the view id. The constructor looks each view up under the source view and
 * keeps the three clickable views so unbind can detach their listeners. unbind clears etNick and
 * throws if called a second time.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class ChangeNickActivity_ViewBinding implements Unbinder {
  private ChangeNickActivity target;

  private View ivBackView;

  private View tvSubmitView;

  private View ivCleanView;

  /**
   * Uses the window's decor view as the source, so the content view must already be set.
   */
  @UiThread
  public ChangeNickActivity_ViewBinding(ChangeNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickActivity_ViewBinding(final ChangeNickActivity target, View source) {
    this.target = target;

    View view;
    // Only etNick becomes a field. The other three views are bound to the method alone, so the
    // activity holds no reference to them.
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    // iv_back comes from com.quadavex.newslu.R, which matches the case label in
    // ChangeNickActivity.onClick.
    view = Utils.findRequiredView(source, com.quadavex.newslu.R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean, "method 'onClick'");
    ivCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNickActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
  }
}
