/*
 * Holds one live update entry: its id, the text, the source line and the creation time as a
 * string. It exposes only getters.
 */
package com.quadavex.media.entity;

public class LiveContentEntity {

    private int id;
    private String liveContent;
    private String liveContentSource;
    private String createDateStr;

    public int getId() {
        return id;
    }

    public String getLiveContent() {
        return liveContent;
    }

    public String getLiveContentSource() {
        return liveContentSource;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }
}
