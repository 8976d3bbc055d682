/*
 * Binds CollectionActivity's ten views and sends taps on close and menuIv to its onClick. Both
 * clickable views are also fields, so each is found once, cast for its field and kept so unbind
 * can detach its listener. The other eight views are only assigned. initView reads title,
 * recyclerView and refreshLayout, so it relies on this binding having run first. unbind clears
 * every field and both listeners, and throws on a second call.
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

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View closeView;

  private View menuIvView;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set.
   */
  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException, and the quoted text
   * names the field or method that needed it.
   */
  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // Looked up without a type so that one lookup serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onClick'");
    target.menuIv = Utils.castView(view, R.id.menuIv, "field 'menuIv'", ImageView.class);
    menuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RelativeLayout.class);
    // recyclerView, refreshLayout and emptyLayout are looked up through com.quadavex.newslu.R, the
    // same constants used by the @BindView annotations in CollectionActivity.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // emptyImage and emptyText are bound as fields only; no listener is set on them.
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran; the local copy lets the fields be cleared after
    // this.target is nulled.
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.menu = null;
    target.menuIv = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    menuIvView.setOnClickListener(null);
    menuIvView = null;
  }
}
