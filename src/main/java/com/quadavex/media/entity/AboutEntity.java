/*
 * Holds the app version code, the apk download address and an icon, exposed only through getters,
 * so nothing in the class ever changes them.
 */
package com.quadavex.media.entity;

public class AboutEntity {

    private int appVersionCode;
    private String apkUrl;
    private String icon;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getIcon() {
        return icon;
    }
}
