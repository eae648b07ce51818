/*
 * Stand-in for the libkeepalive library (com.yzytmac.libkeepalive), which is not served.
 * startActivityBackground starts the activity the ordinary way; the time value is not used.
 */
package com.yzytmac.libkeepalive;

import android.content.Context;
import android.content.Intent;

public class ActivityUtils {

    public static void onActivityCreate(Intent intent) {
    }

    public static void startActivityBackground(Context context, Intent intent, int time) {
        context.startActivity(intent);
    }
}
