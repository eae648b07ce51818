/*
 * Holds a string key plus shared task code numbers; the codes are static but not final, so any
 * code can reassign them.
 */
package com.fenvelia.tuwen.data;

public class TaskkeyBean {
    String key;

    public static int CODE_HONGBAO = 101;
    public static int CODE_SHIPIN = 102;
    public static int CODE_TOUTIAO = 102;
    public static int CODE_FACEIMAGE = 104;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
