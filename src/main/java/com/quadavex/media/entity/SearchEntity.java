/*
 * Holds one search result: ids, title, cover picture and article address, and picks a list item
 * layout by whether a cover is present.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import android.text.TextUtils;

public class SearchEntity implements MultiItemEntity {

    private int id;
    /**
     * The content model id is kept next to the article url, as it is in the push extras and
     * comment records.
     */
    private int contentModelId;
    private String title;
    private String coverPictures;
    private String articleUrl;

    public int getId() {
        return id;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPictures() {
        return coverPictures;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    /**
     * 10 with a cover picture, 13 without.
     */
    @Override
    public int getItemType() {
        // TextUtils.isEmpty does not trim, so a cover of " " counts as present and gives 10, while
        // null or "" gives 13.
        return TextUtils.isEmpty(coverPictures) ? 13 : 10;
    }
}
