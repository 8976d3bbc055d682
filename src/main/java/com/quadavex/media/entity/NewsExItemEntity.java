/*
 * Describes one report in a list, with up to three pictures, address parts and a date text, and
 * picks a list item layout from which pictures are present.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import android.text.TextUtils;

/**
 * MultiItemEntity comes from the RecyclerView adapter library, which uses getItemType to choose a
 * layout for each row.
 */
public class NewsExItemEntity implements MultiItemEntity {

    private int id;
    private String title;
    private String brokeImage1;
    private String brokeImage2;
    private String brokeImage3;
    private String brokeAddressProvince;
    private String brokeAddressCity;
    private String brokeAddressDistrict;
    private String brokeDateStr;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrokeImage1() {
        return brokeImage1;
    }

    public String getBrokeImage2() {
        return brokeImage2;
    }

    public String getBrokeImage3() {
        return brokeImage3;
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

    public String getBrokeDateStr() {
        return brokeDateStr;
    }

    /**
     * Three pictures give 11, one picture 10, none 13.
     */
    @Override
    public int getItemType() {
        // The third picture is checked first, so images 1 and 3 both set gives 11. Image 3 set
        // with image 1 empty also gives 11.
        if (!TextUtils.isEmpty(brokeImage3))
            return 11;
        // The second picture is never consulted: images 1 and 2 without 3 give 10, and only image
        // 2 gives 13. TextUtils.isEmpty treats null and "" alike, so both count as absent.
        if (!TextUtils.isEmpty(brokeImage1))
            return 10;
        return 13;
    }
}
