/*
 * Shows reported items in one of four row layouts, picked by each entity's item type 10 to 13. It
 * fills image slots by type, then sets the title, an address line and the date that all types
 * share. The constructor registers a layout for each type code. convert branches on the same
 * codes, so a new type needs an entry in both places.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsExItemEntity;

import java.util.List;

import shared.common.app.util.ImageLoader;

public class NewsExAdapter extends BaseMultiItemQuickAdapter<NewsExItemEntity, BaseViewHolder> {

    private Context context;

    public NewsExAdapter(@Nullable List<NewsExItemEntity> data, Context context) {
        super(data);
        this.context = context;
        // In convert, 10 and 12 load one image, 11 loads three and 13 loads none.
        addItemType(10, R.layout.item_ex_default);
        addItemType(11, R.layout.adapter_ex_item_three);
        addItemType(12, R.layout.adapter_ex_item_big);
        addItemType(13, R.layout.adapter_ex_item_no);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewsExItemEntity item) {

        // Type 13 has no case, so its layout needs no head views.
        switch (helper.getItemViewType()) {
            case 10:
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head), item.getBrokeImage1(), R.mipmap.placeholder);
                break;
            case 11:
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head), item.getBrokeImage1(), R.mipmap.placeholder);
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head1), item.getBrokeImage2(), R.mipmap.placeholder);
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head2), item.getBrokeImage3(), R.mipmap.placeholder);
                break;
            case 12:
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head), item.getBrokeImage1(), R.mipmap.placeholder);
                break;
        }
        helper.setText(R.id.title, item.getTitle());
        // String concatenation turns a null part into the text "null". The empty check below
        // therefore hides the address only when all three parts are empty strings. For example,
        // province "A" with an empty city and district gives "A", which is shown.
        String articleSource = item.getBrokeAddressProvince() + item.getBrokeAddressCity() + item.getBrokeAddressDistrict();
        // The address text and its pin icon are hidden and shown together. The else branch makes
        // both visible again, because a recycled row may have hidden them for an earlier item.
        if (TextUtils.isEmpty(articleSource)) {
            helper.setGone(R.id.articleSource, true);
            helper.setGone(R.id.img_address, true);
        } else {
            helper.setVisible(R.id.articleSource, true);
            helper.setText(R.id.articleSource, articleSource);
            helper.setVisible(R.id.img_address, true);
        }
        helper.setText(R.id.articleDate, item.getBrokeDateStr());
        TextView textViewTest = helper.getView(R.id.title);
    }
}
