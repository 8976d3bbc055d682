/*
 * Binds ExposureFragment's six view fields to views found in source by id, and clears them again
 * in unbind. findRequiredViewAsType fails when a view is missing or of the wrong type, so the
 * layout must contain every id used here.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;

public class ExposureFragment_ViewBinding implements Unbinder {
  private ExposureFragment target;

  @UiThread
  public ExposureFragment_ViewBinding(final ExposureFragment target, View source) {
    this.target = target;

    target.tvExposure = Utils.findRequiredViewAsType(source, R.id.tv_exposure, "field 'tvExposure'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.ivAddExposure = Utils.findRequiredViewAsType(source, R.id.iv_add_exposure, "field 'ivAddExposure'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExposureFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field, so the fragment holds no views after unbind.
    target.tvExposure = null;
    target.tabLayout = null;
    target.ivAddExposure = null;
    target.viewPager = null;
    target.contentLayout = null;
    target.retryLayout = null;
  }
}
