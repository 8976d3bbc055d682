/*
 * A mutable tag entry: id, title and a liked flag. Every field has a setter, so tag lists can be
 * built and toggled in code.
 */
package com.quadavex.media.entity;

public class TagEditEntity {

    private int id;
    private String title;
    /**
     * A new instance starts with like set to false and id set to 0.
     */
    private boolean like;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLike() {
        return like;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
