/*
 * Connects OfficialAccountsActivity's fields and click handler to views found under a source view,
 * which defaults to the window's decor view. The constructor looks up each required view by id and
 * stores it on the target. For the four clickable views it also keeps a reference and installs a
 * listener that forwards to target.onClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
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

import com.quadavex.newslu.R;

public class OfficialAccountsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null here means the bindings were already released.
   */
  private OfficialAccountsActivity target;

  /**
   * Held only so that unbind can remove the listener set on it.
   */
  private View ivBackView;

  private View tvAddView;

  private View tvMyAddView;

  private View tvRecommendedAddView;

  @UiThread
  public OfficialAccountsActivity_ViewBinding(OfficialAccountsActivity target) {
    // The activity's content must already be set, since every lookup below is required and fails
    // on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialAccountsActivity_ViewBinding(final OfficialAccountsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener merges rapid repeat taps into one call, so a quick double tap on
    // back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back and tv_title come from the imported com.quadavex.newslu.R, the rest from
    // com.quadavex.media.R. Each must match the R used in the activity's annotations.
    target.tvRight = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id._rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvMy = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id._rv_my, "field 'rvMy'", RecyclerView.class);
    target.rvRecommended = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id._rv_recommended, "field 'rvRecommended'", RecyclerView.class);
    target.rvNewList = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rl_new_list, "field 'rvNewList'", RecyclerView.class);
    // tv_add has no field, only the click method, so the view is kept just for unbind.
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_my_add, "method 'onClick'");
    tvMyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_recommended_add, "method 'onClick'");
    tvRecommendedAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling this.target lets the rest of unbind keep using it after
    // the guard is set.
    OfficialAccountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvHot = null;
    target.rvMy = null;
    target.rvRecommended = null;
    target.rvNewList = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvMyAddView.setOnClickListener(null);
    tvMyAddView = null;
    tvRecommendedAddView.setOnClickListener(null);
    tvRecommendedAddView = null;
  }
}
