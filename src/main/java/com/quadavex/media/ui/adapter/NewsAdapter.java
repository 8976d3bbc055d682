/*
 * Renders the news feed in four layouts chosen by item type: 10 one cover, 11 three covers, 12 a
 * big cover and 13 no image. After loading images, convert applies rules common to all layouts.
 * These set the ad tag and date visibility from the list type, then the title, optional source and
 * relative date, and a special marker for content model 8.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import shared.common.app.util.ImageLoader;
import app.common.base.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> {

  private Context context;
  public NewsAdapter(@Nullable List<NewsItemEntity> data, Context context) {
    super(data);
    this.context = context;

    // Each type number must equal the item type NewsItemEntity reports, because the base adapter
    // maps that value to one of these layouts.
    addItemType(10, R.layout.adapter_news_item_default);
    addItemType(11, R.layout.adapter_news_item_three);
    addItemType(12, R.layout.adapter_news_item_big);
    addItemType(13, R.layout.adapter_news_item_no);
  }

  @Override
  public void convert(@NotNull BaseViewHolder helper, NewsItemEntity item) {
    switch (helper.getItemViewType()) {
      case 10:
        ImageView img = helper.getView(R.id.head);
        ImageLoader.loadWithPlaceholder(img, item.getArticleCoverPicture1(), R.mipmap.placeholder);
        break;
      case 11:
        // The three-cover layout fills head, head1 and head2 from cover pictures 1, 2 and 3 in
        // that order.
        ImageView cover1 = helper.getView(R.id.head);
        ImageLoader.loadWithPlaceholder(cover1, item.getArticleCoverPicture1(), R.mipmap.placeholder);
        ImageView cover2 = helper.getView(R.id.head1);
        ImageLoader.loadWithPlaceholder(cover2, item.getArticleCoverPicture2(), R.mipmap.placeholder);
        ImageView cover3 = helper.getView(R.id.head2);
        ImageLoader.loadWithPlaceholder(cover3, item.getArticleCoverPicture3(), R.mipmap.placeholder);
        break;
      case 12:
        ImageView bigCover = helper.getView(R.id.head);
        ImageLoader.loadWithPlaceholder(bigCover, item.getArticleCoverPicture1(), R.mipmap.placeholder);
        break;
      // Type 13 and any unregistered type load no image.
      default:
        break;
    }

    TextView tv_av = helper.getView(R.id.tv_av);
    // getArticleListType() must not be null. For "ad", the tag is shown and the date is hidden
    // when the relative time is empty. For "article", the tag goes INVISIBLE but keeps its space,
    // and the date is shown. Other list types leave both views as the recycled row had them.
    if (item.getArticleListType().equals("ad")) {
      tv_av.setVisibility(View.VISIBLE);
      if (StringUtils.isEmpty(item.getDiffDateTime())) {
        helper.setGone(R.id.articleDate, true);
      } else {
        helper.setVisible(R.id.articleDate, true);
      }
    } else if(item.getArticleListType().equals("article")){
      tv_av.setVisibility(View.INVISIBLE);
      helper.setVisible(R.id.articleDate, true);
    }
    helper.setText(R.id.title, item.getArticleTitle());

    if (StringUtils.isEmpty(item.getArticleSource())) {
      helper.setGone(R.id.articleSource, true);
    } else {
      helper.setVisible(R.id.articleSource, true);
      helper.setText(R.id.articleSource, item.getArticleSource());
    }
    // The date text is set even when the view was just hidden; the empty-string prefix turns the
    // value into text.
    helper.setText(R.id.articleDate, "" + item.getDiffDateTime());
    TextView tvName = helper.getView(R.id.title);
    // Only content model id 8 shows the special marker; every other id removes it from the layout.
    if (item.getContentModelId()==8){
      helper.setVisible(R.id.special, true);
    } else{
      helper.setGone(R.id.special, true);
    }
  }

}
