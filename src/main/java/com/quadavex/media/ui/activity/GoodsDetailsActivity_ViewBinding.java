/*
 * Binds GoodsDetailsActivity's back button, title, product texts, images, exchange view and two
 * WebViews to its public fields. Taps on the back and exchange views are sent to its onClick. The
 * constructor throws if any id is missing under the root or has the wrong type. unbind clears the
 * fields and both listeners once and throws on any later call.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.newslu.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  private View backView;

  private View immediatelyChangeView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click listener; backView keeps the view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener passes the tap on to onClick, which switches on the view id and
    // finishes the screen for back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These ids come from com.quadavex.media.R, while back and title come from the imported R. All
    // of them must be present in the inflated layout.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.imgInte = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_inte, "field 'imgInte'", ImageView.class);
    target.tvGoodsInte = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_goods_inte, "field 'tvGoodsInte'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsInventory = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_goods_inventory, "field 'tvGoodsInventory'", TextView.class);
    // Same pattern as back: the exchange view is cast to TextView for the field and kept in
    // immediatelyChangeView, so its listener can be detached later.
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_immediately_change, "field 'tvImmediatelyChange' and method 'onClick'");
    target.tvImmediatelyChange = Utils.castView(view, com.quadavex.media.R.id.tv_immediately_change, "field 'tvImmediatelyChange'", TextView.class);
    immediatelyChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgProduct = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.webActivityRules = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.web_activity_rules, "field 'webActivityRules'", WebView.class);
    target.webForInstructions = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.web_for_instructions, "field 'webForInstructions'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // Because this.target is cleared right after, every later unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvGoodsName = null;
    target.imgInte = null;
    target.tvGoodsInte = null;
    target.tvPrice = null;
    target.tvGoodsInventory = null;
    target.tvImmediatelyChange = null;
    target.imgProduct = null;
    target.webActivityRules = null;
    target.webForInstructions = null;

    // Removing the listeners drops the anonymous classes that capture the activity, once its
    // fields are cleared.
    backView.setOnClickListener(null);
    backView = null;
    immediatelyChangeView.setOnClickListener(null);
    immediatelyChangeView = null;
  }
}
