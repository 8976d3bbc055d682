/*
 * Holds one leader entry: id, name, position and a head portrait address.
 */
package com.quadavex.media.entity;

public class PoliticalSitPeopleEntity {

    private int id;
    private String leaderName;
    private String leaderPosition;
    /**
     * The portrait is a string, and loading it is left to the caller.
     */
    private String leaderHeadPortrait;

    public int getId() {
        return id;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderPosition() {
        return leaderPosition;
    }

    public String getLeaderHeadPortrait() {
        return leaderHeadPortrait;
    }
}
