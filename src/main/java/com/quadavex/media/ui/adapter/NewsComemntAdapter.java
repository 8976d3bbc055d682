/*
 * Binds each comment in a list to one row layout supplied by the caller, filling avatar, nickname,
 * comment text and time. BaseQuickAdapter inflates that layout and calls convert once for each row
 * it shows.
 */
package com.quadavex.media.ui.adapter;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsCommentEntity;

import java.util.List;

import shared.common.app.util.ImageLoader;

public class NewsComemntAdapter extends BaseQuickAdapter<NewsCommentEntity, BaseViewHolder> {

    public NewsComemntAdapter(int layoutResId, @Nullable List<NewsCommentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewsCommentEntity item) {
        // The same default avatar drawable is both the placeholder while loading and the error
        // image, so a missing or broken URL still shows an avatar.
        ImageLoader.loadWithPlaceholderAndError(helper.getView(R.id.avatar), item.getUserImg(),
                R.drawable.icon_user_avater, R.drawable.icon_user_avater);
        helper.setText(R.id.userName, item.getNickName());
        helper.setText(R.id.content, item.getCommentContent());
        helper.setText(R.id.time, item.getCommentTime());

    }
}
