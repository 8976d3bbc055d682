/*
 * Binds MyFragment's five view fields and routes clicks from fifteen views to its single onClick,
 * then undoes both in unbind. Each clickable view is found by id, kept in its own field, and given
 * a DebouncingOnClickListener that calls target.onClick with the tapped view, so onClick must tell
 * the views apart by id. unbind nulls the fragment's fields, removes each listener and drops the
 * kept views. It throws if called twice.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quadavex.media.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove its listener. They are separate
   * from the fragment's own fields.
   */
  private View btnSignOutView;

  private View ivHerdView;

  private View tvNameView;

  private View llContactUsView;

  private View llFeedBackView;

  private View llMyQuickNavView;

  private View llContributeView;

  private View llMyIntegralView;

  private View llInviteCodeView;

  private View llTypefaceView;

  private View llMyActivityView;

  private View llMyCommentsView;

  private View llClearCacheView;

  private View llMyStarView;

  private View llMySquarView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each click view in turn, and each lookup is copied into its matching field right
    // after.
    View view;
    // A typed lookup fails if the id is missing or the view is not of the stated class.
    target.ivHerd = Utils.findRequiredViewAsType(source, R.id.iv_herd, "field 'ivHerd'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llMySquar = Utils.findRequiredViewAsType(source, R.id.ll_my_squar, "field 'llMySquar'", LinearLayout.class);
    target.btnSignOut = Utils.findRequiredViewAsType(source, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // btn_sign_out, already bound as a field above, is looked up again untyped for its click
    // listener. iv_herd, tv_name and ll_my_squar are likewise found twice.
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'onClick'");
    btnSignOutView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, which is why the listener
        // can capture it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_herd, "method 'onClick'");
    ivHerdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClick'");
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'onClick'");
    llContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'onClick'");
    llFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_quick_nav, "method 'onClick'");
    llMyQuickNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contribute, "method 'onClick'");
    llContributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_integral, "method 'onClick'");
    llMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_code, "method 'onClick'");
    llInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_typeface, "method 'onClick'");
    llTypefaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_activity, "method 'onClick'");
    llMyActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_comments, "method 'onClick'");
    llMyCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_clear_cache is the clickable row, while tv_cache_size, which displays the size, is only
    // bound as a field.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_star, "method 'onClick'");
    llMyStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_my_squar is both a typed field (llMySquar) and a click view, and the click view is kept
    // separately in llMySquarView.
    view = Utils.findRequiredView(source, R.id.ll_my_squar, "method 'onClick'");
    llMySquarView = view;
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
    MyFragment target = this.target;
    // target was set to null by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first. Then each kept view has its listener removed before
    // that view is dropped.
    target.ivHerd = null;
    target.tvName = null;
    target.llMySquar = null;
    target.btnSignOut = null;
    target.tvCacheSize = null;
    // Removing the listener means no click reaches the fragment after unbind, even if the view
    // outlives this binding.
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
    ivHerdView.setOnClickListener(null);
    ivHerdView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llContactUsView.setOnClickListener(null);
    llContactUsView = null;
    llFeedBackView.setOnClickListener(null);
    llFeedBackView = null;
    llMyQuickNavView.setOnClickListener(null);
    llMyQuickNavView = null;
    llContributeView.setOnClickListener(null);
    llContributeView = null;
    llMyIntegralView.setOnClickListener(null);
    llMyIntegralView = null;
    llInviteCodeView.setOnClickListener(null);
    llInviteCodeView = null;
    llTypefaceView.setOnClickListener(null);
    llTypefaceView = null;
    llMyActivityView.setOnClickListener(null);
    llMyActivityView = null;
    llMyCommentsView.setOnClickListener(null);
    llMyCommentsView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llMyStarView.setOnClickListener(null);
    llMyStarView = null;
    llMySquarView.setOnClickListener(null);
    llMySquarView = null;
  }
}
