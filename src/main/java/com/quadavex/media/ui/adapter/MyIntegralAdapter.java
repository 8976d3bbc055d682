/*
 * Lists the points rules, one per row: the rule name, the points it awards and the total points.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.MyIntegralEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的积分规则adapter
 */
public class MyIntegralAdapter extends BaseQuickAdapter<MyIntegralEntity, BaseViewHolder> {

    private Context context;

    public MyIntegralAdapter(int layoutResId, @Nullable List<MyIntegralEntity> data) {
        super(layoutResId, data);
    }

@Override
    public void convert(@NotNull BaseViewHolder helper, MyIntegralEntity item) {
        // All three texts are bound straight from the item's getters with no formatting or empty
        // checks.
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_inte_num,item.getIntegral());
        helper.setText(R.id.tv_inte_all_num, item.getIntegralAll());
        TextView tvName = helper.getView(R.id.tv_name);
    }

}
