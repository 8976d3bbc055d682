/*
 * Fills QRCodeResultsActivity's three view fields from the layout and routes debounced clicks on
 * the back view to onClick. unbind clears the fields and the listener again.
 */
package com.quadavex.media.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.newslu.R;

public class QRCodeResultsActivity_ViewBinding implements Unbinder {
  private QRCodeResultsActivity target;

  private View backView;

  @UiThread
  public QRCodeResultsActivity_ViewBinding(QRCodeResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeResultsActivity_ViewBinding(final QRCodeResultsActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as the ivBack field and as the click source. castView fails if that
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_results is looked up through com.quadavex.media.R, matching the id in the field's
    // annotation, while the other ids use the imported R.
    target.tvResults = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_results, "field 'tvResults'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so its view fields can still be
    // cleared afterwards. A second call finds null and throws.
    QRCodeResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvResults = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
