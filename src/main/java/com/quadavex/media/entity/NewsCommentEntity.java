/*
 * Holds one comment shown under an article: id, author nickname and avatar, the text and the
 * comment time.
 */
package com.quadavex.media.entity;

public class NewsCommentEntity {

    private int id;
    private String nickName;
    private String userImg;
    private String commentContent;
    /**
     * The time is a string and is displayed as it is.
     */
    private String commentTime;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }
}
