/*
 * Public-field holder for a status code, a message, a url and two int counters.
 */
package com.quadavex.media.entity;

public class BaseEntity {

    public int code;
    public String msg;
    public String url;
    public int curr;
    public int count;

}
