/*
 * Writes error messages to Logcat under the fixed tag "KLog".
 */
package com.fenvelia.tuwen.utils;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
