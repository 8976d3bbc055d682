/*
 * Builds a list of titled sections, each holding a nested vertical list of news articles. For each
 * section row, convert sets the heading, then creates a new OANewsAdapter over that section's
 * articles and attaches it with a linear layout manager. A tap on any article reaches onItemClick,
 * which opens OANewsDetailsActivity.
 */
package com.quadavex.media.ui.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.ui.activity.OANewsDetailsActivity;

import java.util.List;

public class OANewsTitleAdapter extends BaseMultiItemQuickAdapter<OANewsTitleEntity, BaseViewHolder> {
    private OANewsAdapter newsAdapter;

    public OANewsTitleAdapter(List<OANewsTitleEntity> data) {
        super(data);
        addItemType(1, R.layout.rv_oa_news_title_item_no_nex);
        addItemType(2, R.layout.rv_oa_news_title_item);
        // Both title containers are registered for child clicks, so the owner's child-click
        // listener gets taps on the header of either layout.
        addChildClickViewIds(R.id.rl_title_item, R.id.rl_title_item_no_next);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OANewsTitleEntity item) {
        helper.setText(R.id.tv_test, item.getTitle());
        switch (helper.getItemViewType()) {
            case 1:

                break;
            case 2:
                break;

        }
        RecyclerView rvItemNewList = helper.getView(R.id.rv_item_new_list);
        // A new inner adapter is built on every bind, including recycled rows, and the field keeps
        // only the most recent one.
        newsAdapter = new OANewsAdapter(item.getDatas(), getContext());
        rvItemNewList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItemNewList.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position and adapter are not read. Every article opens the details screen
        // with the same arguments, 91 and an empty string.
        OANewsDetailsActivity.start(getContext(), 91, "");
    }
}
