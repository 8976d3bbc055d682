/*
 * Butter Knife binding for HomeTagEditActivity. The constructor looks up five views by id into the
 * activity's fields and routes clicks on close and edit to the activity's onClick through
 * debouncing listeners. unbind clears those fields and listeners and may run only once.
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
import com.quadavex.media.R;

public class HomeTagEditActivity_ViewBinding implements Unbinder {
  private HomeTagEditActivity target;

  private View closeView;

  private View editView;

  @UiThread
  public HomeTagEditActivity_ViewBinding(HomeTagEditActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTagEditActivity_ViewBinding(final HomeTagEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so layout
    // ids and field types must match.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.myChannel = Utils.findRequiredViewAsType(source, R.id.myChannel, "field 'myChannel'", TextView.class);
    target.myChannelList = Utils.findRequiredViewAsType(source, R.id.myChannelList, "field 'myChannelList'", RecyclerView.class);
    target.otherChannelList = Utils.findRequiredViewAsType(source, R.id.otherChannelList, "field 'otherChannelList'", RecyclerView.class);
    // close is looked up again as a plain View and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one onClick serves both close and edit.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClick'");
    editView = view;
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
    HomeTagEditActivity target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.edit = null;
    target.myChannel = null;
    target.myChannelList = null;
    target.otherChannelList = null;
    // Removing the listeners stops the views from still calling into the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
