/*
 * Looks up ActivityMainActivity's eight bound fields under a root view and attaches debounced
 * listeners to four views that forward to the activity's onClick. unbind nulls the fields and
 * detaches the listeners. The plain R imported here is the newslu one, so every id from this
 * package's R is written fully qualified.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.newslu.R;
import com.youth.banner.Banner;

/**
 * Binds ids from two R classes. iv_back and tv_title come from com.quadavex.newslu.R; the rest come
 * from com.quadavex.media.R. Each id must match the one named in ActivityMainActivity's annotations.
 */
public class ActivityMainActivity_ViewBinding implements Unbinder {
  private ActivityMainActivity target;

  private View viewIvBack;

  private View viewImgRight;

  /**
   * tv_reset and tv_confirm have no field in the activity; these references exist only so unbind
   * can remove their listeners.
   */
  private View viewTvReset;

  private View viewTvConfirm;

  @UiThread
  public ActivityMainActivity_ViewBinding(ActivityMainActivity target) {
    // With the decor view as root, the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMainActivity_ViewBinding(final ActivityMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method if iv_back
    // is missing, and castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every listener here calls the same target.onClick, which picks its branch by the view's id.
    // The debouncing listeners share one enabled flag, so a second tap before it resets is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, com.quadavex.media.R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner3 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.banner3, "field 'banner3'", Banner.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.rvFiltrate = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rv_filtrate, "field 'rvFiltrate'", RecyclerView.class);
    target.drawer = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_reset, "method 'onClick'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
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
    ActivityMainActivity target = this.target;
    // unbind works only once; a second call throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.imgRight = null;
    target.tvTitle = null;
    target.banner3 = null;
    target.tvTitleBar = null;
    target.rvFiltrate = null;
    target.drawer = null;
    target.tvEmptyData = null;

    // Detaching each listener drops the view's hold on the captured target activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
