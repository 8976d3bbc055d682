/*
 * Assigns EventNotificationActivity's annotated view fields from a layout tree and attaches a
 * click handler on img_right that calls the activity's no-argument onClick, and unbind reverses
 * both. Lookups use the window decor view by default, and each fails when an id is missing or the
 * view is of another type. Only imgRight gets a listener, so it is the only raw view retained
 * beside the activity.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class EventNotificationActivity_ViewBinding implements Unbinder {
  private EventNotificationActivity activity;

  /**
   * Retained so unbind can detach the listener after the activity's imgRight field has been
   * nulled.
   */
  private View imgRightView;

  @UiThread
  public EventNotificationActivity_ViewBinding(EventNotificationActivity activity) {
    // The decor view is the search root, so the window's content must already be set or the
    // required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EventNotificationActivity_ViewBinding(final EventNotificationActivity activity,
      View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    activity.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because the activity's onClick takes no arguments.
        activity.onClick();
      }
    });
    // tv_title resolves in com.quadavex.newslu.R, and all other ids resolve in com.quadavex.media.R.
    activity.tvTitle = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.rlToorbar = Utils.findRequiredViewAsType(source, R.id.rl_toorbar, "field 'rlToorbar'", RelativeLayout.class);
    activity.imgIconBgSu = Utils.findRequiredViewAsType(source, R.id.img_icon_bg_su, "field 'imgIconBgSu'", ImageView.class);
    activity.tvTitleSu = Utils.findRequiredViewAsType(source, R.id.tv_title_su, "field 'tvTitleSu'", TextView.class);
    activity.tvSingUpNumSu = Utils.findRequiredViewAsType(source, R.id.tv_sing_up_num_su, "field 'tvSingUpNumSu'", TextView.class);
    activity.tvSignUpTimeSu = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time_su, "field 'tvSignUpTimeSu'", TextView.class);
    activity.tvActivityTimeSu = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_su, "field 'tvActivityTimeSu'", TextView.class);
    activity.tvActivityAddressSu = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_su, "field 'tvActivityAddressSu'", TextView.class);
    activity.tvTipSu = Utils.findRequiredViewAsType(source, R.id.tv_tip_su, "field 'tvTipSu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Capturing the activity and then clearing the field makes a second unbind throw, instead of
    // nulling fields on an already released activity.
    EventNotificationActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.imgRight = null;
    target.tvTitle = null;
    target.rlToorbar = null;
    target.imgIconBgSu = null;
    target.tvTitleSu = null;
    target.tvSingUpNumSu = null;
    target.tvSignUpTimeSu = null;
    target.tvActivityTimeSu = null;
    target.tvActivityAddressSu = null;
    target.tvTipSu = null;

    // The anonymous listener holds the activity, so removing it stops the view from keeping the
    // activity reachable.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
