/*
 * Binds each points-mall product (InventoryGoodsEntity) to one row of the given layout. A row
 * shows the cover image, product name, price in points and stock count.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.InventoryGoodsEntity;

import shared.common.app.util.ImageLoader;
import app.util.ListUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 积分商城adapter
 */
public class IntegralMallAdapter extends BaseQuickAdapter<InventoryGoodsEntity, BaseViewHolder> {

    private Context context;

    public IntegralMallAdapter(int layoutResId, @Nullable List<InventoryGoodsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, InventoryGoodsEntity item) {
        ImageLoader.loadImage(helper.getView(R.id.img_goods), item.getCoverPicture());
        helper.setText(R.id.tv_goods_name, item.getProductName());
        // Only a non-empty price containing a decimal point is passed through
        // ListUtils.formatPrice. An empty price or a whole number such as "100" is shown exactly
        // as received, so "12" displays as "12" and only "12.5" is reformatted.
        if (!TextUtils.isEmpty(item.getProductPrice()) && item.getProductPrice().contains(".")) {
            helper.setText(R.id.tv_goods_inte, ListUtils.formatPrice(item.getProductPrice()));
        } else {
            helper.setText(R.id.tv_goods_inte, item.getProductPrice());
        }
        // The inventory value is appended to the stock label, so an inventory of 30 is shown as
        // "库存: 30".
        helper.setText(R.id.tv_goods_inventory, "库存: " + item.getProductInventory());

        TextView tvName = helper.getView(R.id.tv_goods_name);
    }

}
