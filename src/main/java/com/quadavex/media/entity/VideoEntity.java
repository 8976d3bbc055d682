/*
 * Carries one video article: id, title, source, relative date text, video address, body text and
 * two int flags for praise and favorite. Only the two flags have setters, so they are the only
 * fields code can change after the object is filled.
 */
package com.quadavex.media.entity;

public class VideoEntity {

    private int id;
    private String articleTitle;
    private String articleSource;
    private String diffDateTime;
    private String videoUrl;
    private String articleContent;
    private int praiseType;
    private int favoriteType;

    public int getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }
}
