/*
 * Reads the app's channel name from a string resource and its versionName from the PackageManager
 * entry for its own package.
 */
package com.fenvelia.tuwen.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fenvelia.tuwen.R;

public class APKVersionCodeUtils {

    public static String getChannel(Context context) {
        return context.getString(R.string.channel);
    }

    /**
     * The versionName of this app, or "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Lookups fail with NameNotFoundException, which is turned into an empty string.
            return "";
        }
    }
}
