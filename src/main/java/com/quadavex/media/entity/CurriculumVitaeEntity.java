/*
 * Pairs an id with a leader's curriculum vitae text, read only through getters.
 */
package com.quadavex.media.entity;

public class CurriculumVitaeEntity {

    private int id;
    private String leaderCurriculumVitae;

    public int getId() {
        return id;
    }

    public String getLeaderCurriculumVitae() {
        return leaderCurriculumVitae;
    }
}
