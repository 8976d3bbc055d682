package com.quadavex.media.ui.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.CommentEntity;

import shared.common.app.util.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter of my comments: the comment, the title of what it was written on, and its time. Taps on the title
 * or the cover (head) arrive as child clicks.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    public CommentAdapter(int layoutResId, @Nullable List<CommentEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.title, R.id.head);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CommentEntity item) {
        ImageLoader.loadImage(helper.getView(R.id.head), item.getArticleCoverPicture());
        helper.setText(R.id.tv_comment_content, item.getCommentContent());
        helper.setText(R.id.title, item.getCommentRecordTitle());
        helper.setText(R.id.tv_comment_time, item.getCommentTime());
    }
}
