/*
 * Binds the web view, root layout and progress bar of PaperFragment's layout to its fields and
 * sends taps on the share icon to its onClick; unbind undoes all of this and may run only once.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quadavex.media.R;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

public class PaperFragment_ViewBinding implements Unbinder {
  private PaperFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View ivShareView;

  @UiThread
  public PaperFragment_ViewBinding(final PaperFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    // Butter Knife's debouncing listener ignores taps that arrive in quick succession after one
    // has been accepted.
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
    PaperFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.rootView = null;
    target.progress = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
