/*
 * Carries one favorite record with its article data and cover picture strings. It implements
 * MultiItemEntity so that a multi-type list adapter can pick a row layout from getItemType. The
 * only logic is in getItemType, which reads coverPictureShowType and, in the empty or "default"
 * case, articleCoverPicture1. Every other member is a plain getter or setter with no checks, so
 * callers see exactly what was set or parsed in.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.common.base.util.StringUtils;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class structure. Adding, removing or retyping a field changes that value, and serialized copies
 * made before the change will no longer read back.
 */
public class CollectionEntity implements MultiItemEntity, Serializable {

    /**
     * articleCoverPicture and the numbered variants 1 to 3 are four separate fields. getItemType
     * reads only articleCoverPicture1, so the other three never affect the row type.
     */
    private String articleCoverPicture;
    private String articleCoverPicture1;
    private String articleCoverPicture2;
    private String articleCoverPicture3;
    /**
     * articleId, contentModelId, favoriteSourceId and id are primitives, so they read 0 when never
     * set rather than null.
     */
    private int articleId;
    private String articleSource;
    private String articleUrl;
    private int contentModelId;
    private String coverPicture;
    /**
     * getItemType compares this value with equals against exactly "default", "three" and "big".
     * Any other text, including a different letter case, yields 10.
     */
    private String coverPictureShowType;
    private String favoriteRecordDateTimeStr;
    private String favoriteRecordSource;
    private String favoriteRecordTitle;
    private int favoriteSourceId;
    private int id;


    public String getArticleCoverPicture() {
        return articleCoverPicture;
    }

    public String getArticleCoverPicture1() {
        return articleCoverPicture1;
    }

    public String getArticleCoverPicture2() {
        return articleCoverPicture2;
    }

    public String getArticleCoverPicture3() {
        return articleCoverPicture3;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureShowType() {
        return coverPictureShowType;
    }

    public String getFavoriteRecordDateTimeStr() {
        return favoriteRecordDateTimeStr;
    }

    public String getFavoriteRecordSource() {
        return favoriteRecordSource;
    }

    public String getFavoriteRecordTitle() {
        return favoriteRecordTitle;
    }

    public int getFavoriteSourceId() {
        return favoriteSourceId;
    }

    public int getId() {
        return id;
    }

    public void setArticleCoverPicture(String articleCoverPicture) {
        this.articleCoverPicture = articleCoverPicture;
    }

    public void setArticleCoverPicture1(String articleCoverPicture1) {
        this.articleCoverPicture1 = articleCoverPicture1;
    }

    public void setArticleCoverPicture2(String articleCoverPicture2) {
        this.articleCoverPicture2 = articleCoverPicture2;
    }

    public void setArticleCoverPicture3(String articleCoverPicture3) {
        this.articleCoverPicture3 = articleCoverPicture3;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setContentModelId(int contentModelId) {
        this.contentModelId = contentModelId;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureShowType(String coverPictureShowType) {
        this.coverPictureShowType = coverPictureShowType;
    }

    public void setFavoriteRecordDateTimeStr(String favoriteRecordDateTimeStr) {
        this.favoriteRecordDateTimeStr = favoriteRecordDateTimeStr;
    }

    public void setFavoriteRecordSource(String favoriteRecordSource) {
        this.favoriteRecordSource = favoriteRecordSource;
    }

    public void setFavoriteRecordTitle(String favoriteRecordTitle) {
        this.favoriteRecordTitle = favoriteRecordTitle;
    }

    public void setFavoriteSourceId(int favoriteSourceId) {
        this.favoriteSourceId = favoriteSourceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Maps coverPictureShowType to a row type. Missing, empty or "default" gives 13 when
     * articleCoverPicture1 is empty (no picture to show), else 10. "three" gives 11, "big" gives
     * 12, and any other value falls back to 10.
     */
    @Override
    public int getItemType() {
        // Goes through the getter rather than the field, so a subclass that overrides
        // getCoverPictureShowType would change the result.
        String coverPictureShowType = getCoverPictureShowType();
        // This test must stay ahead of the equals calls below, which would throw
        // NullPointerException on a null type if reached.
        if (StringUtils.isEmpty(coverPictureShowType)) {
            // For example, type "" with articleCoverPicture1 "" gives 13, while type "" with any
            // non-empty articleCoverPicture1 gives 10.
            if (StringUtils.isEmpty(articleCoverPicture1))
                return 13;
            else
                return 10;
        } else if (coverPictureShowType.equals("default")) {
            // This is the same picture test as the empty-type branch, so "default" and a missing
            // type always produce the same result.
            if (StringUtils.isEmpty(articleCoverPicture1))
                return 13;
            else
                return 10;
        } else if (coverPictureShowType.equals("three")) {
            // Returns 11 without looking at any picture field, so a "three" record whose pictures
            // are all empty still gets 11.
            return 11;
        } else if (coverPictureShowType.equals("big")) {
            return 12;
        }
        // This is the fallback for unmatched values such as "Big" or "small". It gives the same 10
        // as a default row that has a picture.
        return 10;
    }
}
