/*
 * Binds OASearchActivity's ten view fields from a root view and routes clicks on the back and
 * search views to the activity's onClick, undoing both in unbind. Ids are split between
 * com.quadavex.newslu.R, imported as R, and com.quadavex.media.R. Every lookup is required, so a
 * missing id or a wrong view class throws during construction. The two clickable views are kept in
 * fields so unbind can detach their listeners after it has nulled the activity's fields.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class OASearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to reject a second call with an
     * IllegalStateException.
     */
    private OASearchActivity target;

    private View ivBackView;
    private View imgSearchView;

    @UiThread
    public OASearchActivity_ViewBinding(OASearchActivity target) {
        // Searches the whole window through the decor view, which only works once the activity's
        // content view holds these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OASearchActivity_ViewBinding(final OASearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Both listeners forward to one onClick, which tells back from search by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_right is looked up from com.quadavex.media.R, while the neighbouring ids use
        // com.quadavex.newslu.R. The id must exist under the package it is looked up from.
        target.tvRight = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_right, "field 'tvRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvSearch'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyImage, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyText, "field 'emptyText'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        // img_search and edit_search come from com.quadavex.media.R, matching the ids the
        // activity's own annotations name through its media R import.
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.img_search, "field 'imgSearch' and method 'onClick'");
        target.imgSearch = Utils.castView(view, com.quadavex.media.R.id.img_search, "field 'imgSearch'", ImageView.class);
        imgSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.edit_search, "field 'editSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OASearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.rvSearch = null;
        target.refreshLayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyLayout = null;
        target.imgSearch = null;
        target.editSearch = null;

        // Detaching the listeners releases the anonymous classes that hold the activity, so the
        // views stop referencing it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
    }
}
