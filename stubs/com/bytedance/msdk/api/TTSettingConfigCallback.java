/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
