/*
 * Lists search results in two row layouts: type 10 has a cover image and type 13 is text only.
 * Every match of the current keyword in a title is coloured. convert first sets the plain title,
 * then highlightKeyword replaces it with the coloured version. setKeyword only stores the term, so
 * rows on screen change only when they are bound again.
 */
package com.quadavex.media.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.SearchEntity;

import shared.common.app.util.ImageLoader;
import app.common.base.util.StringUtils;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchEntity, BaseViewHolder> {
    private String keyword;

    public SearchAdapter(@Nullable List<SearchEntity> data) {
        super(data);
        addItemType(10, R.layout.adapter_me_collection);
        addItemType(13, R.layout.adapter_news_item_no);
    }

    /**
     * Finds matches by hand. For each index whose char equals the keyword's first char, it checks
     * the remaining chars and spans any full match. For example, title "abcab" with keyword "ab"
     * gets spans at 0 to 2 and 3 to 5. Overlapping matches are all spanned: "aa" in "aaa" is
     * spanned at 0 and at 1.
     */
    private void highlightKeyword(TextView view, String title, String keyword) {
        // An empty title returns without setting any text, so the view keeps whatever convert set
        // just before.
        if (StringUtils.isEmpty(title)) {
            return;
        }
        if (StringUtils.isEmpty(keyword)) {
            view.setText(title);
            return;
        }
        // A title without the keyword is rejected here before any span is built.
        if (!title.contains(keyword)) {
            view.setText(title);
            return;
        }
        SpannableString spannableString = new SpannableString(title);
        char firstChar = keyword.charAt(0);
        boolean isContain = false;
        int length = title.length();
        int keywordLength = keyword.length();
        for (int i = 0; i < length; i++) {
            if (firstChar == title.charAt(i)) {
                isContain = true;
                if (keywordLength != 1) {
                    // The i + j < length check stops reads past the end when a partial match sits
                    // at the title's tail.
                    for (int j = 1; j < keywordLength; j++)
                        isContain = isContain && i + j < length && title.charAt(i + j) == keyword.charAt(j);
                }
                if (isContain) {
                    // The span end is exclusive, so i + keywordLength covers exactly the matched
                    // chars.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2666f1")), i, i + keywordLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        view.setText(spannableString);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SearchEntity item) {
        helper.setText(R.id.title, item.getTitle());
        switch (helper.getItemViewType()) {
            case 10:
                ImageLoader.loadImage(helper.getView(R.id.head), item.getCoverPictures());
                break;
            case 13:

                break;
        }

        TextView title = helper.findView(R.id.title);
        highlightKeyword(title, item.getTitle(), keyword);
    }

    /**
     * This does not refresh the list. Rows need to be bound again for a new keyword to show.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
