/*
 * Connects LiveDetailsActivity's annotated fields to ten views in its layout and forwards
 * back-arrow clicks to onClick(), which removes the polling task and finishes. Views are looked up
 * from the activity window's decor view unless a root is passed in. unbind() clears every field
 * and the click listener, and throws if it runs a second time.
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

public class LiveDetailsActivity_ViewBinding implements Unbinder {
  private LiveDetailsActivity target;

  private View viewIvBack;

  @UiThread
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is held separately so unbind() can remove its listener after ivBack has been
    // nulled.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Some ids come from com.quadavex.media.R and others from the R imported here; each must exist
    // in the inflated layout.
    target.tvLiveName = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveSource = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_live_source, "field 'tvLiveSource'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the check above and throw instead of
    // running again.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLiveName = null;
    target.tvLiveSource = null;
    target.tvLiveTime = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
