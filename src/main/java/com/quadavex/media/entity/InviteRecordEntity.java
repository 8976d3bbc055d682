/*
 * Holds one invitation record: the invitee's nickname, phone and invitation time as text.
 */
package com.quadavex.media.entity;

public class InviteRecordEntity {

    private String nickName;
    private String userPhone;
    private String invitationTimeStr;

    public String getNickName() {
        return nickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * The time is already a string, so no date handling happens here.
     */
    public String getInvitationTimeStr() {
        return invitationTimeStr;
    }
}
