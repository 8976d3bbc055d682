/*
 * Pairs a section id with its name.
 */
package com.quadavex.media.entity;

public class SubjectEntity {

    private int id;
    private String sectionName;

    public int getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }
}
