/*
 * Binds OAEntity entries to a caller-supplied layout, showing name and icon. For type 1 entries it
 * also gives a selected style driven by isCheck. Each bind sets the icon, text colour and
 * background explicitly, so a recycled row never keeps the previous entry's styling.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.OAEntity;

import java.util.List;

import shared.common.app.util.ImageLoader;

public class OAdapter extends BaseQuickAdapter<OAEntity, BaseViewHolder> {

    private Context context;

    public OAdapter(int layoutResId, @Nullable List<OAEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OAEntity item) {
        // The views are fetched once up front because every branch restyles both the name text and
        // the row container.
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_oa_item = helper.getView(R.id.ll_oa_item);
        helper.setText(R.id.tv_name,item.getName());
        // Only type 1 has a selected look. Other types show the unselected text colour and background.
        if(item.getType()==1){
            // Checked rows get the selected drawable and white text on a color_D90 background.
            // Unchecked rows get the normal drawable and lable_color text on white. A change to
            // isCheck shows only after the row is bound again.
            if(item.isCheck()){
                ImageLoader.loadDrawable(helper.getView(R.id.img_icon), item.getDrawableSelect());
                tv_name.setTextColor(getContext().getResources().getColor(R.color.white));
                ll_oa_item.setBackgroundColor(getContext().getResources().getColor(R.color.color_D90));
            }else {
                ImageLoader.loadDrawable(helper.getView(R.id.img_icon), item.getDrawable());
                tv_name.setTextColor(getContext().getResources().getColor(R.color.lable_color));
                ll_oa_item.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            }
        }else {
            helper.setText(R.id.tv_name,item.getName());
            // Entries of any type other than 1 always use the normal drawable and unselected
            // colours, whatever isCheck holds.
            ImageLoader.loadDrawable(helper.getView(R.id.img_icon), item.getDrawable());
            tv_name.setTextColor(getContext().getResources().getColor(R.color.lable_color));
            ll_oa_item.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }



    }
}
