/*
 * Wires MyActivityListActivity's view fields to the views under a root. Each required id is looked
 * up, cast and stored on the activity. The back button gets a debouncing listener that calls the
 * activity's no-argument onClick. unbind reverses this by nulling every field and detaching that
 * listener, and it may run only once per binding.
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

public class MyActivityListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward; that null is how a repeat unbind is detected.
   */
  private MyActivityListActivity activity;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public MyActivityListActivity_ViewBinding(MyActivityListActivity activity) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityListActivity_ViewBinding(final MyActivityListActivity activity, View source) {
    this.activity = activity;

    View backButton = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    activity.ivBack = Utils.castView(backButton, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = backButton;
    // The library listener filters rapid repeat taps. The clicked view is dropped because the
    // activity's onClick takes no argument.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick();
      }
    });
    // imgRight and the two empty-state views resolve through com.quadavex.media.R, the rest
    // through the imported R. Each lookup throws if its id is absent or the view has another type.
    activity.imgRight = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_right, "field 'imgRight'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.emptyImage = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    activity.emptyText = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyText, "field 'emptyText'", TextView.class);
    activity.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivBack = null;
    activity.imgRight = null;
    activity.tvTitle = null;
    activity.recyclerView = null;
    activity.refreshLayout = null;
    activity.emptyImage = null;
    activity.emptyText = null;
    activity.emptyLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
