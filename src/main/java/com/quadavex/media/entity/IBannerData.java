package com.quadavex.media.entity;

/**
 * A banner item: id, title and picture url.
 */
public interface IBannerData {

    int getBannerId();

    String getTitle();

    String getUrl();
}
