/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * Holds the ad switch: loads answer "no fill" unless a test sets {@link #fill} to true.
 * initialize() counts as "config loaded" (there is no remote config) and runs waiting config callbacks.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {

    /** Set by a test to make ad loads succeed; false means every load answers "no fill". */
    public static boolean fill = false;

    private static boolean configLoaded;
    private static final List<TTSettingConfigCallback> waiting = new ArrayList<>();

    public static void initialize(Context context, TTAdConfig config) {
        configLoaded = true;
        List<TTSettingConfigCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (TTSettingConfigCallback callback : callbacks) {
            callback.configLoad();
        }
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        if (configLoaded) {
            callback.configLoad();
        } else {
            waiting.add(callback);
        }
    }

    public static void initUnityForBanner(Activity activity) {
    }
}
