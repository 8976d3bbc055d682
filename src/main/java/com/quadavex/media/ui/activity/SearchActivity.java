/*
 * Toggles between a history panel and a results panel. showHistory reloads the saved keywords from
 * AppPrefs and shows the history panel; search saves the keyword, shows the results panel, then
 * refresh asks the presenter for page 1. Results arrive through showSearchItems or
 * showSearchError, which both hide the loading dialog and end the refresh layout's refresh.
 * keyword, page and the two item lists are shared by these methods, and each adapter reads its
 * list directly, so the lists are changed in place and then notified.
 */
package com.quadavex.media.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.SearchEntity;
import com.quadavex.media.entity.SearchHisEntity;
import com.quadavex.media.ui.adapter.SearchAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.news.contract.SearchContract;
import app.news.presenter.SearchPresenter;
import app.store.AppPrefs;
import base.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Article search by keyword. Before a search, and whenever the box is emptied, it shows the saved
 * keywords (tap one to search it again, remove one, or clear them all); a search saves its keyword
 * and lists the hits a page at a time, the keyword highlighted. A hit opens like a news list row.
 */
public class SearchActivity extends AppMVPActivity<SearchPresenter> implements SearchContract.View2 {

    private EditText editSearch;
    private View historyLayout;
    private View resultLayout;
    private View emptyLayout;
    private SmartRefreshLayout refreshLayout;
    private SearchAdapter searchAdapter;
    private BaseQuickAdapter<SearchHisEntity, BaseViewHolder> historyAdapter;
    /**
     * Backing list of searchAdapter; replaced in place on page 1 and appended to for later pages.
     */
    private List<SearchEntity> searchItems = new ArrayList<>();
    /**
     * Backing list of historyAdapter; only showHistory refills it, always from AppPrefs.
     */
    private List<SearchHisEntity> historyItems = new ArrayList<>();
    /**
     * Last submitted keyword, reused by refresh and loadMore so pull-to-refresh and paging stay on
     * the same search.
     */
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        editSearch = findViewById(R.id.edit_search);
        historyLayout = findViewById(R.id.ll_history);
        resultLayout = findViewById(R.id.fl_result);
        emptyLayout = findViewById(R.id.emptyLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        // Both the search button and the keyboard's search action read the trimmed box text, so an
        // empty box only shows the hint toast.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(editSearch.getText().toString().trim()));
        findViewById(R.id.tv_clear).setOnClickListener(v -> {
            AppPrefs.getInstance().clearSearchHistory();
            showHistory();
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(editSearch.getText().toString().trim());
                // Returning true consumes the search action; other actions fall through to the
                // default handling.
                return true;
            }
            return false;
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the history panel; typing alone does not search.
                if (s.length() == 0) {
                    showHistory();
                }
            }
        });

        historyAdapter = new BaseQuickAdapter<SearchHisEntity, BaseViewHolder>(R.layout.adapter_search_history, historyItems) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, SearchHisEntity item) {
                helper.setText(R.id.tv_keyword, item.getKeyWord());
            }
        };
        // Registers the delete icon so its taps reach the child-click listener below.
        historyAdapter.addChildClickViewIds(R.id.iv_delete);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String word = historyItems.get(position).getKeyWord();
            // The word is put in the box with the cursor at its end, so the box shows what is
            // being searched; non-empty text does not trigger showHistory.
            editSearch.setText(word);
            editSearch.setSelection(word.length());
            search(word);
        });
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removes the stored keyword, then rebuilds the list from storage so positions match
            // the stored copy.
            AppPrefs.getInstance().removeSearchHistory(historyItems.get(position).getKeyWord());
            showHistory();
        });
        RecyclerView historyList = findViewById(R.id.rv_history);
        historyList.setLayoutManager(new LinearLayoutManager(getHostContext()));
        historyList.setAdapter(historyAdapter);

        initRefreshLayout(refreshLayout);
        searchAdapter = new SearchAdapter(searchItems);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> openItem(searchItems.get(position)));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(searchAdapter);
        return 0;
    }

    @Override
    public void initData() {
        showHistory();
    }

    private void showHistory() {
        historyItems.clear();
        // Replaces rather than appends, so repeated calls never duplicate rows.
        historyItems.addAll(AppPrefs.getInstance().getSearchHistory());
        historyAdapter.notifyDataSetChanged();
        historyLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
    }

    private void search(String word) {
        // An empty keyword is not saved and starts no request.
        if (word.isEmpty()) {
            showToast(getString(R.string.search_hint));
            return;
        }
        keyword = word;
        // Saving happens before the request, so the keyword is kept even if the search fails.
        AppPrefs.getInstance().addSearchHistory(word);
        // Gives the adapter the keyword to highlight in the hits.
        searchAdapter.setKeyword(word);
        historyLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        showLoadingFor(getHostContext());
        refresh();
    }

    /**
     * "0" asks for every content type.
     */
    @Override
    public void refresh() {
        page = 1;
        // Clears the no-more-data state that a previous keyword or last page may have set.
        refreshLayout.resetNoMoreData();
        presenter.loadSearchResult(page, pageSize, keyword, "0");
    }

    /**
     * page is the next page to ask for; it advances only when a non-empty page arrives.
     */
    @Override
    public void loadMore() {
        presenter.loadSearchResult(page, pageSize, keyword, "0");
    }

    @Override
    public void showSearchItems(List<SearchEntity> data) {
        hideLoading();
        onRefresh(refreshLayout);
        // Page 1 replaces the list and later pages append. Example: refresh sets page to 1, a
        // non-empty page arrives and page becomes 2; loadMore asks for page 2, and if it comes
        // back empty, no-more-data is set and page stays 2.
        if (page == 1) {
            searchItems.clear();
        }
        searchItems.addAll(data);
        if (data.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
        }
        searchAdapter.notifyDataSetChanged();
        // The empty view reflects the whole list, not just the last page.
        emptyLayout.setVisibility(searchItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSearchError(String message) {
        hideLoading();
        onRefresh(refreshLayout);
        // Items already shown stay and page is unchanged, so the next load-more asks for the same
        // page again.
        showToast(message);
    }

    /**
     * Opens a hit by its content model: 1 news, 2 pictures, 3 and 9 a web page, 4 video, 8 a topic.
     */
    private void openItem(SearchEntity item) {
        // Any other content model id leaves the tap without effect.
        if (item.getContentModelId() == 1) {
            NewsDetailActivity.start(getHostContext(), item.getId(), item.getCoverPictures());
        } else if (item.getContentModelId() == 2) {
            NewsPicActivity.start(getHostContext(), item.getId(), item.getCoverPictures());
        } else if (item.getContentModelId() == 3 || item.getContentModelId() == 9) {
            WebActivity.startWithImage(getHostContext(), item.getArticleUrl(), item.getTitle(), item.getCoverPictures());
        } else if (item.getContentModelId() == 4) {
            VideoDetailActivity.start(getHostContext(), item.getId(), item.getCoverPictures());
        } else if (item.getContentModelId() == 8) {
            SubjectActivity.start(getHostContext(), item.getId(), item.getTitle(), item.getCoverPictures());
        }
    }
}
