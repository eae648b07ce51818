/*
 * Stand-in for the ShareSDK sign-in/share service (cn.sharesdk), which is not served.
 * The signed-in account: the device's, or the one a test grants.
 */
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {
    private String openid;
    private String userName;
    private String icon;

    void set(String openid, String userName, String icon) {
        this.openid = openid;
        this.userName = userName;
        this.icon = icon;
    }

    public String getUserName() {
        return userName;
    }

    /** The account as JSON with "openid" and "icon". */
    public String exportData() {
        JSONObject json = new JSONObject();
        try {
            json.put("openid", openid);
            json.put("icon", icon);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
