/*
 * Shows favourite records in a multi-type list. Each CollectionEntity's item type selects one of
 * four news layouts: 10 has one cover, 11 has three covers, 12 has a large cover and 13 has no
 * image. The base class reads each entity's type and inflates the layout registered for it.
 * convert then loads only the covers that layout contains and fills the title, the optional
 * source, the date and a "special" marker.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.CollectionEntity;

import shared.common.app.util.ImageLoader;
import app.common.base.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CollectionAdapter extends BaseMultiItemQuickAdapter<CollectionEntity, BaseViewHolder> {
    private Context context;

    public CollectionAdapter(List<CollectionEntity> data, Context context) {
        super(data);
        this.context = context;
        //添加条目类型
        addItemType(10, R.layout.adapter_news_item_default);
        addItemType(11, R.layout.adapter_news_item_three);
        addItemType(12, R.layout.adapter_news_item_big);
        addItemType(13, R.layout.adapter_news_item_no);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CollectionEntity item) {

        //设置值
        int itemType = helper.getItemViewType();
        // Type 13 falls through all the branches, because its layout has no cover views.
        if (itemType == 10) {
            ImageView imageView = helper.getView(R.id.head);
            ImageLoader.loadWithPlaceholder(imageView, item.getArticleCoverPicture1(), R.mipmap.placeholder);
        } else if (itemType == 11) {
            ImageView cover1 = helper.getView(R.id.head);
            ImageLoader.loadWithPlaceholder(cover1, item.getArticleCoverPicture1(), R.mipmap.placeholder);
            ImageView cover2 = helper.getView(R.id.head1);
            ImageLoader.loadWithPlaceholder(cover2, item.getArticleCoverPicture2(), R.mipmap.placeholder);
            ImageView cover3 = helper.getView(R.id.head2);
            ImageLoader.loadWithPlaceholder(cover3, item.getArticleCoverPicture3(), R.mipmap.placeholder);
        } else if (itemType == 12) {
            ImageView imageView = helper.getView(R.id.head);
            ImageLoader.loadWithPlaceholder(imageView, item.getArticleCoverPicture1(), R.mipmap.placeholder);
        }

        helper.setText(R.id.title, item.getFavoriteRecordTitle());

        // Both branches set visibility because holders are reused. Without setVisible, a row with
        // a source could stay hidden after a row without one used the same holder.
        if(StringUtils.isEmpty(item.getArticleSource())){
            helper.setGone(R.id.articleSource,true);
        }else {
            helper.setVisible(R.id.articleSource,true);
            helper.setText(R.id.articleSource, item.getArticleSource());
        }

        // Concatenating with "" turns a null date into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.articleDate, "" + item.getFavoriteRecordDateTimeStr());


        TextView textView = helper.getView(R.id.title);

        // Only content model 8 shows the special marker. It is hidden again for every other row,
        // for the same reuse reason as the source.
        if (item.getContentModelId()==8) {
            helper.setVisible(R.id.special, true);
        } else {
            helper.setGone(R.id.special, true);
        }

    }
}
