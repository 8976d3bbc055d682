/*
 * Connects NewsDetailActivity's layout to its fields and click handler through Butter Knife's
 * Unbinder contract. The constructor looks up each view by id and stores it straight into the
 * activity's fields. It then attaches a debouncing click listener to nine views, and all of them
 * forward to the single target.onClick. Each clickable view is also kept in a field of this class
 * so that unbind can detach its listener. unbind reverses all of this and may run only once,
 * because a second call throws.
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
import com.quadavex.media.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses a null here to detect that it has
   * already run.
   */
  private NewsDetailActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the activity's own fields are nulled
   * separately.
   */
  private View viewClose;

  private View viewMenu;

  private View viewCommentList;

  private View viewLikeList;

  private View viewCollList;

  private View viewMenuIv;

  private View viewImgPlay;

  private View viewImgStart;

  private View viewImgClose;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the window's decor view as the search root, so it finds views only after the activity's
    // content view has been set; before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is absent or the view is not of the
    // given class, and the quoted string names the field in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.arcTitle = Utils.findRequiredViewAsType(source, R.id.arcTitle, "field 'arcTitle'", TextView.class);
    target.arcTime = Utils.findRequiredViewAsType(source, R.id.arcTime, "field 'arcTime'", TextView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'webLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.likeListView = Utils.findRequiredViewAsType(source, R.id.likeListView, "field 'likeListView'", RecyclerView.class);
    target.likeList = Utils.findRequiredViewAsType(source, R.id.likeList, "field 'likeList'", LinearLayout.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.allLikeCount = Utils.findRequiredViewAsType(source, R.id.allLikeCount, "field 'allLikeCount'", TextView.class);
    target.allLike = Utils.findRequiredViewAsType(source, R.id.allLike, "field 'allLike'", LinearLayout.class);
    target.collIv = Utils.findRequiredViewAsType(source, R.id.collIv, "field 'collIv'", ImageView.class);
    target.collList = Utils.findRequiredViewAsType(source, R.id.collList, "field 'collList'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", LinearLayout.class);
    target.textAdd = Utils.findRequiredViewAsType(source, R.id.textAdd, "field 'textAdd'", ImageView.class);
    target.textMin = Utils.findRequiredViewAsType(source, R.id.textMin, "field 'textMin'", ImageView.class);
    target.startsBar = Utils.findRequiredViewAsType(source, R.id.startsBar, "field 'startsBar'", View.class);
    target.bigLike = Utils.findRequiredViewAsType(source, R.id.big_lick, "field 'bigLike'", ImageView.class);
    target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", TextView.class);
    target.imgArtVoice = Utils.findRequiredViewAsType(source, R.id.img_art_voice, "field 'imgArtVoice'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvPlayTitle'", TextView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    // close is fetched a second time as a plain View, because attaching a click listener needs
    // only View; the same lookup failure rules apply.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener drops any click, on this view or another debounced one, that arrives
    // before the main thread has finished handling the current click, so a double tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, and the clicked view they pass is its only clue
        // to which control was pressed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentList, "method 'onClick'");
    viewCommentList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeList, "method 'onClick'");
    viewLikeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collList, "method 'onClick'");
    viewCollList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuIv, "method 'onClick'");
    viewMenuIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The audio controls img_play, img_start and img_close are bound the same way and are all
    // required, so a layout that lacks any of them fails here.
    view = Utils.findRequiredView(source, R.id.img_play, "method 'onClick'");
    viewImgPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_start, "method 'onClick'");
    viewImgStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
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
    // The local copy lets this.target be cleared first, so the guard trips on any later call even
    // if the clearing below throws.
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means code that touches them after unbind gets a
    // NullPointerException rather than a detached view.
    target.scrollView = null;
    target.headerTitle = null;
    target.arcTitle = null;
    target.arcTime = null;
    target.webLayout = null;
    target.rootView = null;
    target.likeListView = null;
    target.likeList = null;
    target.likeIv = null;
    target.allLikeCount = null;
    target.allLike = null;
    target.collIv = null;
    target.collList = null;
    target.comment = null;
    target.commentList = null;
    target.textAdd = null;
    target.textMin = null;
    target.startsBar = null;
    target.bigLike = null;
    target.arcSubTitle = null;
    target.imgArtVoice = null;
    target.imgClose = null;
    target.tvPlayTitle = null;
    target.imgStart = null;
    target.imgPlay = null;
    target.rlVoice = null;
    target.title = null;
    target.menu = null;
    target.close = null;
    target.menuIv = null;
    // Removing each listener drops the reference from the view back to the activity that the
    // anonymous listener holds; the stored view is then released as well.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewCommentList.setOnClickListener(null);
    viewCommentList = null;
    viewLikeList.setOnClickListener(null);
    viewLikeList = null;
    viewCollList.setOnClickListener(null);
    viewCollList = null;
    viewMenuIv.setOnClickListener(null);
    viewMenuIv = null;
    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
    viewImgStart.setOnClickListener(null);
    viewImgStart = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
