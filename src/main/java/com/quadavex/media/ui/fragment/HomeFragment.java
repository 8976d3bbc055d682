/*
 * Shows the home news channels as tabs, with one NewsFragment per channel id. When the tab is
 * first visible, the presenter loads the categories and settings. onNewsTypesLoaded clears the
 * current channels, merges the server list with the tags saved in AppPrefs through syncTags, and
 * rebuilds the pager. The edit button sends the current channels as JSON to HomeTagEditActivity
 * with request code 11. On RESULT_OK, onActivityResult rebuilds the tabs from the liked tags in
 * AppPrefs. Other buttons open search, open the QR scanner after a permission request, or retry
 * the load.
 */
package com.quadavex.media.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.TagEditEntity;
import com.quadavex.media.qrcode.QRCodeActivity;
import com.quadavex.media.ui.activity.HomeTagEditActivity;
import com.quadavex.media.ui.activity.SearchActivity;

import base.mvp.BaseView;
import app.common.JsonUtils;
import app.store.AppPrefs;
import app.news.contract.MyContract;
import app.news.presenter.HomePresenter;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends AppFragment<HomePresenter> implements MyContract.HomeView {

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.searchView)
    public ImageView searchView;
    @BindView(R.id.img_scan)
    public ImageView imgScan;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.editTag)
    public ImageView editTag;

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    private ViewPager2Adapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * These are the channels currently shown as tabs. onNewsTypesLoaded, through syncTags, and
     * onActivityResult both refill this list before calling setupTabs.
     */
    private List<NewsEntity> newsEntities = new ArrayList<>();
    private boolean isNeedRefresh = false;
    /**
     * Set by syncTags when the saved tags no longer match the server list, which then rewrites the
     * saved tags from it. Reset at the start of each syncTags call.
     */
    private boolean tagsOutdated = false;

    /**
     * 初始化 TabLayout 和 ViewPager2
     */
    private void setupTabs() {
        // Clearing first keeps fragments and tabTitles index-aligned with newsEntities after each
        // rebuild.
        fragments.clear();
        tabTitles.clear();
        for (NewsEntity item : newsEntities) {
            tabTitles.add(item.getArticleTypeName());
            Bundle bundle = new Bundle();
            // The channel id reaches each NewsFragment under the argument key "key".
            bundle.putInt("key", item.getId());
            NewsFragment newsFragment = new NewsFragment();
            newsFragment.setArguments(bundle);
            fragments.add(newsFragment);
        }

        // 设置适配器
        adapter = new ViewPager2Adapter(this, fragments, tabTitles);
        // Keeps every channel page alive. At least 1, because ViewPager2 rejects an offscreen
        // limit of 0 and the channel list can be empty.
        viewPager.setOffscreenPageLimit(Math.max(fragments.size(), 1));  // 预加载
        // The offscreen limit is set before the adapter is attached.
        viewPager.setAdapter(adapter);

        // 同步 TabLayout 和 ViewPager2
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    /**
     * The reload is requested immediately after the settings screen is launched, not when the user
     * comes back from it.
     */
    private void onRetryClick(View view) {
        openNetworkSettings(getContext());
        presenter.loadCategories();
    }

    private void onEditTagClick(View view) {
        // Only id and title are copied into the tags, from the channels currently shown, so hidden
        // channels are not in this JSON.
        Bundle bundle = new Bundle();

        List<TagEditEntity> list = new ArrayList<>();
        for (NewsEntity item : newsEntities) {
            TagEditEntity tag = new TagEditEntity();
            tag.setId(item.getId());
            tag.setTitle(item.getArticleTypeName());
            list.add(tag);
        }
        bundle.putString("key", JsonUtils.toJson(list));

        // Request code 11 must match the check in onActivityResult, or the edited tags are never
        // applied.
        navigateForResultWithExtras(HomeTagEditActivity.class, bundle, 11);
    }

    private void onSearchClick(View view) {
        navigateTo(SearchActivity.class);
    }

    private void onScanClick(View view) {
        // RxPermissions emits a single true only when both permissions are granted. A denial emits
        // false, and nothing happens.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            startActivity(new Intent(getActivity(), QRCodeActivity.class));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Child 0 of a ViewPager2 is its internal RecyclerView, and the overscroll glow is turned
        // off there.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        retryLayout.setOnClickListener(this::onRetryClick);
        editTag.setOnClickListener(this::onEditTagClick);
        searchView.setOnClickListener(this::onSearchClick);
        imgScan.setOnClickListener(this::onScanClick);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Both requests are sent on the first visit only. Later loads come from the retry panel.
        presenter.loadCategories();
        presenter.loadSetting();
    }

    @Override
    public void onShowAppServiceLibrary(int state) {

    }

    /**
     * When sizes match, each saved tag found by id gets its title refreshed, and liked ones are
     * appended in saved order. A size difference or an unmatched id sets tagsOutdated. In that case
     * all server channels are shown and saved as liked. For example, saved [3 liked, 5 not] with
     * server [5,3] gives tabs [3]. Server [3,5,7] gives tabs [3,5,7]. Null input leaves
     * newsEntities unchanged.
     */
    public void syncTags(List<NewsEntity> newsEntities) {
        // The saved tags are read before any comparison, and their order sets the order of the
        // liked tabs in the matching path.
        List<TagEditEntity> tagEntities = AppPrefs.getInstance().getTagList();
        tagsOutdated = false;
        if (newsEntities != null) {
            // A size difference skips per-id matching and goes straight to the rewrite below.
            if (newsEntities.size() != tagEntities.size()) {
                tagsOutdated = true;
            } else {
                if (newsEntities.size() == tagEntities.size()) {
                    // For example, saved [3 liked, 9] with server [3,5]: 3 is appended, then 9
                    // finds no match and sets tagsOutdated.
                    for (TagEditEntity item : tagEntities) {
                        int id = item.getId();
                        boolean isLike = item.isLike();
                        boolean isCurrent = false;

                        for (NewsEntity news : newsEntities) {
                            if (id == news.getId()) {
                                // This title change reaches AppPrefs only when tagsOutdated makes
                                // the list get rewritten below.
                                item.setTitle(news.getArticleTypeName());

                                if (isLike) {
                                    // This appends to this.newsEntities, which onNewsTypesLoaded
                                    // has already cleared, so the liked tabs build up in saved
                                    // order.
                                    this.newsEntities.add(news);
                                }

                                isCurrent = true;

                                break;
                            }
                        }

                        if (!isCurrent) {
                            tagsOutdated = true;
                        }
                    }
                }
            }

            // This clear discards any channels appended in the loop before an unmatched id was
            // found. In the example above, the partial [3] is replaced by [3,5].
            if (tagsOutdated) {
                this.newsEntities.clear();
                this.newsEntities.addAll(newsEntities);

                List<TagEditEntity> tags = new ArrayList<>();
                for (int i = 0; i < this.newsEntities.size(); ++i) {
                    TagEditEntity tag = new TagEditEntity();
                    tag.setId(this.newsEntities.get(i).getId());
                    tag.setTitle(this.newsEntities.get(i).getArticleTypeName());
                    // Every channel is saved as liked, so any channels the user had hidden are
                    // shown again after the server list changes.
                    tag.setLike(true);

                    tags.add(tag);
                }

                // Only this path writes to AppPrefs. When all ids match, nothing is saved.
                AppPrefs.getInstance().saveTagList(tags);
            }
        }
    }

    @Override
    public void onNewsTypesLoaded(List<NewsEntity> newsEntities) {
        // The clear must come before syncTags, which appends to this list rather than replacing
        // it.
        this.newsEntities.clear();

        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);

        syncTags(newsEntities);
        // setupTabs runs even when syncTags was given null, and then the pager is built with no
        // tabs.
        setupTabs();
    }

    @Override
    public void onNewsTypesFailed(String message) {
        // On failure, the message is shown and the retry panel replaces the content.
        showToast(message);

        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This handles only the tag editor started with request code 11, and only when it returned
        // RESULT_OK. Cancelling leaves the tabs unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            // The tabs are rebuilt from the tag list now in AppPrefs, not from the returned
            // Intent, keeping only liked tags in their saved order.
            List<TagEditEntity> tags = AppPrefs.getInstance().getTagList();

            newsEntities.clear();
            for (int i = 0; i < tags.size(); ++i) {
                if (tags.get(i).isLike()) {
                    int id = tags.get(i).getId();
                    // The rebuilt entities carry only id and title, which are the two fields
                    // setupTabs and onEditTagClick read.
                    NewsEntity newsEntity = new NewsEntity();
                    newsEntity.setId(id);
                    newsEntity.setArticleTypeName(tags.get(i).getTitle());

                    newsEntities.add(newsEntity);
                }
            }

            setupTabs();
        }
    }
}
