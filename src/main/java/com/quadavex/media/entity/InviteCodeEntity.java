/*
 * Holds the data for an invitation: the app name, a download link and QR code, a promotion page
 * image, remarks, an id and two invitation code strings. Every member is a plain getter or setter
 * with no checks, so whatever was set or parsed in is returned unchanged.
 */
package com.quadavex.media.entity;

public class InviteCodeEntity {

    private String appDownloadLink;
    /**
     * appDownloadQrCode is kept separate from appDownloadLink; nothing here derives one from the
     * other.
     */
    private String appDownloadQrCode;
    private String appName;
    private String appPromotionPageImage;
    private String appRemarks;
    /**
     * id is the only non-string field and reads 0 when never set.
     */
    private int id;
    /**
     * invitationCode and myInvitationCode are two independent strings. No code here links,
     * compares or validates them, so keeping them consistent is the caller's job.
     */
    private String invitationCode;
    private String myInvitationCode;

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public String getAppDownloadQrCode() {
        return appDownloadQrCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPromotionPageImage() {
        return appPromotionPageImage;
    }

    public String getAppRemarks() {
        return appRemarks;
    }

    public int getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getMyInvitationCode() {
        return myInvitationCode;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public void setAppDownloadQrCode(String appDownloadQrCode) {
        this.appDownloadQrCode = appDownloadQrCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPromotionPageImage(String appPromotionPageImage) {
        this.appPromotionPageImage = appPromotionPageImage;
    }

    public void setAppRemarks(String appRemarks) {
        this.appRemarks = appRemarks;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setMyInvitationCode(String myInvitationCode) {
        this.myInvitationCode = myInvitationCode;
    }
}
