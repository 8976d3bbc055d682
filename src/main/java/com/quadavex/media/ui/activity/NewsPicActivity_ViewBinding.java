/*
 * Binds NewsPicActivity's views to its fields with Butter Knife and routes clicks on close,
 * collList, commentList and likeList to the activity's single onClick. The constructor must run
 * after the content view exists, because the one-argument form searches the window's decor view.
 * Every bound view is required, so construction throws if the layout is missing any id or holds a
 * view of another class there. unbind undoes the field assignments and the listeners, and it may
 * be called only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quadavex.media.R;

public class NewsPicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats a null here as already unbound and
   * throws.
   */
  private NewsPicActivity target;

  private View closeView;

  private View collListView;

  private View commentListView;

  /**
   * Despite its name, this holds the view with id likeList, kept so unbind can remove its
   * listener.
   */
  private View likeListView;

  @UiThread
  public NewsPicActivity_ViewBinding(NewsPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPicActivity_ViewBinding(final NewsPicActivity target, View source) {
    this.target = target;

    View view;
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.arcTime = Utils.findRequiredViewAsType(source, R.id.arcTime, "field 'arcTime'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeList = Utils.findRequiredViewAsType(source, R.id.likeList, "field 'likeList'", LinearLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", LinearLayout.class);
    target.collIv = Utils.findRequiredViewAsType(source, R.id.collIv, "field 'collIv'", ImageView.class);
    target.collList = Utils.findRequiredViewAsType(source, R.id.collList, "field 'collList'", LinearLayout.class);
    // currentPage and maxPage are plain TextViews; the page numbers they show are set by the
    // activity, not here.
    target.currentPage = Utils.findRequiredViewAsType(source, R.id.currentPage, "field 'currentPage'", TextView.class);
    target.maxPage = Utils.findRequiredViewAsType(source, R.id.maxPage, "field 'maxPage'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RelativeLayout.class);
    target.pageLayout = Utils.findRequiredViewAsType(source, R.id.pageLayout, "field 'pageLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    // close is looked up twice, once typed for the field and once as a View for its click
    // listener, and both lookups resolve to the same view.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // Debouncing drops a click that arrives before the main thread has finished an earlier
    // debounced click, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity receives only the clicked view, which is its only clue to which of the four
        // controls fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collList, "method 'onClick'");
    collListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentList, "method 'onClick'");
    commentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeList, "method 'onClick'");
    likeListView = view;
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
    NewsPicActivity target = this.target;
    // Guards against a second unbind, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes later access from the activity fail fast instead of reaching views
    // of an unbound layout.
    target.close = null;
    target.headerTitle = null;
    target.menu = null;
    target.menuIv = null;
    target.title = null;
    target.titleTv = null;
    target.arcSubTitle = null;
    target.content = null;
    target.arcTime = null;
    target.viewPager = null;
    target.comment = null;
    target.likeIv = null;
    target.likeList = null;
    target.commentList = null;
    target.collIv = null;
    target.collList = null;
    target.currentPage = null;
    target.maxPage = null;
    target.rootView = null;
    target.tabLayout = null;
    target.pageLayout = null;
    target.retryLayout = null;
    // Clearing each listener breaks the reference from the view to the activity that the anonymous
    // listener holds.
    closeView.setOnClickListener(null);
    closeView = null;
    collListView.setOnClickListener(null);
    collListView = null;
    commentListView.setOnClickListener(null);
    commentListView = null;
    likeListView.setOnClickListener(null);
    likeListView = null;
  }
}
