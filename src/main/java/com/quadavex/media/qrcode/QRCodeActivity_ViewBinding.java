/*
 * Wires QRCodeActivity's back view, R.id.rv_back, to onClick through a debounced listener, and
 * undoes that wiring in unbind.
 */
package com.quadavex.media.qrcode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View backView;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Binding against the decor view searches the whole activity window for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no rv_back view. The description text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.rv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
