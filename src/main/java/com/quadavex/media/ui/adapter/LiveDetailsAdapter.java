/*
 * Lists live-detail updates (NewsItemEntity) in three layouts: type 10 text, type 11 image and
 * type 12 video cover. convert fills the type-specific view first, then sets the source and
 * relative time that every layout shares.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import shared.common.app.util.ImageLoader;
import app.common.base.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 直播详情adapter
 */
public class LiveDetailsAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> {

    private Context context;

    public LiveDetailsAdapter(@Nullable List<NewsItemEntity> data, Context context) {
        super(data);
        this.context = context;
        // These type numbers must equal the item type each NewsItemEntity reports for the base
        // adapter to choose the matching layout.
        addItemType(10, R.layout.rv_live_details_text_item);
        addItemType(11, R.layout.rv_live_details_img_item);
        addItemType(12, R.layout.rv_live_details_video_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewsItemEntity item) {

        switch (helper.getItemViewType()) {
            case 10:
                // The text layout shows the article title as the update's text.
                helper.setText(R.id.tv_live_text, item.getArticleTitle());
                break;
            case 11:
                ImageView img = helper.getView(R.id.img_live_icon);
                ImageLoader.loadWithPlaceholder(img, item.getArticleCoverPicture1(), R.mipmap.placeholder);
                break;
            case 12:
                // Both the image and the video layouts take their picture from the first cover
                // field, with a placeholder shown while loading.
                ImageView videoCover = helper.getView(R.id.image);
                ImageLoader.loadWithPlaceholder(videoCover, item.getArticleCoverPicture1(), R.mipmap.placeholder);
                break;
            // Any other type gets only the shared source and time fields.
            default:
        }
        // The source is removed when empty and shown again otherwise, so a recycled row does not
        // keep a previous visibility.
        if (StringUtils.isEmpty(item.getArticleSource())) {
            helper.setGone(R.id.tv_live_source, true);
        } else {
            helper.setVisible(R.id.tv_live_source, true);
            helper.setText(R.id.tv_live_source, item.getArticleSource());
        }
        // The relative time text comes straight from getDiffDateTime() with no formatting.
        helper.setText(R.id.tv_live_time, item.getDiffDateTime());
    }

}
