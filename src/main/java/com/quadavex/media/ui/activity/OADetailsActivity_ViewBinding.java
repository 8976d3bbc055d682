/*
 * Connects OADetailsActivity's public view fields to the views inside a root view, checking each
 * view's type as it goes. Clicks on the back button, img_right and tv_star are sent to the
 * activity's onClick through debouncing listeners. unbind undoes all of this and may be called
 * only once per binding.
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

public class OADetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private OADetailsActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners later.
   */
  private View ivBackView;

  private View imgRightView;

  private View tvStarView;

  @UiThread
  public OADetailsActivity_ViewBinding(OADetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be attached to the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OADetailsActivity_ViewBinding(final OADetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the exception thrown when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the view found is not an ImageView, so a change to the widget type in the
    // layout fails here at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run on the main thread. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ids come from both com.quadavex.media.R and com.quadavex.newslu.R. Each one must still resolve
    // to a view in this screen's layout.
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, com.quadavex.media.R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step. It is used for views that take no
    // click listener and so need no stored View reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgOaIcon = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_oa_icon, "field 'imgOaIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_star, "field 'tvStar' and method 'onClick'");
    target.tvStar = Utils.castView(view, com.quadavex.media.R.id.tv_star, "field 'tvStar'", TextView.class);
    tvStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OADetailsActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.imgRight = null;
    target.tvTitle = null;
    target.imgOaIcon = null;
    target.tvName = null;
    target.tvStar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;

    // The listeners are removed because each anonymous listener holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvStarView.setOnClickListener(null);
    tvStarView = null;
  }
}
