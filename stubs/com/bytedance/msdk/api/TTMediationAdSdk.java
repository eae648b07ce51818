/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * Holds the ad switch: every load fills with the placeholder ad unless a test sets {@link #fill} to false.
 * initialize() counts as "config loaded" (there is no remote config) and runs waiting config callbacks.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {

    /** True: ad loads fill. Set false only by a test, for the "no fill" branches. */
    public static boolean fill = true;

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
