/*
 * Assigns MyExposureActivity's five view fields from a root view and clears them again. The
 * constructor resolves each id and fails if a view is missing or of another type. unbind nulls the
 * same fields; no listeners are set, so nothing else needs undoing.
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
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyExposureActivity_ViewBinding implements Unbinder {
  private MyExposureActivity activity;

  @UiThread
  public MyExposureActivity_ViewBinding(MyExposureActivity activity) {
    // The decor view makes the whole window the lookup root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyExposureActivity_ViewBinding(MyExposureActivity activity, View view) {
    this.activity = activity;

    activity.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", ImageView.class);
    activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    // The list, refresh and empty-layout ids come from com.quadavex.newslu.R, while close and
    // title come from com.quadavex.media.R.
    activity.recyclerView = Utils.findRequiredViewAsType(view, com.quadavex.newslu.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(view, com.quadavex.newslu.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.emptyLayout = Utils.findRequiredViewAsType(view, com.quadavex.newslu.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExposureActivity activity = this.activity;
    // A second unbind throws, because the first one nulls activity before clearing the fields.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.close = null;
    activity.title = null;
    activity.recyclerView = null;
    activity.refreshLayout = null;
    activity.emptyLayout = null;
  }
}
