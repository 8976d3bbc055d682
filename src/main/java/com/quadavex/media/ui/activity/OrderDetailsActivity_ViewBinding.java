/*
 * Binds OrderDetailsActivity's views to its fields by id and connects the back button to
 * target.onClick(). The lookups run in the constructor against the source view, which defaults to
 * the decor view. Each lookup is required, so the layout must contain all fourteen ids. unbind
 * nulls those fields and the back listener, and throws if it is called a second time.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.newslu.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * The only clickable view, kept so that unbind can drop its listener.
   */
  private View ivBackView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the decor view, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // One view serves as both the field and the click source, so a single lookup covers both.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick to match the activity's handler, so the clicked view is
        // not passed on.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Except for iv_back and tv_title, ids come from com.quadavex.media.R. These must match the
    // activity's @BindView ids.
    target.tvOrderState = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.imgTime = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_time, "field 'imgTime'", ImageView.class);
    target.imgGoodsInte = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_goods_inte, "field 'imgGoodsInte'", ImageView.class);
    target.articleSource = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.articleSource, "field 'articleSource'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.title, "field 'title'", TextView.class);
    target.articleTime = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.article_time, "field 'articleTime'", TextView.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    target.llLiveState = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.ll_live_state, "field 'llLiveState'", LinearLayout.class);
    target.tvIntNum = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_int_num, "field 'tvIntNum'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderState = null;
    target.tvOrderNum = null;
    target.imgGoods = null;
    target.imgTime = null;
    target.imgGoodsInte = null;
    target.articleSource = null;
    target.title = null;
    target.articleTime = null;
    target.tvLiveState = null;
    target.llLiveState = null;
    target.tvIntNum = null;
    target.tvPayPrice = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // callback.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
