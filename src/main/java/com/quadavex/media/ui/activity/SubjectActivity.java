/*
 * Loads a topic's sections, builds one tab per section in the list header, and lists the chosen
 * section's articles in pages. showSections builds the tabs and selects the first; selectSection
 * records sectionId, restyles the tabs and calls refresh; showSectionNews fills newsItems.
 * subjectId, sectionId, page and the two lists are shared between these methods. Until sections
 * exist, refresh reloads the sections instead of articles.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SubjectEntity;
import com.quadavex.media.ui.adapter.NewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.base.util.StringUtils;
import app.news.contract.SubjectContract;
import app.news.presenter.SubjectPresenter;
import base.mvp.BaseView;
import shared.common.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A special topic (extras "id", "title", "cover"): the cover over a strip of the topic's sections;
 * the chosen section's articles are listed a page at a time and open like a news list row.
 */
public class SubjectActivity extends AppMVPActivity<SubjectPresenter> implements SubjectContract.View2 {

    private SmartRefreshLayout refreshLayout;
    private LinearLayout sectionLayout;
    private View sectionEmpty;
    private NewsAdapter newsAdapter;
    /**
     * Backing list of newsAdapter, changed in place and then notified.
     */
    private List<NewsItemEntity> newsItems = new ArrayList<>();
    /**
     * Kept in the same order as the tab views in sectionLayout; selectSection pairs them by index.
     */
    private List<SubjectEntity> sections = new ArrayList<>();
    /**
     * Read from extra "id" (0 when absent) and used to load, and reload, the sections.
     */
    private int subjectId;
    /**
     * The id of the section whose articles are listed.
     */
    private int sectionId;

    public static void start(Context context, int id, String title, String cover) {
        Intent intent = new Intent(context, SubjectActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("cover", cover);
        // Push opens start it from a receiver's context, which needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_topic;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        findViewById(R.id.close).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        refreshLayout = findViewById(R.id.refreshLayout);
        initRefreshLayout(refreshLayout);

        // The cover and section strip live in a list header, so they scroll with the articles.
        View header = View.inflate(getHostContext(), R.layout.header_subject, null);
        ImageLoader.loadWithPlaceholder((ImageView) header.findViewById(R.id.subject_cover), getIntent().getStringExtra("cover"), R.mipmap.placeholder);
        sectionLayout = header.findViewById(R.id.ll_sections);
        sectionEmpty = header.findViewById(R.id.tv_section_empty);

        newsAdapter = new NewsAdapter(newsItems, getHostContext());
        newsAdapter.addHeaderView(header);
        newsAdapter.setOnItemClickListener((adapter, view, position) -> openNewsItem(newsItems.get(position)));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(newsAdapter);
        return 0;
    }

    @Override
    public void initData() {
        subjectId = getIntent().getIntExtra("id", 0);
        showLoadingFor(getHostContext());
        presenter.loadSections(subjectId);
    }

    /**
     * One tab per section; the first is chosen at once.
     */
    @Override
    public void showSections(List<SubjectEntity> data) {
        hideLoading();
        sections.clear();
        sections.addAll(data);
        // Old tabs are removed first, so child i always matches sections.get(i).
        sectionLayout.removeAllViews();
        for (SubjectEntity section : sections) {
            TextView tab = new TextView(getHostContext());
            tab.setText(section.getSectionName());
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            // 14 dp of side padding, converted to pixels for this display.
            int padding = StringUtils.dpToPx(getHostContext(), 14.0F);
            tab.setPadding(padding, 0, padding, 0);
            // Each tab captures its own section, so a tap selects that section's id and reloads
            // from page 1.
            tab.setOnClickListener(v -> selectSection(section.getId()));
            sectionLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With no sections the empty hint is shown and no article request is made.
        if (sections.isEmpty()) {
            sectionEmpty.setVisibility(View.VISIBLE);
            onLoadMore(refreshLayout);
        } else {
            selectSection(sections.get(0).getId());
        }
    }

    private void selectSection(int id) {
        sectionId = id;
        for (int i = 0; i < sections.size(); i++) {
            TextView tab = (TextView) sectionLayout.getChildAt(i);
            boolean selected = sections.get(i).getId() == id;
            // The selected tab gets the primary color and the bottom stroke; 0 removes the
            // background from the others.
            tab.setTextColor(getResources().getColor(selected ? R.color.primary : R.color.black_3));
            tab.setBackgroundResource(selected ? R.drawable.bg_bottom_stroke : 0);
        }
        // Each section change shows the loading dialog until articles or an error arrive.
        showLoadingFor(getHostContext());
        refresh();
    }

    @Override
    public void refresh() {
        // A failed or empty section load leaves nothing to page, so pull-to-refresh retries the
        // sections instead.
        if (sections.isEmpty()) {
            presenter.loadSections(subjectId);
            return;
        }
        page = 1;
        // Resets the no-more-data state left by a previous section's last page.
        refreshLayout.resetNoMoreData();
        presenter.loadSectionNews(sectionId, page, pageSize);
    }

    /**
     * page is the next page to ask for; it advances only when a non-empty page arrives.
     */
    @Override
    public void loadMore() {
        presenter.loadSectionNews(sectionId, page, pageSize);
    }

    @Override
    public void showSectionNews(List<NewsItemEntity> newsList) {
        hideLoading();
        onRefresh(refreshLayout);
        // Page 1 replaces the list and later pages append. Example: choosing a section asks for
        // page 1; 10 articles arrive and page becomes 2; an empty page 2 then sets no-more-data
        // and leaves page at 2.
        if (page == 1) {
            newsItems.clear();
        }
        newsItems.addAll(newsList);
        if (newsList.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
        }
        // The hint is shared: it shows when the chosen section has no articles as well as when
        // there are no sections.
        sectionEmpty.setVisibility(newsItems.isEmpty() ? View.VISIBLE : View.GONE);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubjectError(String message) {
        hideLoading();
        onRefresh(refreshLayout);
        // Items already listed stay and page is unchanged, so the next load-more repeats the same
        // page.
        showToast(message);
    }

    /**
     * Opens an article by its content model: 1 news, 2 pictures, 3 and 9 a web page, 4 video, 8 a topic.
     */
    private void openNewsItem(NewsItemEntity item) {
        // Any other content model id leaves the tap without effect.
        if (item.getContentModelId() == 1) {
            NewsDetailActivity.start(getHostContext(), item.getId(), item.getArticleCoverPicture());
        } else if (item.getContentModelId() == 2) {
            NewsPicActivity.start(getHostContext(), item.getId(), item.getArticleCoverPicture());
        } else if (item.getContentModelId() == 3 || item.getContentModelId() == 9) {
            WebActivity.startWithImage(getHostContext(), item.getArticleUrl(), item.getArticleTitle(), item.getArticleCoverPicture());
        } else if (item.getContentModelId() == 4) {
            VideoDetailActivity.start(getHostContext(), item.getId(), item.getArticleCoverPicture());
        } else if (item.getContentModelId() == 8) {
            SubjectActivity.start(getHostContext(), item.getId(), item.getArticleTitle(), item.getArticleCoverPicture());
        }
    }
}
