/*
 * Holds what a share needs: title, image address and page address.
 */
package com.quadavex.media.entity;

public class ShareEntity {

    private String title;
    private String imgUrl;
    private String paperUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPaperUrl() {
        return paperUrl;
    }
}
