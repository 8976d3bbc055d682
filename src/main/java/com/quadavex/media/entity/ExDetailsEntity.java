/*
 * Holds the full details of one submitted news report: title, text, type name, media, date text,
 * address parts and the reporter's name.
 */
package com.quadavex.media.entity;

public class ExDetailsEntity {

    /**
     * The id is a long here, while most other entities in this package use int ids.
     */
    private long id;
    private String title;
    private String content;
    /**
     * The type is carried as a display name, whereas the submission entity sends a type id
     * instead.
     */
    private String brokeNewsType;
    private String brokeImage;
    private String brokeVideo;
    private String brokeAudio;
    /**
     * The date arrives as a ready-made string and is shown without parsing.
     */
    private String brokeDateStr;
    /**
     * The address parts are separate fields, so joining them into one line is up to the caller.
     */
    private String brokeAddressProvince;
    private String brokeAddressCity;
    private String brokeAddressDistrict;
    private String brokeAddressDetail;
    private String brokeUserName;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBrokeNewsType() {
        return brokeNewsType;
    }

    public String getBrokeImage() {
        return brokeImage;
    }

    public String getBrokeVideo() {
        return brokeVideo;
    }

    public String getBrokeAudio() {
        return brokeAudio;
    }

    public String getBrokeDateStr() {
        return brokeDateStr;
    }

    public String getBrokeAddressProvince() {
        return brokeAddressProvince;
    }

    public String getBrokeAddressCity() {
        return brokeAddressCity;
    }

    public String getBrokeAddressDistrict() {
        return brokeAddressDistrict;
    }

    public String getBrokeAddressDetail() {
        return brokeAddressDetail;
    }

    public String getBrokeUserName() {
        return brokeUserName;
    }
}
