/*
 * Holds a set of app-level settings: one int and four strings. Each has a plain getter and setter,
 * with no validation or defaults beyond Java's own.
 */
package com.quadavex.media.entity;

public class GetAllSetEntity {

    /**
     * showAppServiceLibrary is the only int field and reads 0 when never set. The string fields,
     * such as showArticleAudio and thirdLogin, read null instead, so callers must handle both
     * kinds of unset value.
     */
    private int showAppServiceLibrary;
    private String appTemplateStyle;
    private String articleAudioVcn;
    private String showArticleAudio;
    private String thirdLogin;

    public String getAppTemplateStyle() {
        return appTemplateStyle;
    }

    public String getArticleAudioVcn() {
        return articleAudioVcn;
    }

    public int getShowAppServiceLibrary() {
        return showAppServiceLibrary;
    }

    public String getShowArticleAudio() {
        return showArticleAudio;
    }

    public String getThirdLogin() {
        return thirdLogin;
    }

    public void setAppTemplateStyle(String appTemplateStyle) {
        this.appTemplateStyle = appTemplateStyle;
    }

    public void setArticleAudioVcn(String articleAudioVcn) {
        this.articleAudioVcn = articleAudioVcn;
    }

    public void setShowAppServiceLibrary(int showAppServiceLibrary) {
        this.showAppServiceLibrary = showAppServiceLibrary;
    }

    public void setShowArticleAudio(String showArticleAudio) {
        this.showArticleAudio = showArticleAudio;
    }

    public void setThirdLogin(String thirdLogin) {
        this.thirdLogin = thirdLogin;
    }
}
