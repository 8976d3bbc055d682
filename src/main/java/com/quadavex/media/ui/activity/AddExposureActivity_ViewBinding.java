/*
 * Connects an AddExposureActivity's views to its fields and sends taps on nine views to its single
 * onClick method, using Butter Knife's lookup helpers. The two-argument constructor does all the
 * work. It finds each view by id under the source view and casts it wherever a field needs a typed
 * view. It also keeps every clickable view in a private field so that its listener can be removed
 * later. unbind must run once after the constructor to clear the activity's view fields and detach
 * all nine listeners; a second call throws.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.quadavex.media.R;
import com.quadavex.media.widget.RingProgressBar;

public class AddExposureActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, and that null is how unbind detects that it has already
   * run.
   */
  private AddExposureActivity target;

  /**
   * Each of the nine view fields below is kept only so unbind can take its listener off. Only
   * tvType and llColumn also fill activity fields; the other seven are bound to onClick alone.
   */
  private View tvTypeView;

  private View llColumnView;

  private View closeView;

  private View llAddressView;

  private View ivBackView;

  private View tvSubmitView;

  private View llAddImageView;

  private View llAddRecordView;

  private View llAddVideoView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  @UiThread
  public AddExposureActivity_ViewBinding(AddExposureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id, or a view of the wrong type, throws
   * IllegalStateException with the quoted text naming the field or method that needed it.
   */
  @UiThread
  public AddExposureActivity_ViewBinding(final AddExposureActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.ivColumn = Utils.findRequiredViewAsType(source, R.id.iv_column, "field 'ivColumn'", ImageView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_type is both a field and a click target, so the view is looked up once without a type,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // Every listener passes the clicked view itself, so onClick must tell the buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_column, "field 'llColumn' and method 'onClick'");
    target.llColumn = Utils.castView(view, R.id.ll_column, "field 'llColumn'", LinearLayout.class);
    llColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerView, "field 'imageRecyclerView'", RecyclerView.class);
    target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'videoRecyclerView'", RecyclerView.class);
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'svLayout'", NestedScrollView.class);
    target.ivRecordItem = Utils.findRequiredViewAsType(source, R.id.iv_record_item, "field 'ivRecordItem'", ImageView.class);
    target.tvRecordProgress = Utils.findRequiredViewAsType(source, R.id.tv_record_progress, "field 'tvRecordProgress'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvRecordSize = Utils.findRequiredViewAsType(source, R.id.tv_record_size, "field 'tvRecordSize'", TextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    // vBg is declared as a plain View, so it needs no cast.
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RingProgressBar.class);
    // close has no matching field, so only this binding keeps the view, for unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back is taken from com.quadavex.newslu.R, not this file's R. The activity's onClick must
    // compare against that same constant.
    view = Utils.findRequiredView(source, com.quadavex.newslu.R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_image, "method 'onClick'");
    llAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_record, "method 'onClick'");
    llAddRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_video, "method 'onClick'");
    llAddVideoView = view;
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
    // Copies target to a local before clearing the field, so the activity's view fields can still
    // be nulled through it.
    AddExposureActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of hitting the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views from the bound layout; any use of these fields
    // after unbind sees null.
    target.etTitle = null;
    target.tvColumn = null;
    target.ivColumn = null;
    target.etValue = null;
    target.tvAddress = null;
    target.tvType = null;
    target.llColumn = null;
    target.imageRecyclerView = null;
    target.videoRecyclerView = null;
    target.svLayout = null;
    target.ivRecordItem = null;
    target.tvRecordProgress = null;
    target.seekBar = null;
    target.tvRecordSize = null;
    target.rlRecord = null;
    target.vBg = null;
    target.progressBar = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // to this binding or its target.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    llColumnView.setOnClickListener(null);
    llColumnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llAddImageView.setOnClickListener(null);
    llAddImageView = null;
    llAddRecordView.setOnClickListener(null);
    llAddRecordView = null;
    llAddVideoView.setOnClickListener(null);
    llAddVideoView = null;
  }
}
