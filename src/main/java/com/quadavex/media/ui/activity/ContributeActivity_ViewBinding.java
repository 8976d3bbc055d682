/*
 * Wires ContributeActivity's view fields to views found in a layout tree and routes clicks on the
 * back and submit views to the activity's onClick, then reverses all of it in unbind. A binding
 * searches either the activity's window decor view or an explicit source view. Each lookup fails
 * when its id is missing or the view has the wrong type, so the layout must contain every listed
 * id. The binding keeps the activity and the two clickable views so that unbind can clear the
 * fields and listeners, and unbind may run only once per binding.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.widget.RingProgressBar;
import com.quadavex.newslu.R;

public class ContributeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterward, which is how a second unbind is
   * detected.
   */
  private ContributeActivity activity;

  /**
   * Kept apart from the activity's ivBack field so unbind can still detach the listener after that
   * field has been cleared.
   */
  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public ContributeActivity_ViewBinding(ContributeActivity activity) {
    // The decor view is the search root, so the window's content must already be in place or the
    // required lookups below fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ContributeActivity_ViewBinding(final ContributeActivity activity, View source) {
    this.activity = activity;

    View view;
    // The description string is used in the error message when the view is absent. The lookup is
    // split from castView so the raw View can also take the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both clickable views forward to the same activity.onClick(View), passing the clicked view so
    // the activity can tell them apart by id. The debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back and tv_title come from com.quadavex.newslu.R, and the remaining ids come from
    // com.quadavex.media.R.
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    activity.tvSubmit = Utils.castView(view, com.quadavex.media.R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.etTitle = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.et_title, "field 'etTitle'", EditText.class);
    activity.etValue = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.et_value, "field 'etValue'", EditText.class);
    activity.imageRecyclerView = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.image_recyclerView, "field 'imageRecyclerView'", RecyclerView.class);
    activity.videoRecyclerView = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.video_recyclerView, "field 'videoRecyclerView'", RecyclerView.class);
    activity.ivRecordItem = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.iv_record_item, "field 'ivRecordItem'", ImageView.class);
    activity.tvRecordProgress = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_record_progress, "field 'tvRecordProgress'", TextView.class);
    activity.seekBar = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.seekBar, "field 'seekBar'", SeekBar.class);
    activity.tvRecordSize = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_record_size, "field 'tvRecordSize'", TextView.class);
    // vBg is bound as a plain View, so no cast or type check applies to it.
    activity.vBg = Utils.findRequiredView(source, com.quadavex.media.R.id.v_bg, "field 'vBg'");
    activity.progressBar = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.progress_bar, "field 'progressBar'", RingProgressBar.class);
    activity.close = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.close, "field 'close'", ImageView.class);
    activity.rlRecord = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    activity.svLayout = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.sv_layout, "field 'svLayout'", NestedScrollView.class);
    activity.edtphone = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.edt_phone, "field 'edtphone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field and then clearing it means any later call finds null and throws, rather
    // than running the nulling twice.
    ContributeActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.etTitle = null;
    target.etValue = null;
    target.imageRecyclerView = null;
    target.videoRecyclerView = null;
    target.ivRecordItem = null;
    target.tvRecordProgress = null;
    target.seekBar = null;
    target.tvRecordSize = null;
    target.vBg = null;
    target.progressBar = null;
    target.close = null;
    target.rlRecord = null;
    target.svLayout = null;
    target.edtphone = null;

    // Each anonymous listener captures the activity, so leaving it set would keep the activity
    // reachable through these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
