/*
 * Shows a picture-gallery article. initView reads the "id" and "url" extras and wires the share
 * menu, the retry row and the comment box, and initData then asks the presenter for the article.
 * The article arrives in showPicDetail or the error in showPicError. showPicDetail keeps the
 * entity in article, gives the ViewPager one page per picture, and keeps the page counter and
 * caption in step with the selected page. Like, favorite and comment requests go to the presenter
 * with articleId, and the like and favorite icons change only when the matching result callback
 * flips the stored state.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPagerPicAdapter;
import com.quadavex.media.entity.NewsPicEntity;

import app.share.ShareContent;
import app.share.ShareHelper;
import base.mvp.BaseView;
import app.common.base.util.StringUtils;
import app.news.contract.NewsPicContract;
import app.news.presenter.NewsPicPresenterImpl;
import app.news.feature.widget.CommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own MVP view: getMvpView returns this, so the presenter answers through the
 * show methods below.
 */
public class NewsPicActivity extends AppMVPActivity<NewsPicPresenterImpl> implements NewsPicContract.View2 {
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.headerTitle)
    public TextView headerTitle;
    @BindView(R.id.menu)
    public TextView menu;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.arcSubTitle)
    public TextView arcSubTitle;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.arcTime)
    public TextView arcTime;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.likeIv)
    public ImageView likeIv;
    @BindView(R.id.likeList)
    public LinearLayout likeList;
    @BindView(R.id.commentList)
    public LinearLayout commentList;
    @BindView(R.id.collIv)
    public ImageView collIv;
    @BindView(R.id.collList)
    public LinearLayout collList;
    @BindView(R.id.currentPage)
    public TextView currentPage;
    @BindView(R.id.maxPage)
    public TextView maxPage;
    @BindView(R.id.rootView)
    public FrameLayout rootView;
    @BindView(R.id.tabLayout)
    public RelativeLayout tabLayout;
    @BindView(R.id.pageLayout)
    public LinearLayout pageLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    /**
     * Read from the "id" extra in initView, where -1 means it was absent. It is sent with every
     * presenter request and used to open the comment list.
     */
    private int articleId;
    /**
     * The "url" extra; only share reads it, as the shared image.
     */
    private String url;
    /**
     * Filled in showPicDetail and handed to the adapter; its size sets the page count, the
     * offscreen limit and the "/n" label.
     */
    private List<String> imageUrls = new ArrayList<>();
    private ViewPagerPicAdapter viewPagerAdapter;
    /**
     * Null until showPicDetail runs. The toggle and share methods return early while it is null,
     * and the result callbacks flip its praise and favorite values.
     */
    private NewsPicEntity article;
    /**
     * Bound to the looper of the thread that builds the activity; showCommentDialog posts the
     * keyboard toggle through it.
     */
    private Handler handler = new Handler(Looper.myLooper());

    @OnClick({R.id.close, R.id.collList, R.id.commentList, R.id.likeList})
    public void onClick(View view) {
        // Favorite and like send nothing unless checkLogin returns true. Opening the comment
        // list has no such check.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.collList:
                if (!checkLogin()) {
                    return;
                }
                toggleFavorite();
                break;
            case R.id.commentList:
                NewsCommentListActivity.launch(getHostContext(), articleId);
                break;
            case R.id.likeList:
                if (!checkLogin()) {
                    return;
                }
                toggleLike();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and links onClick to the close, favorite, comment-list and
        // like views.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isStyleDisabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_pic;
    }

    /**
     * Requests the opposite of the current favorite state: 0 sends 1, any other value sends 0. The
     * local state and icon change only in showCollectPicResult, after the presenter answers. Needs
     * article to be loaded, and does nothing before then.
     */
    private void toggleFavorite() {
        if (article == null) {
            return;
        }
        int favoriteType = article.getFavoriteType() == 0 ? 1 : 0;

        presenter.collectPic(articleId, favoriteType);
    }

    /**
     * The link is built from articleId, so id 42 ends in "?id=42". url is the "url" extra and is
     * null if the intent had none. Title and subtitle come from article, so this is only usable
     * after showPicDetail; before then it does nothing.
     */
    private void share(View view) {
        if (article == null) {
            return;
        }
        ShareContent shareContent = new ShareContent();
        shareContent.imageUrl = url;
        shareContent.targetUrl = "http://news.example/app_template/article_detail.html?id=" + articleId;
        shareContent.title = article.getArticleTitle();
        shareContent.description = article.getArticleSubTitle();

        ShareHelper.showSharePopup(this, shareContent,rootView);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void showCommentPicResult(String message) {
        showToast(message);
    }

    @Override
    public void showPraisePicResult(String message) {
        showToast(message);
        // Applies the same flip toggleLike requested: 0 becomes 1 and any other value becomes 0.
        // The icon then shows icon_like for 0 and icon_like_white otherwise.
        int praiseType = article.getPraiseType() == 0 ? 1 : 0;
        article.setPraiseType(praiseType);

        likeIv.setImageResource(article.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_white);
    }

    @Override
    public void showPraisePicError(String message) {
        showToast(message);
    }

    @Override
    public void showCommentPicError(String message) {
        showToast(message);
    }

    @Override
    public void showCollectPicError(String message) {
        showToast(message);
    }

    @Override
    public void showCollectPicResult(String message) {
        showToast(message);
        // Same flip as toggleFavorite requested; favorite 0 shows icon_coll, any other value
        // icon_coll_nomal.
        int favoriteType = article.getFavoriteType() == 0 ? 1 : 0;
        article.setFavoriteType(favoriteType);

        collIv.setImageResource(article.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);
    }

    /**
     * Bound to the retry row in initView. It hides the row and repeats the initData request, so
     * the next showPicDetail or showPicError decides what is shown.
     */
    private void retryLoad(View view) {
        showLoadingFor(getHostContext());
        retryLayout.setVisibility(View.GONE);
        presenter.loadPicInfo(articleId);
    }

    @Override
    public void showPicDetail(NewsPicEntity entity) {
        hideLoading();
        this.article = entity;

        title.setText(entity.getArticleTitle());
        retryLayout.setVisibility(View.GONE);

        // One page per picture entry, in list order.
        for (NewsPicEntity.PictureGroupDTOListBean bean : entity.getPictureGroupDTOList()) {
            imageUrls.add(bean.getPictureUrl());
        }
        viewPagerAdapter = new ViewPagerPicAdapter(imageUrls);
        // The offscreen limit equals the picture count, so once built every page is kept on either
        // side of the current one; with 5 pictures all 5 stay created.
        viewPager.setOffscreenPageLimit(imageUrls.size());
        viewPager.setAdapter(viewPagerAdapter);

        titleTv.setText(entity.getArticleTitle());

        // The caption starts with the remark of picture 0, matching the "1" set in currentPage
        // below.
        content.setText(entity.getPictureGroupDTOList().get(0).getPictureRemark());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // position counts from 0, so the third page shows "3" and the third picture's
                // remark.
                currentPage.setText("" + (position + 1));
                content.setText(entity.getPictureGroupDTOList().get(position).getPictureRemark());
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With 5 pictures the counter reads "1" beside "/5".
        maxPage.setText("/" + imageUrls.size());
        currentPage.setText("1");
        likeIv.setImageResource(article.getPraiseType() == 0 ? R.drawable.icon_like : R.drawable.icon_like_white);
        collIv.setImageResource(article.getFavoriteType() == 0 ? R.drawable.icon_coll : R.drawable.icon_coll_nomal);

        // An empty subtitle or leader title hides its view instead of showing blank text.
        if (StringUtils.isNotEmpty(article.getArticleSubTitle())) {
            arcSubTitle.setText(article.getArticleSubTitle());
        } else {
            arcSubTitle.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(article.getArticleLeaderTitle())) {
            headerTitle.setText(article.getArticleLeaderTitle());
        } else {
            headerTitle.setVisibility(View.GONE);
        }

        // 拼接文章标识
        StringBuffer stringBuffer = new StringBuffer();
        // Only non-empty parts are joined, with two spaces between them. For example, source "A",
        // no author and time "2h" give "A  2h"; if all three are empty, arcTime is hidden.
        if (StringUtils.isNotEmpty(article.getArticleSource())) {
            stringBuffer.append(article.getArticleSource());
        }

        if (StringUtils.isNotEmpty(article.getArticleAuthor())) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append("  ");
            }
            stringBuffer.append(article.getArticleAuthor());
        }

        if (StringUtils.isNotEmpty(article.getDiffDateTime())) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append("  ");
            }
            stringBuffer.append(article.getDiffDateTime());
        }
        if (stringBuffer.length() > 0) {
            arcTime.setText(stringBuffer.toString());
        } else {
            arcTime.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the opposite of praiseType through praisePic. The icon flips only in
     * showPraisePicResult.
     */
    private void toggleLike() {
        if (article == null) {
            return;
        }
        int praiseType = article.getPraiseType() == 0 ? 1 : 0;
        presenter.praisePic(articleId, praiseType);
    }

    @Override
    public void showPicError(String message) {
        // Keeps the screen open and shows the retry row, whose click runs retryLoad.
        hideLoading();
        showToast(message);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Needs the articleId that initView reads, so initView has to run first.
        showLoadingFor(getHostContext());
        presenter.loadPicInfo(articleId);
    }

    @Override
    public int initView() {
        menu.setVisibility(View.VISIBLE);
        // The header menu becomes the share button; share ignores taps until article is loaded.
        menu.setText("分享");
        menu.setOnClickListener(this::share);
        setStatusBar(R.color.black_3, false, true);
        // -1 is the default when the "id" extra is absent.
        articleId = getIntent().getIntExtra("id", -1);
        url = getIntent().getStringExtra("url");
        try {
            // The exception is caught straight away, so a missing id shows a toast, finishes the
            // activity and returns 0 before the retry and comment listeners are set.
            if (articleId == -1) {
                showToast("请求错误,请重试");
                throw new NullPointerException("详情 id 未传");
            }
        } catch (NullPointerException e) {
            finish();
            return 0;
        }
        // Makes the header bar transparent over the gallery.
        tabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        retryLayout.setOnClickListener(this::retryLoad);
        comment.setOnClickListener(this::onCommentClick);
        return 0;
    }

    /**
     * The dialog opens only when checkLogin returns true, and submitComment checks again before
     * sending.
     */
    private void onCommentClick(View view) {
        if (checkLogin()) {
            showCommentDialog();
        }
    }
    private void showCommentDialog() {
        // Each call builds a new dialog whose send listener is submitComment.
        CommentDialog commentDialog = new CommentDialog();
        commentDialog.setOnSendListener(this::submitComment);
        commentDialog.show(getHostContext(), StringUtils.dpToPx(getHostContext(), 0.0F), rootView);
        // With a delay of 0, the keyboard toggle runs on a later pass of the handler's looper,
        // after show has returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getHostContext().getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(
                        0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    private void submitComment(String content) {
        if (!checkLogin()) {
            return;
        }
        // The text goes to the presenter unchanged; the answer arrives in showCommentPicResult or
        // showCommentPicError.
        presenter.commentPic(articleId, content);

    }

    /**
     * Puts the id and url under the extra keys that initView reads back.
     */
    public static void start(Context context, int id, String url) {
        Intent intent = new Intent(context, NewsPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        // Push opens start it from a receiver's context, which needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }
}
