/*
 * Stand-in for the libkeepalive library (com.yzytmac.libkeepalive), which is not served.
 * start() keeps nothing alive; getProcessName gives this process's name.
 */
package com.yzytmac.libkeepalive;

import android.app.Application;
import android.content.Context;

public class KeepAliveEngine {

    public static void start(Context context) {
    }

    public static String getProcessName(Context context) {
        String name = Application.getProcessName();
        return name == null || name.isEmpty() ? context.getPackageName() : name;
    }
}
