/*
 * Binds the political-situation screen's views to the activity's fields by id, casting each found
 * view to its field type, and wires the back button to the activity's onClick through a debouncing
 * listener. unbind reverses this: it clears the target, sets every field to null and removes the
 * click listener, and a second call throws.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Clickable views use ids from com.quadavex.newslu.R and the rest from com.quadavex.media.R, matching
 * the annotations in the activity.
 */
public class PoliticalSituationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a repeated call.
   */
  private PoliticalSituationDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewIvBack;

  @UiThread
  public PoliticalSituationDetailsActivity_ViewBinding(
      PoliticalSituationDetailsActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticalSituationDetailsActivity_ViewBinding(final PoliticalSituationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view raises an exception whose message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops repeat clicks that arrive before the earlier one is handled,
    // so a quick double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rbNews = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rb_news, "field 'rbNews'", RadioButton.class);
    target.rbInter = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rb_inter, "field 'rbInter'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.rvNews = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.tvInter = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inter, "field 'tvInter'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  /**
   * The target is cleared first so a repeated call fails at the check instead of clearing fields
   * twice; removing the listener stops the view from keeping a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PoliticalSituationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.rbNews = null;
    target.rbInter = null;
    target.rgTab = null;
    target.rvNews = null;
    target.tvInter = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
