/*
 * Fills banner pages from a list of DataBean items, each showing an image with a placeholder, a
 * bold title and a "current/total" page counter. The banner library calls onCreateHolder to
 * inflate the page layout, then onBindView for each page with its zero-based position and the page
 * count. The holder looks up its four views once, when it is created, and each bind reuses them.
 */
package com.quadavex.media.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import shared.common.app.util.ImageLoader;

import java.util.List;

public class ActvivtyDetailsBannerAdapter extends BannerAdapter<DataBean, ActvivtyDetailsBannerAdapter.BannerViewHolder> {
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position, String type, View view);
    }

    public ActvivtyDetailsBannerAdapter(List<DataBean> datas){
        super(datas);
    }

    @Override
    //创建ViewHolder，可以用viewType这个字段来区别布局
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the page view to the parent to the
        // banner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_activity_num_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    //绑定数据
    public void onBindView(BannerViewHolder holder, DataBean data, int position, int size) {
        ImageLoader.loadWithPlaceholder(holder.image, data.getImageUrl(), R.mipmap.placeholder);
        holder.title.setText(data.title);
        // The bold flag is set on the title's own paint, so setting it again when a holder is
        // reused for another page changes nothing.
        holder.title.getPaint().setFakeBoldText(true);
        // The position is zero-based, so with five pages the third page shows "3" here and "/5"
        // below.
        holder.indexText.setText(""+(position+1));
        holder.totalText.setText("/"+size);
    }

    public void setOnItemClickListener(ActvivtyDetailsBannerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView indexText;
        public TextView totalText;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
            indexText = view.findViewById(R.id.numIndicator);
            totalText = view.findViewById(R.id.numIndicator_num_all);
        }
    }
}
