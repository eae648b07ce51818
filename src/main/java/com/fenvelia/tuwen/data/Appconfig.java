/*
 * Carries app-wide settings as one mutable object: app name, icon, description and download link,
 * version and update fields, invite texts, several timing values and the list of AdBean entries.
 * Each value has a getter and setter pair, and three timing fields are also public, so code can
 * read or write them directly as well.
 */
package com.fenvelia.tuwen.data;

import java.util.List;

public class Appconfig {
    String appName;

    String appIcon;
    String appDes;
    String appDownUrl;

    /**
     * exitAppShowTime, widowInterval and keepWindowTime are public, so a direct write skips the
     * setters; both paths change the same field.
     */
    public long exitAppShowTime;
    public long widowInterval;
    /**
     * keepWindowTime is an int while the other two timing values are long, so it holds at most
     * Integer.MAX_VALUE.
     */
    public int keepWindowTime;
    /**
     * The version and update fields are Integer, not int, so they stay null until set, and
     * unboxing a null one into an int throws NullPointerException.
     */
    Integer lastestVersion;
    Integer needUpdateVersion;
    Integer forceUpdate;
    String updateDesc;
    String inviteUrl;
    String inviteTitle;
    String inviteIcon;
    String inviteDesc;

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's list;
     * it is null until setAllAdInfoList runs.
     */
    public List<AdBean> getAllAdInfoList() {
        return allAdInfoList;
    }

    public void setAllAdInfoList(List<AdBean> allAdInfoList) {
        this.allAdInfoList = allAdInfoList;
    }

    List<AdBean> allAdInfoList;

    public long getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(long prizeTime) {
        this.prizeTime = prizeTime;
    }

    /**
     * prizeTime defaults to 0 when never set.
     */
    long prizeTime;

    public String getAppDownUrl() {
        return appDownUrl;
    }

    public void setAppDownUrl(String appDownUrl) {
        this.appDownUrl = appDownUrl;
    }

    public String getAppDes() {
        return appDes;
    }

    public void setAppDes(String appDes) {
        this.appDes = appDes;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public Integer getLastestVersion() {
        return lastestVersion;
    }

    public void setLastestVersion(Integer lastestVersion) {
        this.lastestVersion = lastestVersion;
    }

    public Integer getNeedUpdateVersion() {
        return needUpdateVersion;
    }

    public void setNeedUpdateVersion(Integer needUpdateVersion) {
        this.needUpdateVersion = needUpdateVersion;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setExitAppShowTime(long exitAppShowTime) {
        this.exitAppShowTime = exitAppShowTime;
    }

    public void setWidowInterval(long widowInterval) {
        this.widowInterval = widowInterval;
    }

    public void setKeepWindowTime(int keepWindowTime) {
        this.keepWindowTime = keepWindowTime;
    }

    public long getExitAppShowTime() {
        return exitAppShowTime;
    }

    public long getWidowInterval() {
        return widowInterval;
    }

    public int getKeepWindowTime() {
        return keepWindowTime;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getInviteTitle() {
        return inviteTitle;
    }

    public void setInviteTitle(String inviteTitle) {
        this.inviteTitle = inviteTitle;
    }

    public String getInviteIcon() {
        return inviteIcon;
    }

    public void setInviteIcon(String inviteIcon) {
        this.inviteIcon = inviteIcon;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }

    public void setInviteDesc(String inviteDesc) {
        this.inviteDesc = inviteDesc;
    }
}
