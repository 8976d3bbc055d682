/*
 * Gathers the fields of a news report that the user submits: title, types, text, media references,
 * date, reporter contact details and a location split into GPS coordinates and address parts. The
 * class is write-only: it has setters and no getters, so its values are read only by whatever
 * serializes the object as a whole.
 */
package com.quadavex.media.entity;

public class AddExposureData {

    /**
     * Every field is a String, including the date and the coordinates, so the caller must format
     * each value before setting it.
     */
    private String title;
    private String publishType;
    private String brokeTypeId;
    private String content;
    /**
     * The image, video and audio fields each hold a single string and are not checked, so one
     * value has to carry whatever the receiving side expects for that medium.
     */
    private String brokeImage;
    private String brokeVideo;
    private String brokeAudio;
    private String brokeDate;
    private String brokeUserName;
    private String brokeUserEmail;
    private String brokeUserPhone;
    /**
     * Latitude and longitude are stored as text exactly as given, and nothing checks their range
     * or number format.
     */
    private String brokeAddressGpsLatitude;
    private String brokeAddressGpsLongitude;
    /**
     * The address is split into province, city, district, street and detail, and each part is set
     * on its own.
     */
    private String brokeAddressProvince;
    private String brokeAddressCity;
    private String brokeAddressDistrict;
    private String brokeAddressStreet;
    private String brokeAddressDetail;

    /**
     * No setter checks its input, so null or empty strings are stored as they are.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setBrokeTypeId(String brokeTypeId) {
        this.brokeTypeId = brokeTypeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBrokeImage(String brokeImage) {
        this.brokeImage = brokeImage;
    }

    public void setBrokeVideo(String brokeVideo) {
        this.brokeVideo = brokeVideo;
    }

    public void setBrokeAudio(String brokeAudio) {
        this.brokeAudio = brokeAudio;
    }

    public void setBrokeDate(String brokeDate) {
        this.brokeDate = brokeDate;
    }

    public void setBrokeUserName(String brokeUserName) {
        this.brokeUserName = brokeUserName;
    }

    public void setBrokeUserEmail(String brokeUserEmail) {
        this.brokeUserEmail = brokeUserEmail;
    }

    public void setBrokeUserPhone(String brokeUserPhone) {
        this.brokeUserPhone = brokeUserPhone;
    }

    public void setBrokeAddressGpsLatitude(String brokeAddressGpsLatitude) {
        this.brokeAddressGpsLatitude = brokeAddressGpsLatitude;
    }

    public void setBrokeAddressGpsLongitude(String brokeAddressGpsLongitude) {
        this.brokeAddressGpsLongitude = brokeAddressGpsLongitude;
    }

    public void setBrokeAddressProvince(String brokeAddressProvince) {
        this.brokeAddressProvince = brokeAddressProvince;
    }

    public void setBrokeAddressCity(String brokeAddressCity) {
        this.brokeAddressCity = brokeAddressCity;
    }

    public void setBrokeAddressDistrict(String brokeAddressDistrict) {
        this.brokeAddressDistrict = brokeAddressDistrict;
    }

    public void setBrokeAddressStreet(String brokeAddressStreet) {
        this.brokeAddressStreet = brokeAddressStreet;
    }

    public void setBrokeAddressDetail(String brokeAddressDetail) {
        this.brokeAddressDetail = brokeAddressDetail;
    }
}
