/*
 * Banner adapter that shows each IBannerData item as a full-size image. onCreateHolder builds a
 * plain ImageView in code, with no layout file, and onBindView loads the item's URL into it
 * through ImageLoader.
 */
package com.quadavex.media.base.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.entity.IBannerData;
import com.youth.banner.adapter.BannerAdapter;

import shared.common.app.util.ImageLoader;

import java.util.List;

public class ImageAdapter extends BannerAdapter<IBannerData, ImageAdapter.ImageHolder> {

    public ImageAdapter(List<IBannerData> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ImageHolder holder, IBannerData data, int position, int size) {
        ImageLoader.loadImage(holder.imageView, data.getUrl());
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT on both axes makes each page fill the banner, and CENTER_CROP then fills it
        // without stretching, trimming whatever overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    /**
     * Holds the ImageView directly, so binding needs no findViewById.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
