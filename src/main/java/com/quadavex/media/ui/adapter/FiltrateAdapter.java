/*
 * Shows filter options as labels whose background and text colour mark whether each FiltrateEntity
 * is checked. The tv_title id comes from the com.quadavex.newslu R class, while the drawables and
 * colours come from com.quadavex.media.R.
 */
package com.quadavex.media.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.entity.FiltrateEntity;
import com.quadavex.newslu.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/***
 * 筛选
 */
public class FiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {

    /**
     * The layout passed in must contain a TextView with id tv_title.
     */
    public FiltrateAdapter(int layoutResId, @Nullable List<FiltrateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FiltrateEntity item) {
        TextView textView = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title, item.getTitle());
        // Both branches set the background and the colour, so a reused holder never keeps the
        // previous item's checked style.
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.tv_title, com.quadavex.media.R.drawable.bg_select_red_radius);
            textView.setTextColor(getContext().getResources().getColor(com.quadavex.media.R.color.white));
        } else {
            helper.setBackgroundResource(R.id.tv_title, com.quadavex.media.R.drawable.bg_select_gray_radius);
            textView.setTextColor(getContext().getResources().getColor(com.quadavex.media.R.color.lable_color));
        }
    }
}
