/*
 * Holds one of the user's own comments together with the article it was written on: the comment
 * text and time, plus the article's title, cover picture and url.
 */
package com.quadavex.media.entity;

public class CommentEntity {

    private int id;
    /**
     * The source id and content model id are plain ints with only getters, so an unfilled value
     * reads 0.
     */
    private int commentSourceId;
    private int contentModelId;
    private String commentRecordTitle;
    private String commentContent;
    private String commentTime;
    private String articleCoverPicture;
    private String articleUrl;

    public int getId() {
        return id;
    }

    public int getCommentSourceId() {
        return commentSourceId;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getCommentRecordTitle() {
        return commentRecordTitle;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getArticleCoverPicture() {
        return articleCoverPicture;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
