/*
 * Holds one news category: an id and either an article type name or a video type name.
 */
package com.quadavex.media.entity;

public class NewsEntity {

    private int id;
    private String articleTypeName;
    /**
     * The video type name has no setter, so only the id and article type name can be set on
     * entries built in code.
     */
    private String videoTypeName;

    public int getId() {
        return id;
    }

    public String getArticleTypeName() {
        return articleTypeName;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    /**
     * These setters let code build article categories without filling the video name.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setArticleTypeName(String articleTypeName) {
        this.articleTypeName = articleTypeName;
    }
}
