/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * Writes to android.util.Log.
 */
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
