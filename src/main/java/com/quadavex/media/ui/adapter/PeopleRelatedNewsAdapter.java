/*
 * Shows news articles linked to a person in four row layouts, chosen by item type 10 to 13. Like
 * OANewsAdapter, it loads covers by type and sets the title, an optional source, a special marker
 * and a relative date. Types 10 and 13 use their own layouts and also show a click count.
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

public class PeopleRelatedNewsAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> {


    private Context context;

    public PeopleRelatedNewsAdapter(List<NewsItemEntity> data, Context context) {
        super(data);
        this.context = context;
        // Types 11 and 12 reuse the general news layouts. Types 10 and 13 use layouts that carry
        // the article_num view that convert fills with the click count.
        addItemType(10, R.layout.rv_political_situation_item);
        addItemType(11, R.layout.adapter_news_item_three);
        addItemType(12, R.layout.adapter_news_item_big);
        addItemType(13, R.layout.rv_political_situation_item_no);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewsItemEntity item) {

        switch (helper.getItemViewType()) {
            case 10:
                // The click count is set only in the 10 and 13 branches, because the layouts for
                // 11 and 12 are bound without it.
                helper.setText(R.id.article_num, item.getClick());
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
                helper.setText(R.id.article_num, item.getClick());
                break;
        }

        helper.setText(R.id.title, item.getArticleTitle());
        // The source is hidden when empty and made visible with its text otherwise, so a recycled
        // row never keeps the previous article's source.
        if (StringUtils.isEmpty(item.getArticleSource())) {
            helper.setGone(R.id.articleSource, true);
        } else {
            helper.setVisible(R.id.articleSource, true);
            helper.setText(R.id.articleSource, item.getArticleSource());
        }
        // Content model 8 shows the special marker, and any other value hides it again on recycled
        // rows.
        if (item.getContentModelId() == 8) {
            helper.setVisible(R.id.special, true);
        } else {
            helper.setGone(R.id.special, true);
        }
        // The empty-string prefix makes the value a String, so the text overload of setText is
        // used.
        helper.setText(R.id.articleDate, "" + item.getDiffDateTime());
        TextView textViewTest = helper.getView(R.id.title);

    }
}
