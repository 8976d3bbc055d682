/*
 * Holds a picture article: titles, source, author, a relative time text, like and favorite states,
 * and the list of pictures, each with its address and caption.
 */
package com.quadavex.media.entity;

import java.util.List;

public class NewsPicEntity {

    private int id;
    private String articleTitle;
    private String articleSubTitle;
    private String articleLeaderTitle;
    private String articleSource;
    private String articleAuthor;
    private String diffDateTime;
    /**
     * Like and favorite are ints with setters, so a screen can change them after the user taps.
     */
    private int praiseType;
    private int favoriteType;
    /**
     * The list can be null when no pictures were filled, and the getter returns the stored list
     * itself, so changes made through it change this entity.
     */
    private List<PictureGroupDTOListBean> pictureGroupDTOList;

    public int getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleSubTitle() {
        return articleSubTitle;
    }

    public String getArticleLeaderTitle() {
        return articleLeaderTitle;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public List<PictureGroupDTOListBean> getPictureGroupDTOList() {
        return pictureGroupDTOList;
    }

    /**
     * The setters store any int without checking it against allowed values.
     */
    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    /**
     * A nested static class, so a picture entry needs no enclosing article to exist.
     */
    public static class PictureGroupDTOListBean {

        private String pictureUrl;
        private String pictureRemark;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getPictureRemark() {
            return pictureRemark;
        }
    }
}
