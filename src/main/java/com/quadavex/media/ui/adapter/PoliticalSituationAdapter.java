/*
 * Binds leader profile rows to a caller-supplied layout. Each row shows the name, the position
 * text and a portrait loaded with a vertical placeholder, and the name is drawn in fake bold.
 */
package com.quadavex.media.ui.adapter;

import android.text.TextPaint;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;

import java.util.List;

import shared.common.app.util.ImageLoader;

public class PoliticalSituationAdapter extends BaseQuickAdapter<PoliticalSitPeopleEntity, BaseViewHolder> {
    public PoliticalSituationAdapter(int layoutResId, @Nullable List<PoliticalSitPeopleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PoliticalSitPeopleEntity item) {
        helper.setText(R.id.tv_name,item.getLeaderName());
        helper.setText(R.id.tv_content,item.getLeaderPosition());
        ImageLoader.loadWithPlaceholder(helper.getView(R.id.img_icon), item.getLeaderHeadPortrait(),R.mipmap.placeholder_vertical);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Fake bold is set on the TextView's own paint, so it persists on the recycled view. Every
        // bind sets it, so all names appear bold.
        TextPaint tp = tv_name.getPaint();
        tp.setFakeBoldText(true);
    }
}
