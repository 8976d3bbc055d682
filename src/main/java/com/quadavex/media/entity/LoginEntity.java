/*
 * Holds what a login returns: the token and its expiration, plus the user's nickname, avatar,
 * phone and email.
 */
package com.quadavex.media.entity;

public class LoginEntity {

    private String token;
    /**
     * The expiration is a long whose unit is not set here, so callers must agree on it.
     */
    private long tokenExpiration;
    private String nickName;
    private String userImg;
    private String userPhone;
    private String userEmail;

    public String getToken() {
        return token;
    }

    public long getTokenExpiration() {
        return tokenExpiration;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /**
     * The nickname is the only field with a setter, so it is the one value that can be changed
     * after the object is filled.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
