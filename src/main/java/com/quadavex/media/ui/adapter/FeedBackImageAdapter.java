package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.UpLoadImageEntity;
import com.quadavex.media.widget.RingProgressBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter of the feedback images: type 10 is a picked image that uploads itself when first bound, type 2 the
 * trailing add tile. Taps on close and item arrive as child clicks.
 */
public class FeedBackImageAdapter extends BaseMultiItemQuickAdapter<UpLoadImageEntity, BaseViewHolder> {

    private Context context;

    public FeedBackImageAdapter(List<UpLoadImageEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(10, R.layout.item_image_upload);
        addItemType(2, R.layout.item_image_gray_add);
        addChildClickViewIds(R.id.close, R.id.item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UpLoadImageEntity item) {
        if (holder.getItemViewType() != 10) {
            return;
        }
        Glide.with(context).load(item.getUri()).into((ImageView) holder.getView(R.id.iv_image));
        ((RingProgressBar) holder.getView(R.id.progress_bar)).setProgress(item.getProgress());
        // The ring and its overlay go once the upload is done.
        holder.setGone(R.id.progress_bar, item.getProgress() == 100);
        holder.setGone(R.id.v_bg, item.getProgress() == 100);
        // Progress 0: not started yet.
        if (item.getProgress() == 0) {
            item.startUpLoad(holder.getAdapterPosition());
        }
    }
}
