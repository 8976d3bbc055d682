/*
 * Assigns LiveFragment's six view fields from the view passed to the constructor and sets them all
 * back to null in unbind. One binding serves one fragment and can be unbound only once.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds LiveFragment's fields from its inflated view on the UI thread. recyclerView, refreshLayout
 * and emptyLayout take their ids from com.quadavex.newslu.R.
 */
public class LiveFragment_ViewBinding implements Unbinder {
    private LiveFragment target;

    @UiThread
    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the view or the view is not of the requested
        // type, so construction fails rather than leaving a field null.
        target.bannerLive = Utils.findRequiredViewAsType(source, R.id.banner_live, "field 'bannerLive'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, com.quadavex.newslu.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail.
        this.target = null;

        target.bannerLive = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyLayout = null;
    }
}
