/*
 * Holds one live list item: its title, summary, icon, link, source, status, category and creation
 * date string. It implements MultiItemEntity so that a multi-type list adapter picks the row
 * layout from getItemType. The row type depends only on whether liveIcon is empty. All other
 * members are plain getters and setters with no checks.
 */
package com.quadavex.media.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveEntity implements MultiItemEntity {

    private String createDateStr;
    private int id;
    private String liveClassify;
    private String liveIcon;
    private String liveLink;
    private String liveSource;
    /**
     * liveStatus is a free string and has no effect on getItemType.
     */
    private String liveStatus;
    private String liveSummary;
    private String liveTitle;

    public String getCreateDateStr() {
        return createDateStr;
    }

    public int getId() {
        return id;
    }

    public String getLiveClassify() {
        return liveClassify;
    }

    public String getLiveIcon() {
        return liveIcon;
    }

    public String getLiveLink() {
        return liveLink;
    }

    public String getLiveSource() {
        return liveSource;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveSummary() {
        return liveSummary;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveClassify(String liveClassify) {
        this.liveClassify = liveClassify;
    }

    public void setLiveIcon(String liveIcon) {
        this.liveIcon = liveIcon;
    }

    public void setLiveLink(String liveLink) {
        this.liveLink = liveLink;
    }

    public void setLiveSource(String liveSource) {
        this.liveSource = liveSource;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveSummary(String liveSummary) {
        this.liveSummary = liveSummary;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    @Override
    public int getItemType() {
        // TextUtils.isEmpty treats both null and "" as empty. So an item with no icon gives 11,
        // and any non-empty icon string, even a single space, gives 10. The getter is used here,
        // so an override of getLiveIcon would change the row type.
        if (TextUtils.isEmpty(getLiveIcon()))
            return 11;
        else
            return 10;
    }
}
