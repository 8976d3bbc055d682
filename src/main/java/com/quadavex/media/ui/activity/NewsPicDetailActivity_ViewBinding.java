/*
 * Binds NewsPicDetailActivity's views to its fields with Butter Knife and sends clicks on six
 * controls to the activity's single onClick: close, textMin, textAdd, collList, commentList and
 * likeList. Every lookup is required, so the layout must contain each id with a view of the
 * declared class, or the constructor throws. The six clickable views are also held here so that
 * unbind can detach their listeners. unbind may be called once; a second call throws.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quadavex.media.R;
import com.youth.banner.Banner;

public class NewsPicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to tell that unbinding has already happened.
   */
  private NewsPicDetailActivity target;

  private View closeView;

  private View textMinView;

  private View textAddView;

  private View collListView;

  private View commentListView;

  /**
   * Holds the likeList row used for clicks, not the target's likeListView RecyclerView bound
   * below.
   */
  private View likeListView;

  @UiThread
  public NewsPicDetailActivity_ViewBinding(NewsPicDetailActivity target) {
    // Searches the decor view, so call it only after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPicDetailActivity_ViewBinding(final NewsPicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // textMin and textAdd are TextViews in this layout, while the text-detail binding uses
    // ImageViews under the same ids. The class here must match this screen's XML, or the type
    // check throws.
    target.textMin = Utils.findRequiredViewAsType(source, R.id.textMin, "field 'textMin'", TextView.class);
    target.textAdd = Utils.findRequiredViewAsType(source, R.id.textAdd, "field 'textAdd'", TextView.class);
    target.arcTitle = Utils.findRequiredViewAsType(source, R.id.arcTitle, "field 'arcTitle'", TextView.class);
    target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", TextView.class);
    target.arcTime = Utils.findRequiredViewAsType(source, R.id.arcTime, "field 'arcTime'", TextView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'webLayout'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeList = Utils.findRequiredViewAsType(source, R.id.likeList, "field 'likeList'", LinearLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", LinearLayout.class);
    target.collIv = Utils.findRequiredViewAsType(source, R.id.collIv, "field 'collIv'", ImageView.class);
    target.collList = Utils.findRequiredViewAsType(source, R.id.collList, "field 'collList'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.ivAllLike = Utils.findRequiredViewAsType(source, R.id.iv_all_like, "field 'ivAllLike'", ImageView.class);
    target.allLikeCount = Utils.findRequiredViewAsType(source, R.id.allLikeCount, "field 'allLikeCount'", TextView.class);
    // allLike is a TextView here, unlike the LinearLayout that the text-detail binding attaches to
    // the same id.
    target.allLike = Utils.findRequiredViewAsType(source, R.id.allLike, "field 'allLike'", TextView.class);
    target.likeListView = Utils.findRequiredViewAsType(source, R.id.likeListView, "field 'likeListView'", RecyclerView.class);
    // The close button is fetched again as a plain View so its listener can be attached.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // The debouncing listener ignores a click that lands before the main thread has finished an
    // earlier debounced click, so rapid taps on one or several controls run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textMin and textAdd are clickable and reach the same onClick as the other controls, so the
    // activity must tell them apart by the view argument alone.
    view = Utils.findRequiredView(source, R.id.textMin, "method 'onClick'");
    textMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAdd, "method 'onClick'");
    textAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The local keeps the target usable for clearing after this.target is nulled, so a repeated
    // call is caught by the guard.
    NewsPicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity cannot keep using views from a layout that has been
    // unbound.
    target.title = null;
    target.menu = null;
    target.menuIv = null;
    target.banner = null;
    target.textMin = null;
    target.textAdd = null;
    target.arcTitle = null;
    target.arcSubTitle = null;
    target.arcTime = null;
    target.webLayout = null;
    target.comment = null;
    target.likeIv = null;
    target.likeList = null;
    target.commentList = null;
    target.collIv = null;
    target.collList = null;
    target.rootView = null;
    target.scrollView = null;
    target.close = null;
    target.ivAllLike = null;
    target.allLikeCount = null;
    target.allLike = null;
    target.likeListView = null;
    // Each listener is removed before its view reference is dropped, which breaks the listener's
    // hold on the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    textMinView.setOnClickListener(null);
    textMinView = null;
    textAddView.setOnClickListener(null);
    textAddView = null;
    collListView.setOnClickListener(null);
    collListView = null;
    commentListView.setOnClickListener(null);
    commentListView = null;
    likeListView.setOnClickListener(null);
    likeListView = null;
  }
}
