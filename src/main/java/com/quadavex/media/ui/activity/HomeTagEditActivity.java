/*
 * Lets the user choose and arrange home-page channels in two four-column grids, with liked tags in
 * the upper list and the rest below. initData asks NewsListPresenter for the server categories.
 * onNewsTypesLoaded merges them with the tag list cached in AppPrefs, fills both lists and saves
 * the merged list. In edit mode a tag's close icon moves it down, a tap on a lower tag moves it
 * up, and a long press starts a drag in the upper list. Leaving through back saves both lists to
 * AppPrefs and returns the liked tags as JSON under "key".
 */
package com.quadavex.media.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.TagEditEntity;
import com.quadavex.media.ui.adapter.HomeTagEditAdapter;
import com.quadavex.media.widget.DragTouchHelperCallBack;
import com.quadavex.media.widget.OnRecyclerItemClickListener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.store.AppPrefs;
import app.news.contract.NewsListContract;
import app.news.presenter.NewsListPresenter;
import base.mvp.BaseView;
import app.common.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 标签编辑 activity
 */

public class HomeTagEditActivity extends AppMVPActivity<NewsListPresenter> implements NewsListContract.NewsListView {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.edit)
    public TextView edit;
    @BindView(R.id.myChannel)
    public TextView myChannel;
    @BindView(R.id.myChannelList)
    public RecyclerView myChannelList;
    @BindView(R.id.otherChannelList)
    public RecyclerView otherChannelList;

    /**
     * Toggled by the edit view; the move, remove and drag handlers all do nothing unless it is
     * true.
     */
    private boolean editMode = false;
    private HomeTagEditAdapter myAdapter;
    private HomeTagEditAdapter otherAdapter;
    /**
     * Cached tag list from AppPrefs, null until the categories arrive; saveTags and setTagLike
     * work on it.
     */
    public List<TagEditEntity> tags;
    /**
     * The two adapters show these lists directly, so every change to them must be followed by
     * notifyDataSetChanged.
     */
    private List<TagEditEntity> myChannelTags = new ArrayList<>();
    private List<TagEditEntity> otherChannelTags = new ArrayList<>();

    @OnClick({R.id.close, R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                // 返回
                saveTags();
                finish();
                break;
            case R.id.edit:
                // 点击编辑按钮
                editMode = !editMode;
                edit.setText(editMode ? "完成" : "编辑");
                refreshEditMode(editMode);
                break;
        }
    }

    private void refreshEditMode(boolean editMode) {
        // Only myAdapter is told the mode; the lower list reacts to edit mode only through the
        // check in its click handler.
        myAdapter.setEditMode(editMode);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_tag_edit;
    }

    @Override
    public void initData() {
        // Loading stays visible until onNewsTypesLoaded or onNewsTypesFailed calls hideLoading.
        showLoadingFor(getHostContext());
        presenter.loadCategories();
        myAdapter = new HomeTagEditAdapter(R.layout.adapter_home_tag_edit, myChannelTags);
        otherAdapter = new HomeTagEditAdapter(R.layout.adapter_home_tag_edit, otherChannelTags);

        // item 点击事件
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                log(logTag, "position " + position);
                // R.id.close here is the close icon inside an item layout, not the screen's close
                // button.
                if (view.getId() == R.id.close) {
                    // 移除
                    if (editMode) {
                        // Keeps at least one liked tag, so with one left the tap only shows a
                        // toast. With [A, B] and a tap on B's icon, B is unliked and appended to
                        // the lower list.
                        if (myChannelTags.size() == 1) {
                            showToast("至少有一个分类");
                        } else {
                            TagEditEntity delete = myChannelTags.get(position);
                            delete.setLike(false);
                            myChannelTags.remove(delete);
                            otherChannelTags.add(delete);
                            myAdapter.notifyDataSetChanged();
                            otherAdapter.notifyDataSetChanged();
                            setTagLike(delete.getId(), false);
                        }
                    }
                }
            }
        });

        otherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only taps on the item child count: the tag is liked, moved to the end of the
                // upper list, and its flag is copied into tags.
                if (view.getId() == R.id.item) {
                    // 添加
                    if (editMode) {
                        TagEditEntity add = otherChannelTags.get(position);
                        add.setLike(true);
                        otherChannelTags.remove(add);
                        myChannelTags.add(add);
                        myAdapter.notifyDataSetChanged();
                        otherAdapter.notifyDataSetChanged();
                        setTagLike(add.getId(), true);
                    }
                }
            }
        });

        myChannelList.setItemAnimator(new DefaultItemAnimator());
        otherChannelList.setItemAnimator(new DefaultItemAnimator());

        myChannelList.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
        myChannelList.setAdapter(myAdapter);
        otherChannelList.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
        otherChannelList.setAdapter(otherAdapter);

        otherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                log(logTag, "position " + position);
            }
        });

        // The drag callback is given myChannelTags itself and the two item drawables, and it is
        // attached only to the upper list.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new DragTouchHelperCallBack<TagEditEntity>(myChannelTags,
                        R.drawable.shape_tag_item_high, R.drawable.shape_tag_item_border));
        itemTouchHelper.attachToRecyclerView(myChannelList);
        // 添加 item 点击事件, 触发拖拽事件
        myChannelList.addOnItemTouchListener(new OnRecyclerItemClickListener(myChannelList) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                //如果不是编辑模式 则不能拖动
                if (!editMode) return;
                // Reached only in edit mode, so outside it a long press starts no drag and causes
                // no vibration.
                itemTouchHelper.startDrag(vh);
                //获取系统震动服务
                //震动70毫秒
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(70);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });

    }

    @Override
    public int initView() {
        // Replaces any listener already on close with one that goes through onBackPressed, which
        // saves and sets the result. Whichever of this and the ButterKnife binding sets the
        // listener last decides whether a result is returned.
        close.setOnClickListener(view -> onCloseClicked(view));
        return 0;
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onNewsTypesLoaded(@NonNull List<NewsEntity> newsEntityList) {
        hideLoading();
        myChannelTags.clear();
        tags = AppPrefs.getInstance().getTagList();
        List<TagEditEntity> deleteList = new ArrayList<>();
        // When the cache is at least as long as the server list, cache order is kept. Matching
        // tags take the server title and go to a list by their like flag, and cached ids missing
        // from the server are dropped. Cache [1,2,3] with server [1,3] keeps 1 and 3 and deletes
        // 2; a server id absent from the cache is not added in this branch.
        if (tags.size() >= newsEntityList.size()) {
            // 如果 缓存的 list 数量不少于 接口返回的， 那么与接口返回相同的更新名称，不相同的从缓存中删除。
            for (TagEditEntity entity : tags) {
                boolean found = false;
                int id = entity.getId();
                boolean isLike = entity.isLike();
                for (NewsEntity newsEntity : newsEntityList) {
                    int newsId = newsEntity.getId();
                    if (id == newsId) {
                        entity.setTitle(newsEntity.getArticleTypeName());
                        // 如果 接口返回 接口id 与 本地id 相同 则不需要新增。
                        if (isLike) {
                            myChannelTags.add(entity);
                        } else {
                            otherChannelTags.add(entity);
                        }
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    deleteList.add(entity);
                }
            }

            for (int i = 0; i < tags.size(); i++) {
                TagEditEntity entity = tags.get(i);
                for (TagEditEntity delete : deleteList) {
                    if (delete.getId() == entity.getId()) {
                        tags.remove(i);
                        // 删除后下一项移到当前位置
                        i--;
                        break;
                    }
                }
            }

        } else {
            // 接口返回的更多，补充新增的。
            for (NewsEntity newsEntity : newsEntityList) {
                // When the server list is longer, server order decides the lists. Cached matches
                // are sorted by like flag, and each new id becomes a liked tag in the upper list
                // and is appended to tags through deleteList, which here collects additions. Cache
                // [1 liked, 2 not] with server [1,2,5] gives upper [1,5], lower [2] and tags
                // [1,2,5]. Cached ids absent from the server stay in tags but are not shown.
                int newsId = newsEntity.getId();
                boolean found = false;
                for (TagEditEntity entity : tags) {
                    int id = entity.getId();
                    boolean isLike = entity.isLike();
                    if (newsId == id) {
                        entity.setTitle(newsEntity.getArticleTypeName());
                        found = true;
                        if (isLike) {
                            myChannelTags.add(entity);
                        } else {
                            otherChannelTags.add(entity);
                        }
                        break;
                    }
                }
                // 没有缓存则新增，并默认为已选
                if (!found) {
                    TagEditEntity entity = new TagEditEntity();
                    entity.setId(newsEntity.getId());
                    entity.setTitle(newsEntity.getArticleTypeName());
                    entity.setLike(true);
                    myChannelTags.add(entity);
                    deleteList.add(entity);
                }
            }
            tags.addAll(deleteList);
        }

        // The merged list is saved right after merging, before any edit.
        AppPrefs.getInstance().saveTagList(tags);

        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    private void setTagLike(int id, boolean like) {
        // Sets the flag on every entry with that id, not just the first.
        for (TagEditEntity entity : tags) {
            if (entity.getId() == id) {
                entity.setLike(like);
            }
        }
    }

    @Override
    public int getStyleMode() {
        return 0;
    }

    @Override
    public void onNewsTypesFailed(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // Saving comes first and super.onBackPressed last, so the result is set before the
        // activity finishes.
        saveTags();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller receives only the liked tags, in upper-list order, as JSON under "key".
        bundle.putString("key", JsonUtils.toJson(myChannelTags));
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    private void saveTags() {
        // The saved list is rebuilt as my channels first, then the others, so order and like flags
        // follow the screen. Before the channels have loaded, the saved list stays as it is.
        if (tags == null) return;
        tags.clear();
        tags.addAll(myChannelTags);
        tags.addAll(otherChannelTags);
        AppPrefs.getInstance().saveTagList(tags);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding runs after super.onCreate, so the layout must already be inflated by then or the
        // required-view lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
