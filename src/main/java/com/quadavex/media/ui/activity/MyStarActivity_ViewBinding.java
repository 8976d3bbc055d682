/*
 * Binds MyStarActivity's eight view fields and its back click, taking ids from two R classes:
 * tv_right, emptyImage and emptyText come from com.quadavex.media.R, the other ids from
 * com.quadavex.newslu.R. unbind clears the fields and the listener and may run only once.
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
import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyStarActivity_ViewBinding implements Unbinder {
  private MyStarActivity target;

  private View ivBackView;

  @UiThread
  public MyStarActivity_ViewBinding(MyStarActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStarActivity_ViewBinding(final MyStarActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is bound as an ImageView, so the view with that id in the layout must be an
    // ImageView or the lookup throws.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // The same iv_back view is bound both as a field and as the click source; this copy is kept
    // for unbind.
    view = Utils.findRequiredView(source, com.quadavex.newslu.R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;
    // Removing the listener stops the back view from still calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
