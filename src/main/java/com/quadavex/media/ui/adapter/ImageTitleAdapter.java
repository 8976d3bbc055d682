/*
 * Banner adapter that shows each LiveEntity's icon and title in an ImageTitleHolder. updateData
 * swaps the contents of the base class's list in place and then redraws the banner.
 */
package com.quadavex.media.ui.adapter;

import android.view.ViewGroup;

import com.quadavex.media.R;
import com.quadavex.media.entity.LiveEntity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import shared.common.app.util.ImageLoader;

import java.util.List;

/**
 * 轮播图适配器
 * 处理图片与标题
 */
public class ImageTitleAdapter extends BannerAdapter<LiveEntity, ImageTitleHolder> {
    public ImageTitleAdapter(List<LiveEntity> datas) {
        super(datas);
    }

    /**
     * 更新数据
     *
     * @param datas
     */
    public void updateData(List<LiveEntity> datas) {
        // Clearing happens before copying, so passing the same list object as mDatas empties it
        // and leaves the banner with nothing to show.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageTitleHolder holder, LiveEntity data, int position, int size) {
        ImageLoader.loadImage(holder.imageView, data.getLiveIcon());
        holder.title.setText(data.getLiveTitle());
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates banner_image_title inside the banner's parent view and wraps it in an
        // ImageTitleHolder.
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }
}
