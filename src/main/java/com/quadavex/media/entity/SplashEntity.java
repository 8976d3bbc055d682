package com.quadavex.media.entity;

import java.io.Serializable;

public class SplashEntity implements Serializable {

    private int id;
    private String coverPicture;
    private String linkUrl;

    public int getId() {
        return id;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
