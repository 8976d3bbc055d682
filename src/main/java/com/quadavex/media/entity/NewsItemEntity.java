/*
 * Holds one article list item and serves two roles. As a MultiItemEntity, its getItemType picks
 * the row type from coverPictureShowType and articleCoverPicture1. As an IBannerData, it exposes
 * id, articleTitle and articleCoverPicture through getBannerId, getTitle and getUrl. The banner
 * methods only forward to the article getters, so banner output changes whenever those fields
 * change. All other members are plain accessors with no checks.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.common.base.util.StringUtils;

/**
 * The same object can feed both a list and a banner. The banner sees articleCoverPicture as its
 * url, not articleUrl.
 */
public class NewsItemEntity implements MultiItemEntity, IBannerData {

    private String articleCoverPicture;
    private String articleCoverPicture1;
    private String articleCoverPicture2;
    private String articleCoverPicture3;
    private String articleListType;
    private String articleSource;
    private String articleTitle;
    /**
     * articleTopMark and click are strings here, while NewsDetailEntity types fields of the same
     * names as Object. Moving values between the two classes therefore needs a conversion.
     */
    private String articleTopMark;
    private String articleUrl;
    private String click;
    private int contentModelId;
    /**
     * getItemType compares this case-sensitively against "default", "three" and "big".
     */
    private String coverPictureShowType;
    private String diffDateTime;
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

    public String getArticleListType() {
        return articleListType;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleTopMark() {
        return articleTopMark;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getClick() {
        return click;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getCoverPictureShowType() {
        return coverPictureShowType;
    }

    public String getDiffDateTime() {
        return diffDateTime;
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

    public void setArticleListType(String articleListType) {
        this.articleListType = articleListType;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleTopMark(String articleTopMark) {
        this.articleTopMark = articleTopMark;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setContentModelId(int contentModelId) {
        this.contentModelId = contentModelId;
    }

    public void setCoverPictureShowType(String coverPictureShowType) {
        this.coverPictureShowType = coverPictureShowType;
    }

    public void setDiffDateTime(String diffDateTime) {
        this.diffDateTime = diffDateTime;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Same mapping as CollectionEntity. Missing, empty or "default" gives 13 if articleCoverPicture1 is
     * empty (no picture to show), else 10. "three" gives 11, "big" gives 12, and anything else gives
     * 10.
     */
    @Override
    public int getItemType() {
        // Goes through the getter, so an override of getCoverPictureShowType would change the row
        // type.
        String coverPictureShowType = getCoverPictureShowType();
        // Must stay ahead of the equals calls below, which would throw NullPointerException on a
        // null type if reached.
        if (StringUtils.isEmpty(coverPictureShowType)) {
            if (StringUtils.isEmpty(articleCoverPicture1))
                return 13;
            else
                return 10;
        } else if (coverPictureShowType.equals("default")) {
            if (StringUtils.isEmpty(articleCoverPicture1))
                return 13;
            else
                return 10;
        } else if (coverPictureShowType.equals("three")) {
            // For example, type "three" with articleCoverPicture1 null still gives 11, because
            // only the default and empty branches check the picture.
            return 11;
        } else if (coverPictureShowType.equals("big")) {
            return 12;
        }
        // For example, "BIG" gives 10, because equals is case-sensitive and no branch matches it.
        return 10;
    }

    /**
     * The banner id is the article id, so two items with the same id report the same banner id.
     */
    @Override
    public int getBannerId() {
        return getId();
    }

    @Override
    public String getTitle() {
        // The banner title is articleTitle, passed through unchanged, including when it is null.
        return getArticleTitle();
    }

    @Override
    public String getUrl() {
        // Returns articleCoverPicture rather than articleUrl or any of the numbered cover
        // pictures.
        return getArticleCoverPicture();
    }
}
