/*
 * Carries one row of a video list: id, title, cover picture address, relative date text and click
 * count, all read only through getters.
 */
package com.quadavex.media.entity;

public class VideoListEntity {

    private int id;
    private String videoTitle;
    private String videoCoverPicture;
    private String diffDateTime;
    private int videoClick;

    public int getId() {
        return id;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoCoverPicture() {
        return videoCoverPicture;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public int getVideoClick() {
        return videoClick;
    }
}
