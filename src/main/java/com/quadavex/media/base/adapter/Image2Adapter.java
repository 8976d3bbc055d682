package com.quadavex.media.base.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import java.util.List;

import n.c.a.d_2;
import n.c.a.e_2;
import common.util.ImageLoader;

/**
 * Each item is an image source string, passed unchanged to ImageLoader for the view with id image.
 */
public class Image2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Image2Adapter(int layoutResId, @e_2 List<String> data) {
        super(layoutResId, data);
        t(R.id.image);
    }

    @Override
    public void convert(@d_2 BaseViewHolder helper, String item) {
        ImageLoader.loadImage((ImageView) helper.getView(R.id.image), item);
    }
}
