/*
 * Pairs a report type id with its display name, for example to fill a type picker.
 */
package com.quadavex.media.entity;

public class ExposureTypeEntity {

    private int id;
    private String brokeNewsType;

    public int getId() {
        return id;
    }

    public String getBrokeNewsType() {
        return brokeNewsType;
    }
}
