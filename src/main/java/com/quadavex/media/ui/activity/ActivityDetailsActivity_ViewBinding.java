/*
 * Binds the views of ActivityDetailsActivity's layout to its public fields and routes clicks on
 * eleven views to its single onClick method, then undoes both in unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one. That constructor looks up
 * each id under the root and assigns the typed field. For clickable views it also keeps the raw
 * view in a private field, so unbind can still reach it after the activity's fields are cleared.
 * target is set once in the constructor and cleared in unbind, which makes unbind callable only
 * once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.youth.banner.Banner;

/**
 * 文件描述：活动详情 - ViewBinding 注入实现
 * <p>
 * 该 ViewBinding 类由 ButterKnife 编译期注解处理器自动生成，
 * 负责将 {@link ActivityDetailsActivity} 中的控件字段与 XML 布局中的控件进行绑定，
 * 以及为各控件设置 {@link DebouncingOnClickListener} 点击事件监听。
 * <p>
 * 主要职责：
 * 1. 将 XML 中的 View 绑定到对应的字段上。
 * 2. 为各可点击控件设置防抖点击事件。
 * 3. 在 {@link #unbind()} 中解除所有事件监听与字段引用，避免内存泄漏。
 */
public class ActivityDetailsActivity_ViewBinding implements Unbinder {

    /** 绑定的目标 Activity 实例 */
    private ActivityDetailsActivity target;

    /**
     * 构造函数，使用 Activity 的 DecorView 作为根 View 进行绑定。
     *
     * @param target Activity 实例
     */
    @UiThread
    public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
        // Using the decor view as the root means every id below is searched across the whole
        // window, so the activity's content view must already be set before this runs, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 执行实际的控件绑定逻辑。
     *
     * @param target 要绑定的 Activity 实例
     * @param source 用于查找控件的根 View
     */
    @UiThread
    public ActivityDetailsActivity_ViewBinding(final ActivityDetailsActivity target, View source) {
        // target is kept so unbind can null the activity's fields later; a non-null value here is
        // what lets unbind run.
        this.target = target;

        // ====================== 绑定根字段视图 ======================
        target.banner = Utils.findRequiredViewAsType(source, R.id.cd_banner, "field 'banner'", Banner.class);
        // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field
        // when the id is absent under source or the view has another type, so a layout change that
        // drops or retypes one of these views fails at bind time. A failure partway leaves the
        // fields assigned before it still set.
        target.tvSingUpTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_sing_up_time_tip, "field 'tvSingUpTimeTip'", TextView.class);
        target.tvSingUpTime = Utils.findRequiredViewAsType(source, R.id.tv_sing_up_time, "field 'tvSingUpTime'", TextView.class);
        target.tvActivityTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_tip, "field 'tvActivityTimeTip'", TextView.class);
        target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
        target.tvActivityAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_tip, "field 'tvActivityAddressTip'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvActivityCostTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_cost_tip, "field 'tvActivityCostTip'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvActivityWayTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_way_tip, "field 'tvActivityWayTip'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.tvActivitySingeNumTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_singe_num_tip, "field 'tvActivitySingeNumTip'", TextView.class);
        target.tvSingeNum = Utils.findRequiredViewAsType(source, R.id.tv_singe_num, "field 'tvSingeNum'", TextView.class);
        target.tvSingeNumMAX = Utils.findRequiredViewAsType(source, R.id.tv_singe_num_max, "field 'tvSingeNumMAX'", TextView.class);
        target.cdActivity = Utils.findRequiredViewAsType(source, R.id.cd_activity, "field 'cdActivity'", TextView.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.tvSingeWay = Utils.findRequiredViewAsType(source, R.id.tv_singe_way, "field 'tvSingeWay'", TextView.class);
        target.llSingeWay = Utils.findRequiredViewAsType(source, R.id.ll_singe_way, "field 'llSingeWay'", LinearLayout.class);
        target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
        target.tvGetWay = Utils.findRequiredViewAsType(source, R.id.tv_get_way, "field 'tvGetWay'", TextView.class);
        target.llGetWay = Utils.findRequiredViewAsType(source, R.id.ll_get_way, "field 'llGetWay'", LinearLayout.class);
        target.tvGetContent = Utils.findRequiredViewAsType(source, R.id.tv_get_content, "field 'tvGetContent'", TextView.class);
        // cdSv must be a NestedScrollView in the layout; a plain ScrollView with this id would
        // fail the type check.
        target.cdSv = Utils.findRequiredViewAsType(source, R.id.cd_sv, "field 'cdSv'", NestedScrollView.class);

        // ====================== 绑定带点击事件的视图 ======================
        View view;
        // 顶部返回按钮
        view = Utils.findRequiredView(source, R.id.rl_img_back, "field 'rlImgBack' and method 'onClick'");
        // The view is found once untyped and then cast, so the same object both fills the typed
        // field and is stored in viewRlImgBack; the cast throws with the quoted field name if
        // rl_img_back is not a FrameLayout.
        target.rlImgBack = Utils.castView(view, R.id.rl_img_back, "field 'rlImgBack'", FrameLayout.class);
        viewRlImgBack = view;
        // DebouncingOnClickListener drops a click while a shared enabled flag is off. Each
        // accepted click turns the flag off, and a runnable posted to the main thread turns it
        // back on, so near-simultaneous taps across any of these views reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same target.onClick, so the
                // activity must tell the source apart by p0's id; the anonymous class holds the
                // final target, which is why unbind clears the listener.
                target.onClick(p0);
            }
        });

        // "商品介绍"跳转按钮
        view = Utils.findRequiredView(source, R.id.cd_tv_commodity, "field 'cdTvCommodity' and method 'onClick'");
        target.cdTvCommodity = Utils.castView(view, R.id.cd_tv_commodity, "field 'cdTvCommodity'", TextView.class);
        viewCdTvCommodity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // "评论"跳转按钮
        view = Utils.findRequiredView(source, R.id.cd_tv_comment, "field 'cdTvComment' and method 'onClick'");
        target.cdTvComment = Utils.castView(view, R.id.cd_tv_comment, "field 'cdTvComment'", TextView.class);
        viewCdTvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // "详情"跳转按钮
        view = Utils.findRequiredView(source, R.id.cd_tv_details, "field 'cdTvDetails' and method 'onClick'");
        target.cdTvDetails = Utils.castView(view, R.id.cd_tv_details, "field 'cdTvDetails'", TextView.class);
        viewCdTvDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // llTop has no click handler and is bound like the plain fields above; binding order only
        // matters when a lookup fails, because views bound before that point stay assigned.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);

        // 写评论占位
        view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'tvWriteComment' and method 'onClick'");
        target.tvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        viewTvWriteComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 提交报名按钮
        view = Utils.findRequiredView(source, R.id.bt_purchase, "field 'btPurchase' and method 'onClick'");
        // btPurchase must be a Button, a stricter type than the TextView used for the other text
        // click targets.
        target.btPurchase = Utils.castView(view, R.id.bt_purchase, "field 'btPurchase'", Button.class);
        viewBtPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.imgTopBack = Utils.findRequiredViewAsType(source, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);

        // 顶部分享按钮
        view = Utils.findRequiredView(source, R.id.rl_img_share, "field 'imgShare' and method 'onClick'");
        // The field imgShare is filled from rl_img_share, a FrameLayout container, not from
        // img_share; img_share is bound further down with a listener only, so both views call
        // onClick, each with its own id.
        target.imgShare = Utils.castView(view, R.id.rl_img_share, "field 'imgShare'", FrameLayout.class);
        viewRlImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 顶部返回区域
        view = Utils.findRequiredView(source, R.id.fl_top_back, "method 'onClick'");
        // fl_top_back, img_like, img_comments and img_share get no activity field: the description
        // names only the method, and the raw view is kept here solely so unbind can detach its
        // listener.
        viewFlTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 点赞按钮
        view = Utils.findRequiredView(source, R.id.img_like, "method 'onClick'");
        viewImgLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 评论按钮
        view = Utils.findRequiredView(source, R.id.img_comments, "method 'onClick'");
        viewImgComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 分享按钮
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
        viewImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /** "商品介绍"按钮的 View 引用，用于在 unbind 时移除点击事件 */
    private View viewCdTvCommodity;
    /** "评论"按钮的 View 引用 */
    private View viewCdTvComment;
    /** "详情"按钮的 View 引用 */
    private View viewCdTvDetails;
    /** "提交报名"按钮的 View 引用 */
    private View viewBtPurchase;
    /** 写评论占位 View 引用 */
    private View viewTvWriteComment;
    /** 顶部分享按钮容器 View 引用 */
    private View viewRlImgShare;
    /** 顶部返回按钮容器 View 引用 */
    private View viewRlImgBack;
    /** 顶部返回区域 View 引用 */
    private View viewFlTopBack;
    /** 点赞按钮 View 引用 */
    private View viewImgLike;
    /** 分享按钮 View 引用 */
    private View viewImgShare;
    /** 评论按钮 View 引用 */
    private View viewImgComments;

    /**
     * 解除所有视图与事件监听的绑定，清空字段引用。
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before clearing the field lets the rest of the method work
        // on the activity while this object already counts as unbound.
        ActivityDetailsActivity target = this.target;
        if (target == null) {
            // A second call to unbind ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means that, even if a later step throws, a retry reports the
        // bindings as cleared instead of running twice.
        this.target = null;

        // ====================== 清空字段引用 ======================
        target.banner = null;
        // After this block every bound field of the activity is null, so activity code that
        // touches these views after unbind gets a NullPointerException; this list must stay in
        // step with the fields assigned in the constructor.
        target.tvSingUpTimeTip = null;
        target.tvSingUpTime = null;
        target.tvActivityTimeTip = null;
        target.tvActivityTime = null;
        target.tvActivityAddressTip = null;
        target.tvAddress = null;
        target.tvActivityCostTip = null;
        target.tvCost = null;
        target.tvActivityWayTip = null;
        target.tvWay = null;
        target.tvActivitySingeNumTip = null;
        target.tvSingeNum = null;
        target.tvSingeNumMAX = null;
        target.cdActivity = null;
        target.llDetails = null;
        target.webView = null;
        target.tvSingeWay = null;
        target.llSingeWay = null;
        target.tvCommentMore = null;
        target.tvGetWay = null;
        target.llGetWay = null;
        target.tvGetContent = null;
        target.cdSv = null;
        target.rlImgBack = null;
        target.cdTvCommodity = null;
        target.cdTvComment = null;
        target.cdTvDetails = null;
        target.llTop = null;
        target.tvWriteComment = null;
        target.btPurchase = null;
        target.imgTopBack = null;
        target.rootView = null;
        target.imgShare = null;

        // ====================== 移除点击事件 ======================
        viewRlImgBack.setOnClickListener(null);
        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the activity; the private field is then nulled so this binding no longer holds
        // the view either. These fields are all set, because the constructor had to finish for
        // this object to exist.
        viewRlImgBack = null;
        viewCdTvCommodity.setOnClickListener(null);
        viewCdTvCommodity = null;
        viewCdTvComment.setOnClickListener(null);
        viewCdTvComment = null;
        viewCdTvDetails.setOnClickListener(null);
        viewCdTvDetails = null;
        viewTvWriteComment.setOnClickListener(null);
        viewTvWriteComment = null;
        viewBtPurchase.setOnClickListener(null);
        viewBtPurchase = null;
        viewRlImgShare.setOnClickListener(null);
        viewRlImgShare = null;
        viewFlTopBack.setOnClickListener(null);
        viewFlTopBack = null;
        viewImgLike.setOnClickListener(null);
        viewImgLike = null;
        viewImgComments.setOnClickListener(null);
        viewImgComments = null;
        viewImgShare.setOnClickListener(null);
        viewImgShare = null;
    }
}
