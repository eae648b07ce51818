/*
 * Holds a user's profile and balance values, avatar, nickname, ids, coin and activity counts,
 * withdraw text and amount, as mutable fields with getter and setter pairs.
 */
package com.fenvelia.tuwen.data;

public class UserInfoBean {
    String avatar;

    public String getWithdrawInfo() {
        return withdrawInfo;
    }

    public void setWithdrawInfo(String withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
    }

    String withdrawInfo;
    /**
     * coinNum, id and activePoint are long, so they default to 0 when unset, while the string
     * fields default to null.
     */
    long coinNum;

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    long id;
    String nickname;

    public long getActivePoint() {
        return activePoint;
    }

    public void setActivePoint(long activePoint) {
        this.activePoint = activePoint;
    }

    long activePoint;
    String wxOpenid;
    /**
     * withdrawAmount is a float, so a value such as 0.1 is stored as the nearest binary fraction
     * and sums can pick up small rounding errors.
     */
    float withdrawAmount;
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(long coinNum) {
        this.coinNum = coinNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public float getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(float withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
