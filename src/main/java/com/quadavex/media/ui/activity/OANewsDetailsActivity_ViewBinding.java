/*
 * Wires OANewsDetailsActivity's fields to views found under a root view and routes clicks on seven
 * of them to the activity's single onClick method, then undoes both in unbind. The constructor
 * does every lookup at once, so a missing id or a view of the wrong class fails at bind time with
 * an IllegalStateException rather than later. The binding keeps the activity and each clickable
 * view in its own fields. unbind needs these to null the activity's fields and detach the
 * listeners, and it may run only once per binding.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.newslu.R;

/**
 * Binds OANewsDetailsActivity's views and click handlers, and clears them again in unbind(). Ids
 * come from two R classes (com.quadavex.newslu and com.quadavex.media), so every id must exist in
 * whichever layout is inflated under source.
 */
public class OANewsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released, which makes a second unbind throw.
     */
    private OANewsDetailsActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener without looking it up
     * again. It cannot use the activity's fields for this, because unbind has already nulled them
     * by then.
     */
    private View closeView;
    private View commentListView;
    /**
     * Holds the view bound from id likeList, the LinearLayout also stored in target.likeList. It
     * is not the RecyclerView the activity keeps in its own likeListView field; the two only share
     * a name.
     */
    private View likeListView;
    private View collListView;
    private View imgPlayView;
    private View imgStartView;
    private View imgCloseView;

    @UiThread
    public OANewsDetailsActivity_ViewBinding(OANewsDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window. The activity must already have its content view set, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OANewsDetailsActivity_ViewBinding(final OANewsDetailsActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener; plain fields use
        // findRequiredViewAsType instead, which looks up and casts in one call.
        View view;
        // iv_back is resolved through com.quadavex.newslu.R, while most ids below use
        // com.quadavex.media.R.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'close' and method 'onClick'");
        // castView throws if the found view is not an ImageView; the same view object then becomes
        // both target.close and closeView.
        target.close = Utils.castView(view, R.id.iv_back, "field 'close'", ImageView.class);
        closeView = view;
        // Each listener captures the final target and forwards to the same onClick, so the
        // activity has to tell the seven clickable views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description string only feeds the error message raised when the id is missing or the
        // view is of another class.
        target.imgRight = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_right, "field 'imgRight'", ImageView.class);
        target.allLike = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.allLike, "field 'allLike'", LinearLayout.class);
        target.allLikeCount = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.allLikeCount, "field 'allLikeCount'", TextView.class);
        target.likeListView = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.likeListView, "field 'likeListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.commentList, "field 'commentList' and method 'onClick'");
        target.commentList = Utils.castView(view, com.quadavex.media.R.id.commentList, "field 'commentList'", LinearLayout.class);
        commentListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.likeList, "field 'likeList' and method 'onClick'");
        target.likeList = Utils.castView(view, com.quadavex.media.R.id.likeList, "field 'likeList'", LinearLayout.class);
        likeListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.collList, "field 'collList' and method 'onClick'");
        target.collList = Utils.castView(view, com.quadavex.media.R.id.collList, "field 'collList'", LinearLayout.class);
        collListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.likeIv = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.likeIv, "field 'likeIv'", ImageView.class);
        target.collIv = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.collIv, "field 'collIv'", ImageView.class);
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.img_play, "field 'imgPlay' and method 'onClick'");
        target.imgPlay = Utils.castView(view, com.quadavex.media.R.id.img_play, "field 'imgPlay'", ImageView.class);
        imgPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgArtVoice = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_art_voice, "field 'imgArtVoice'", ImageView.class);
        target.tvPlayTitle = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_play_title, "field 'tvPlayTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.img_start, "field 'imgStart' and method 'onClick'");
        target.imgStart = Utils.castView(view, com.quadavex.media.R.id.img_start, "field 'imgStart'", ImageView.class);
        imgStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, com.quadavex.media.R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlVoice = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        // tv_title comes from com.quadavex.newslu.R, like iv_back.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.arcTitle = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.arcTitle, "field 'arcTitle'", TextView.class);
        target.arcSubTitle = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.arcSubTitle, "field 'arcSubTitle'", TextView.class);
        target.arcTime = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.arcTime, "field 'arcTime'", TextView.class);
        target.textMin = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.textMin, "field 'textMin'", ImageView.class);
        target.bigLike = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.big_lick, "field 'bigLike'", ImageView.class);
        target.textAdd = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.textAdd, "field 'textAdd'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.webLayout = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.webLayout, "field 'webLayout'", LinearLayout.class);
        target.comment = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.comment, "field 'comment'", TextView.class);
        // rootView is typed as ViewGroup, so any layout class inflated under that id passes the
        // cast.
        target.rootView = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.rootView, "field 'rootView'", ViewGroup.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.headerTitle, "field 'headerTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OANewsDetailsActivity target = this.target;
        // Guards against a second call: the first unbind nulls this.target, so a repeat reaches
        // this check and throws instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound field on the activity is null, so code that touches these
        // views after unbind must expect null.
        target.close = null;
        target.imgRight = null;
        target.allLike = null;
        target.allLikeCount = null;
        target.likeListView = null;
        target.commentList = null;
        target.likeList = null;
        target.collList = null;
        target.likeIv = null;
        target.collIv = null;
        target.imgPlay = null;
        target.imgArtVoice = null;
        target.tvPlayTitle = null;
        target.imgStart = null;
        target.imgClose = null;
        target.rlVoice = null;
        target.title = null;
        target.arcTitle = null;
        target.arcSubTitle = null;
        target.arcTime = null;
        target.textMin = null;
        target.bigLike = null;
        target.textAdd = null;
        target.scrollView = null;
        target.webLayout = null;
        target.comment = null;
        target.rootView = null;
        target.headerTitle = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it; each stored view is then nulled too.
        closeView.setOnClickListener(null);
        closeView = null;
        commentListView.setOnClickListener(null);
        commentListView = null;
        likeListView.setOnClickListener(null);
        likeListView = null;
        collListView.setOnClickListener(null);
        collListView = null;
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        imgStartView.setOnClickListener(null);
        imgStartView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
