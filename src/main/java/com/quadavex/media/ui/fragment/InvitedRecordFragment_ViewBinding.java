/*
 * Connects InvitedRecordFragment to its inflated layout by assigning its six bound view fields,
 * and undoes that in unbind. The constructor is marked for the UI thread and must receive a view
 * that holds all six ids.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvitedRecordFragment_ViewBinding implements Unbinder {
    private InvitedRecordFragment target;

    @UiThread
    public InvitedRecordFragment_ViewBinding(InvitedRecordFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        // refreshLayout's id comes from com.quadavex.newslu.R, not the app's R.
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.tvTotalNumTip = Utils.findRequiredViewAsType(source, R.id.tv_total_num_tip, "field 'tvTotalNumTip'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitedRecordFragment target = this.target;
        // A second unbind call throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the binding cannot be reused. Each field is then
        // set to null, so the fragment keeps no views after unbinding.
        this.target = null;

        target.imgBg = null;
        target.llTab = null;
        target.tvTotalNumTip = null;
        target.tvTotalNum = null;
        target.refreshLayout = null;
        target.rvRecord = null;
    }
}
