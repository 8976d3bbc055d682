/*
 * Binds OAEntity rows to a caller-supplied layout, showing each entry's name, its state text in
 * tv_star and its drawable icon.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.OAEntity;

import java.util.List;

import shared.common.app.util.ImageLoader;

public class OARecommendAdapter extends BaseQuickAdapter<OAEntity, BaseViewHolder> {

    private Context context;

    public OARecommendAdapter(int layoutResId, @Nullable List<OAEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OAEntity item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_star,item.getState());
        // The icon comes from a drawable held on the entity, not from a URL, so nothing is fetched
        // over the network.
        ImageLoader.loadDrawable(helper.getView(R.id.img_icon), item.getDrawable());
        TextView tv_name = helper.getView(R.id.tv_name);



    }
}
