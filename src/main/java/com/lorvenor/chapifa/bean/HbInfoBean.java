/*
 * Holds one red packet for display: the sender's head picture, nickname, two title lines and the
 * sender's user id.
 */
package com.lorvenor.chapifa.bean;

/**
 * A red packet shown in the main screen's dialog.
 */
public class HbInfoBean {
    private String headurl;
    private String nickname;
    /**
     * The two title lines are kept apart, and either may be null when unset.
     */
    private String title1;
    private String title2;
    /**
     * Compared as text against the current user's id. Use equals, since == on two String objects
     * compares identity.
     */
    private String userid; // the sender; no dialog for the user's own packet

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
