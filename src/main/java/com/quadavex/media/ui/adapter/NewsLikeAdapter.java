/*
 * Binds a list of plain strings into the tv_name view of the given item layout, one per row, using
 * BaseQuickAdapter's list handling. No child click ids are registered.
 */
package com.quadavex.media.ui.adapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import java.util.List;

/**
 * The names of the users who liked an article, one per row.
 */
public class NewsLikeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewsLikeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
