/*
 * Fills home banner pages from IBannerData with an image, a title and a row of dots, one per
 * banner, with the current page's dot highlighted. Each holder builds its dots from the banners
 * list when it is created, and onBindView then trims or adds dots to match the current page count
 * before colouring them. When a listener is set, clicks on a page report its position and the text
 * "点击".
 */
package com.quadavex.media.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.IBannerData;
import com.youth.banner.adapter.BannerAdapter;

import shared.common.app.util.ImageLoader;

import java.util.List;

/**
 * 轮播
 */
public class HomeBannerAdapter extends BannerAdapter<IBannerData, HomeBannerAdapter.HomeBannerViewHolder> {

    private OnItemClickListener listener;
    /**
     * This is the list passed to the constructor, and the holder reads its size to build its first
     * set of dots.
     */
    private List<IBannerData> banners;
    public int selectedPosition = 0;

    public interface OnItemClickListener {
        void onItemClick(int position, String type, View view);
    }

    public HomeBannerAdapter(List<IBannerData> datas) {
        super(datas);
        this.banners = datas;
    }


    @Override
    //创建ViewHolder，可以用viewType这个字段来区别布局
    public HomeBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_banner_home, parent, false);
        return new HomeBannerViewHolder(view);
    }

    @Override
    //绑定数据
    public void onBindView(HomeBannerViewHolder holder, IBannerData data, int position, int size) {
        ImageLoader.loadImage(holder.image, data.getUrl());
        holder.title.setText(data.getTitle());
        // 绘制圆点
        // A holder made for another number of banners (a refresh changed it) gets one dot per banner.
        while (holder.pointContainer.getChildCount() > size) {
            holder.pointContainer.removeViewAt(size);
        }
        while (holder.pointContainer.getChildCount() < size) {
            ImageView img = new ImageView(holder.itemView.getContext());
            // New dots copy the first dot's layout params, so the container must already hold at
            // least one dot. The loop below gives the new dots their background.
            img.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams) holder.pointContainer.getChildAt(0).getLayoutParams()));
            holder.pointContainer.addView(img);
        }
        for (int i = 0; i < size; i++) {
            // Since i is below size, i % size is i. With size 3 and position 1, dot 1 becomes blue
            // and enabled, and dots 0 and 2 become light blue and disabled.
            if (i == position % size) {
                holder.pointContainer.getChildAt(position).setEnabled(true);
                holder.pointContainer.getChildAt(position).setBackgroundResource(R.mipmap.blue_point);
            } else {
                holder.pointContainer.getChildAt(i % size).setEnabled(false);
                holder.pointContainer.getChildAt(i % size).setBackgroundResource(R.mipmap.light_blue_point);
            }
        }


        // A registered listener gets the item's clicks, unless the banner has a listener of its own
        // (the banner sets that one after this bind).
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position, "点击", v));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * The holder is an inner class so that it can read the adapter's banners list.
     */
    public class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView indexText;
        public TextView totalText;
        public LinearLayout pointContainer;


        public HomeBannerViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
            indexText = view.findViewById(R.id.numIndicator);
            totalText = view.findViewById(R.id.numIndicator_num_all);
            pointContainer = view.findViewById(R.id.point_detail);

            // 绘制圆点
            for (int i = 0; i < banners.size(); i++) {  //小圆点设计思路
                ImageView img = new ImageView(view.getContext());
                // The sizes are in pixels: each dot is 40 by 6, with a right margin of 10 and a
                // bottom margin of 15. Dot 0 starts blue and the rest start light blue, and
                // onBindView sets the colours again for the actual position.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(40, 6);
                p.rightMargin = 10;
                p.bottomMargin = 15;
                img.setLayoutParams(p);
                img.setBackgroundResource(R.mipmap.light_blue_point);
                if (i == 0) {
                    img.setBackgroundResource(R.mipmap.blue_point);
                    img.setEnabled(true);
                } else {
                    img.setEnabled(false);
                }
                pointContainer.addView(img);
            }
        }
    }
}
