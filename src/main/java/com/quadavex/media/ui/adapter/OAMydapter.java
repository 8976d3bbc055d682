/*
 * Binds OAEntity rows to a caller-supplied layout, showing each entry's drawable icon and showing
 * or hiding a star view by its type.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.OAEntity;

import java.util.List;

import shared.common.app.util.ImageLoader;

public class OAMydapter extends BaseQuickAdapter<OAEntity, BaseViewHolder> {

    private Context context;

    public OAMydapter(int layoutResId, @Nullable List<OAEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OAEntity item) {
        ImageLoader.loadDrawable(helper.getView(R.id.img_icon), item.getDrawable());
        // Both branches are needed because rows are recycled. Type 1 hides tv_star, and any other
        // type makes it visible again after a type 1 row hid it.
        if(item.getType()==1){
            helper.setGone(R.id.tv_star,true);
        }else {
            helper.setVisible(R.id.tv_star,true);
        }



    }
}
