/*
 * Connects OAHotActivity's five view fields to views inside a root view, checking each view's
 * type. Clicks on the back button and tv_right are sent to onClick through debouncing listeners.
 * unbind nulls the fields and removes the listeners, and a second call to unbind throws.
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

public class OAHotActivity_ViewBinding implements Unbinder {
  private OAHotActivity target;

  private View ivBackView;

  private View tvRightView;

  @UiThread
  public OAHotActivity_ViewBinding(OAHotActivity target) {
    // Uses the window's decor view as the root, so the content must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OAHotActivity_ViewBinding(final OAHotActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_right, "field 'tvRight' and method 'onClick'");
    // tv_right is cast to ImageView, so binding throws if the layout declares that id with a
    // different widget type.
    target.tvRight = Utils.castView(view, com.quadavex.media.R.id.tv_right, "field 'tvRight'", ImageView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rv_right, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OAHotActivity target = this.target;
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.rvLeft = null;
    target.rvRight = null;

    // The click listeners are removed so these views stop holding the activity through the
    // anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
