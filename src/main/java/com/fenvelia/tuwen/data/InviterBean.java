/*
 * Holds three string values for an inviter, app, inviterId and version, each null until set and
 * read back through getters.
 */
package com.fenvelia.tuwen.data;

public class InviterBean {
    String app;
    String inviterId;
    String version;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
