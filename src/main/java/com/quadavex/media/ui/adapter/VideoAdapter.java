/*
 * Shows strings as cover tiles through ImageLoader. On every bind rl_bg is made visible and
 * mVideoView is hidden, so a recycled tile never keeps a player view showing. Taps on rl_root
 * arrive through the base adapter's child click handling.
 */
package com.quadavex.media.ui.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import shared.common.app.util.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VideoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.rl_root);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {
        ImageLoader.loadImage(holder.getView(R.id.image), item);
        holder.setGone(R.id.rl_bg, false);
        holder.setGone(R.id.mVideoView, true);
    }
}
