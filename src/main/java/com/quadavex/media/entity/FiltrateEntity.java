/*
 * Describes one filter choice as a title, an int delFlag and a checked flag. The static
 * getFiltrateData builds the fixed set of choices that callers display and toggle.
 */
package com.quadavex.media.entity;

import java.util.ArrayList;
import java.util.List;

public class FiltrateEntity {

    private String title;

    private int delFlag;

    private boolean isChecked;

    public FiltrateEntity(String title, int delFlag, boolean isChecked) {
        this.title = title;
        this.delFlag = delFlag;
        this.isChecked = isChecked;
    }

    /**
     * Builds a new list on each call, so toggling checked on one list does not affect lists from
     * other calls. It holds six entries, and only the first one, with delFlag 0, starts checked.
     * The delFlag values are 0, 3, 4, 5, 6 and 88, which are not consecutive, so no code may treat
     * them as list indexes.
     */
    public static List<FiltrateEntity> getFiltrateData() {
        List<FiltrateEntity> data = new ArrayList<>();
        data.add(new FiltrateEntity("全部", 0, true));
        data.add(new FiltrateEntity("报名未开始", 3, false));
        data.add(new FiltrateEntity("报名中", 4, false));
        data.add(new FiltrateEntity("活动未开始", 5, false));
        data.add(new FiltrateEntity("活动进行中", 6, false));
        data.add(new FiltrateEntity("已结束", 88, false));
        return data;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
