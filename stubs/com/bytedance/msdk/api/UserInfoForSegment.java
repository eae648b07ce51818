/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 */
package com.bytedance.msdk.api;

import java.util.Map;

public class UserInfoForSegment {
    public void setUserId(String userId) {}
    public void setGender(String gender) {}
    public void setChannel(String channel) {}
    public void setSubChannel(String subChannel) {}
    public void setAge(int age) {}
    public void setUserValueGroup(String group) {}
    public void setCustomInfos(Map<String, String> infos) {}
}
