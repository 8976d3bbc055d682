/*
 * Looks up the three views of an AllDeviceRvAdapter.MyViewHoler in its item view and stores them
 * in the holder's fields. Utils.findRequiredViewAsType throws if an id is missing or has the wrong
 * view type. unbind clears those fields and the saved holder, so it may run only once.
 */
package com.quadavex.media.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.CustomNestedScrollWebView;

public class AllDeviceRvAdapter$MyViewHoler_ViewBinding implements Unbinder {
  private AllDeviceRvAdapter.MyViewHoler target;

  @UiThread
  public AllDeviceRvAdapter$MyViewHoler_ViewBinding(AllDeviceRvAdapter.MyViewHoler target,
      View source) {
    this.target = target;

    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.tv_live_source = Utils.findRequiredViewAsType(source, R.id.tv_live_source, "field 'tv_live_source'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", CustomNestedScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDeviceRvAdapter.MyViewHoler target = this.target;
    // The holder reference is cleared after the first unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_live_time = null;
    target.tv_live_source = null;
    target.web_view = null;
  }
}
