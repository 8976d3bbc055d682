/*
 * Fills a video list row from a VideoListEntity: the cover picture is loaded through ImageLoader
 * into header, and the time, title and click count are set as text.
 */
package com.quadavex.media.ui.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.VideoListEntity;

import shared.common.app.util.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoListAdapter extends BaseQuickAdapter<VideoListEntity, BaseViewHolder> {

    public VideoListAdapter(int layoutResId, @Nullable List<VideoListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VideoListEntity item) {
        ImageLoader.loadImage(holder.getView(R.id.header), item.getVideoCoverPicture());
        holder.setText(R.id.time, item.getDiffDateTime());
        holder.setText(R.id.title, item.getVideoTitle());
        // Appending "" turns the click count into text, so 25 is shown as "25".
        holder.setText(R.id.views, item.getVideoClick() + "");
    }
}
