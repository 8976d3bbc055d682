/*
 * Renders news articles in four row layouts, chosen by each article's item type 10 to 13. It loads
 * cover pictures by type, then sets the title, an optional source, a special marker and a relative
 * date. The constructor registers the layouts and convert branches on the same type codes.
 * OANewsTitleAdapter builds one of these for each section to fill that section's nested list.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import shared.common.app.util.ImageLoader;
import app.common.base.util.StringUtils;

import java.util.List;

public class OANewsAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> {


    private Context context;

    public OANewsAdapter(List<NewsItemEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(10, R.layout.rv_oa_news_item);
        addItemType(11, R.layout.adapter_news_item_three);
        addItemType(12, R.layout.adapter_news_item_big);
        addItemType(13, R.layout.adapter_news_item_no);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewsItemEntity item) {

        // Types 10 and 12 take the first cover picture, 11 takes all three and 13 takes none. Each
        // image shows the placeholder until it loads.
        switch (helper.getItemViewType()) {
            case 10:
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head), item.getArticleCoverPicture1(), R.mipmap.placeholder);
                break;
            case 11:
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head), item.getArticleCoverPicture1(), R.mipmap.placeholder);
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head1), item.getArticleCoverPicture2(), R.mipmap.placeholder);
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head2), item.getArticleCoverPicture3(), R.mipmap.placeholder);
                break;
            case 12:
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.head), item.getArticleCoverPicture1(), R.mipmap.placeholder);
                break;
            case 13:
                break;
        }

        helper.setText(R.id.title, item.getArticleTitle());
        // The source is hidden when empty and made visible otherwise, so a recycled row never
        // keeps the previous article's source or its visibility.
        if (StringUtils.isEmpty(item.getArticleSource())) {
            helper.setGone(R.id.articleSource, true);
        } else {
            helper.setVisible(R.id.articleSource, true);
            helper.setText(R.id.articleSource, item.getArticleSource());
        }
        // Content model 8 shows the special marker, and every other value hides it.
        if (item.getContentModelId() == 8) {
            helper.setVisible(R.id.special, true);
        } else {
            helper.setGone(R.id.special, true);
        }
        // Concatenating with the empty string gives a String whatever the value's type, so the
        // text overload of setText is used.
        helper.setText(R.id.articleDate, "" + item.getDiffDateTime());
        TextView textViewTest = helper.getView(R.id.title);

    }
}
