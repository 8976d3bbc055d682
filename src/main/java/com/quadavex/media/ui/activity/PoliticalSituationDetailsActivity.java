/*
 * Shows a leader's profile taken from intent extras, with two tabs: a paged list of related news
 * and an HTML introduction. initView fills the header, sets up the list and pull refresh, and asks
 * the presenter for news page 1 and the intro; the presenter answers through showPoliticalNews,
 * showLeaderIntro and showPoliticalError. tabType records the visible tab and decides which data
 * controls the empty layout, while newsPage is shared by loadMore, refresh and showPoliticalNews
 * to choose between replacing and appending. newsList is handed to the adapter at creation, then
 * changed in place and followed by notifyDataSetChanged.
 */
package com.quadavex.media.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.ui.adapter.PeopleRelatedNewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import shared.common.app.util.ImageLoader;
import base.mvp.BaseView;
import app.news.contract.PoliticalNewsContract;
import app.news.presenter.PoliticalSituationPresenter;
import app.util.HtmlImageResizer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PoliticalSituationDetailsActivity extends AppMVPActivity<PoliticalSituationPresenter> implements PoliticalNewsContract.View2 {

    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_icon)
    public ImageView imgIcon;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.rb_news)
    public RadioButton rbNews;
    @BindView(R.id.rb_inter)
    public RadioButton rbInter;
    @BindView(R.id.rg_tab)
    public RadioGroup rgTab;
    @BindView(R.id.rv_news)
    public RecyclerView rvNews;
    @BindView(R.id.tv_inter)
    public WebView tvInter;
    @BindView(com.quadavex.newslu.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(com.quadavex.newslu.R.id.emptyLayout)
    public RelativeLayout emptyLayout;


    /**
     * All loaded pages in order; cleared when page 1 arrives.
     */
    private List<NewsItemEntity> newsList = new ArrayList<>();
    private String TAG = "PoliticalSituationDetailsActivity";
    /**
     * 1-based page most recently requested.
     */
    private int newsPage = 1;
    private int newsPageSize = 10;
    /**
     * 1 for the news tab, 2 for the intro tab; the news tab is the default.
     */
    private int tabType = 1;

    private Disposable disposable;

    /**
     * Null until showLeaderIntro runs; an empty value makes the intro tab show the empty layout.
     */
    private String htmlContent;
    /**
     * Falls back to 0 when the intent has no "id" extra.
     */
    private int leaderId;


    private PeopleRelatedNewsAdapter newsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_political_situation_details;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    /**
     * Only the tab listener is installed here; the data requests are made in initView.
     */
    @Override
    public void initData() {

        rgTab.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));
    }

    /**
     * Any id other than rb_news counts as the intro tab. The selected tab gets the color_D90
     * background and the other white, and the empty layout follows the selected tab's own data.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_news) {
            tabType = 1;
            setTabState(true, false, getResources().getDrawable(R.color.color_D90), getResources().getDrawable(R.color.white), View.VISIBLE, View.GONE);
            if (newsList.isEmpty())
                emptyLayout.setVisibility(View.VISIBLE);
            else emptyLayout.setVisibility(View.GONE);
        } else {
            tabType = 2;
            setTabState(false, true, getResources().getDrawable(R.color.white), getResources().getDrawable(R.color.color_D90), View.GONE, View.VISIBLE);
            if (TextUtils.isEmpty(htmlContent)) emptyLayout.setVisibility(View.VISIBLE);
            else emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int initView() {
        leaderId = getIntent().getIntExtra("id", 0);
        tvName.setText(getIntent().getStringExtra("leaderName"));
        tvContent.setText(getIntent().getStringExtra("leaderPosition"));
        ImageLoader.loadWithPlaceholder(imgIcon, getIntent().getStringExtra("leaderHeadPortrait"), R.mipmap.placeholder_vertical);

        initRefreshLayout(refreshLayout);
        newsAdapter = new PeopleRelatedNewsAdapter(newsList, getHostContext());
        rvNews.setLayoutManager(new LinearLayoutManager(getHostContext()));
        rvNews.setAdapter(newsAdapter);
        // position indexes newsList, the same list the adapter was built with.
        newsAdapter.setOnItemClickListener((adapter, view, position) -> onNewsItemClick(adapter, view, position));

        //获取政情动态新闻
        presenter.loadPoliticalNews(leaderId, newsPage, newsPageSize);
        //获取领导人简介
        presenter.loadLeaderIntro(leaderId);

        return 0;
    }

    /**
     * Routes by content model id: 1, 2 and 4 open by article id and cover, 3 opens the article URL
     * with its title, 8 opens a subject page; any other id does nothing.
     */
    private void onNewsItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsItemEntity newsItem = newsList.get(position);
        log(TAG, "modeId : " + newsItem.getContentModelId());
        if (newsItem.getContentModelId() == 1) {//图文新闻
            NewsDetailActivity.start(getHostContext(), newsItem.getId(), newsItem.getArticleCoverPicture());
        } else if (newsItem.getContentModelId() == 2) {//图集新闻
            NewsPicActivity.start(getHostContext(), newsItem.getId(), newsItem.getArticleCoverPicture());
        } else if (newsItem.getContentModelId() == 3) {//链接新闻
            WebActivity.startWithImage(getHostContext(), newsItem.getArticleUrl(), newsItem.getArticleTitle(), newsItem.getArticleCoverPicture());
        } else if (newsItem.getContentModelId() == 4) {//视频新闻
            VideoDetailActivity.start(getHostContext(), newsItem.getId(), newsItem.getArticleCoverPicture());
        } else if (newsItem.getContentModelId() == 8) {//专题
            SubjectActivity.start(getHostContext(), newsItem.getId(), newsItem.getArticleTitle(), newsItem.getArticleCoverPicture());
        }
    }

    @OnClick({com.quadavex.newslu.R.id.iv_back})
    public void onClick() {
        finish();
    }

    /**
     * Example: with page 1 loaded, newsPage becomes 2 and page 2 is requested with size 10.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        // The page is advanced before the request, so showPoliticalNews sees newsPage > 1 and appends
        // instead of replacing.
        newsPage++;
        onRefresh(refreshLayout);
        presenter.loadPoliticalNews(leaderId, newsPage, newsPageSize);
    }

    /**
     * Resetting to page 1 makes the answer replace the list rather than append to it.
     */
    @Override
    public void refresh() {
        super.refresh();
        newsPage = 1;
        onRefresh(refreshLayout);
        presenter.loadPoliticalNews(leaderId, newsPage, newsPageSize);
    }

    @Override
    public void showFollowError(String msg) {

    }

    /**
     * Receives the leader introduction HTML; it is stored in htmlContent,
     * which the intro tab checks for emptiness.
     */
    @Override
    public void showLeaderIntro(String introHtml) {
        htmlContent = introHtml;
        // The settings and client are applied each time an intro arrives, before the content is
        // loaded.
        WebSettings webSettings = tvInter.getSettings();
        //隐藏zoom 缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        tvInter.setBackgroundColor(getResources().getColor(R.color.color_f8));
        tvInter.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from following links, so it stays on the intro.
                return true;
            }
        });
        String data = HtmlImageResizer.fitImagesToWidth(introHtml);
        // A null base URL means relative links and image paths in the intro have no base to
        // resolve against.
        tvInter.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

        // The empty layout is touched only while the intro tab is visible; otherwise onTabChecked
        // sets it when the tab is switched.
        if (tabType == 2) {
            if (TextUtils.isEmpty(introHtml)) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else
                emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPoliticalMessage(String msg) {

    }

    @Override
    public void showPoliticalNews(List<NewsItemEntity> newsList) {
        hideLoading();
        onRefresh(refreshLayout);
        if (newsPage == 1) {
            this.newsList.clear();
        }
        this.newsList.addAll(newsList);
        if (this.newsList.isEmpty()) {
            showToast("暂无数据");
        }

        // Page 1 with no items shows the empty layout; for example, page 3 with no items while 20
        // are already loaded hides it, and only an empty page on an empty list shows it.
        if (tabType == 1) {
            if (newsList.isEmpty() && newsPage == 1)
                emptyLayout.setVisibility(View.VISIBLE);
            else if (newsList.isEmpty() && this.newsList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else emptyLayout.setVisibility(View.GONE);
        }
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPoliticalPeople(List<PoliticalSitPeopleEntity> politicalSitPeopleEntities) {

    }

    /**
     * On page 1 newsPage stays 1, so a later refresh asks for page 1 again.
     */
    @Override
    public void showPoliticalError(String msg) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (newsPage > 1) {
            newsPage--;
        }
    }

    /**
     * Sets both buttons' checked state and backgrounds, and shows the list or the WebView
     * according to the two visibility values.
     */
    private void setTabState(boolean newsCheck, boolean interCheck, Drawable newsDrawable, Drawable interDrawable, int newsVisibility, int interVisibility) {
        rbNews.setChecked(newsCheck);
        rbInter.setChecked(interCheck);
        rbNews.setBackground(newsDrawable);
        rbInter.setBackground(interDrawable);
        rvNews.setVisibility(newsVisibility);
        tvInter.setVisibility(interVisibility);
    }

}
