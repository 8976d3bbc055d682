/*
 * Pairs a live channel tab id with its type name, as one tab entry.
 */
package com.quadavex.media.entity;

public class LiveTabEntity {

    private int id;
    private String liveType;

    public int getId() {
        return id;
    }

    public String getLiveType() {
        return liveType;
    }
}
