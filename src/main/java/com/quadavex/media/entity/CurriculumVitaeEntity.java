package com.quadavex.media.entity;

public class CurriculumVitaeEntity {

    private int id;
    private String leaderName;
    private String leaderCurriculumVitae;

    public int getId() {
        return id;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderCurriculumVitae() {
        return leaderCurriculumVitae;
    }
}
