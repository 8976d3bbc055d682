/*
 * Pairs an id with a paper's url, read through getters only.
 */
package com.quadavex.media.entity;

public class PaperEntity {

    private int id;
    private String tbPaperUrl;

    public int getId() {
        return id;
    }

    public String getTbPaperUrl() {
        return tbPaperUrl;
    }
}
