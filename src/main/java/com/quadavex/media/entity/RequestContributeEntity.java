/*
 * Collects a user contribution before sending: title, text, contact phone, image and video. It
 * only has setters, so its values are read by whatever serializes the object.
 */
package com.quadavex.media.entity;

public class RequestContributeEntity {

    private String title;
    private String publicationContent;
    private String publicationUserPhone;
    /**
     * Image and video are each a single string, and the setters store them without checks.
     */
    private String publicationImage;
    private String publicationVideo;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublicationContent(String publicationContent) {
        this.publicationContent = publicationContent;
    }

    /**
     * The phone is kept as text, so leading zeros and symbols stay as typed.
     */
    public void setPublicationUserPhone(String publicationUserPhone) {
        this.publicationUserPhone = publicationUserPhone;
    }

    public void setPublicationImage(String publicationImage) {
        this.publicationImage = publicationImage;
    }

    public void setPublicationVideo(String publicationVideo) {
        this.publicationVideo = publicationVideo;
    }
}
