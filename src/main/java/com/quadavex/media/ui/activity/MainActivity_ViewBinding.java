/*
 * Butter Knife binding for MainActivity that only fills four view fields, the NoScrollViewPager
 * and three LinearLayouts, with no click listeners; unbind sets them back to null and may run only
 * once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quadavex.common.widget.NoScrollViewPager;
import com.quadavex.media.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a NoScrollViewPager, so the layout must use
    // that class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.navBarRoot = Utils.findRequiredViewAsType(source, R.id.navBarRoot, "field 'navBarRoot'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.navBarRoot = null;
    target.contentLayout = null;
    target.retryLayout = null;
  }
}
