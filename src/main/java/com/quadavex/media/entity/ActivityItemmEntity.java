/*
 * Holds one event as shown in a list: poster, name, registration code, times, address and two int
 * flags. It implements Serializable so a whole item can be passed as a Serializable extra.
 */
package com.quadavex.media.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing a field makes older serialized copies unreadable.
 */
public class ActivityItemmEntity implements Serializable {

    private int id;
    private String posterPicture;
    private String eventName;
    private String eventRegistrationCode;
    private String registrationTime;
    private String eventTime;
    private String eventAddress;
    private int delFlag;
    /**
     * Like delFlag, this is a plain int that only has a getter, and nothing in the class ever
     * changes it.
     */
    private int virtualClick;

    public int getId() {
        return id;
    }

    public String getPosterPicture() {
        return posterPicture;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventRegistrationCode() {
        return eventRegistrationCode;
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

    public int getDelFlag() {
        return delFlag;
    }

    public int getVirtualClick() {
        return virtualClick;
    }
}
