/*
 * Holds the full details of one event: name, times, place, cost, how to register and receive, the
 * detail text, a top picture and the applicant counts. It has only getters, and nothing in the
 * class assigns a field, so unfilled ints read 0 and unfilled strings read null.
 */
package com.quadavex.media.entity;

public class ActivityDetailsEntity {

    private int id;
    private String eventName;
    private int delFlag;
    /**
     * Both times are kept as plain strings and are never parsed here, so any formatting is left to
     * the screen that shows them.
     */
    private String registrationTime;
    private String eventTime;
    private String eventAddress;
    private String eventCost;
    private String waysReceive;
    private String waysRegistration;
    private String eventDetail;
    private String topPicture;
    /**
     * The current and maximum applicant counts are separate ints, and nothing here keeps now at or
     * below max. With no values set, both read 0.
     */
    private int numberApplicantsNow;
    private int numberApplicantsMax;

    public int getId() {
        return id;
    }

    public String getEventName() {
        return eventName;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventAddress() {
        return eventAddress;
    }

    public String getEventCost() {
        return eventCost;
    }

    public String getWaysReceive() {
        return waysReceive;
    }

    public String getWaysRegistration() {
        return waysRegistration;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public String getTopPicture() {
        return topPicture;
    }

    public int getNumberApplicantsNow() {
        return numberApplicantsNow;
    }

    public int getNumberApplicantsMax() {
        return numberApplicantsMax;
    }
}
