/*
 * Holds a titled group of NewsItemEntity items with an id and an int type. getItemType returns the
 * stored type unchanged, so the row type is whatever type was set.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OANewsTitleEntity implements MultiItemEntity {
    /**
     * 标题
     */
    private String title;

    /**
     * getItemType returns this value as is. It reads 0 when never set, and 0 then becomes the row
     * type.
     */
    private int type;

    private int id;

    /**
     * datas stays null until set; no empty list is created here.
     */
    private List<NewsItemEntity> datas;

    public List<NewsItemEntity> getDatas() {
        return datas;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setDatas(List<NewsItemEntity> datas) {
        this.datas = datas;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return getType();
    }
}
