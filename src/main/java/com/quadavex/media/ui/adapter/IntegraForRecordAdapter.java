/*
 * Binds each points-exchange record (ProductOrderInfo) to one row of the layout passed to the
 * constructor. The base adapter calls convert once per bound row, and convert fills in the cover
 * image, product name, formatted price, creation time and order-status text.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.ProductOrderInfo;

import shared.common.app.util.ImageLoader;
import app.util.ListUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 积分兑换记录adapter
 */
public class IntegraForRecordAdapter extends BaseQuickAdapter<ProductOrderInfo, BaseViewHolder> {

    private Context context;

    public IntegraForRecordAdapter(int layoutResId, @Nullable List<ProductOrderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ProductOrderInfo item) {

        // A recycled row is rebound through convert again, so every field is set here rather than
        // left over from the previous item.
        ImageLoader.loadImage(helper.getView(R.id.img_goods), item.getCoverPicture());
        helper.setText(R.id.title, item.getProductName());
        // The raw price string goes through ListUtils.formatPrice rather than being shown as
        // received.
        helper.setText(R.id.articleSource, ListUtils.formatPrice(item.getProductPrice()));
        helper.setText(R.id.article_time, item.getCreateTimeStr());
        if (item.getOrderStatus() == 0) {
            helper.setText(R.id.tv_live_state, item.getOrderStatusStr());
        } else {
            helper.setText(R.id.tv_live_state, item.getOrderStatusStr());
        }
        // The state view is hidden for every record, whatever its order status.
        helper.setGone(R.id.view_state, true);

        TextView tvName = helper.getView(R.id.title);
    }

}
