/*
 * Holds the registration code returned for an event sign-up.
 */
package com.quadavex.media.entity;

public class SingUpCodeEntity {

    private String eventRegistrationCode;

    public String getEventRegistrationCode() {
        return eventRegistrationCode;
    }
}
