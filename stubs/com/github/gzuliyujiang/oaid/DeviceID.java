/*
 * Stand-in for the Android_CN_OAID library (com.github.gzuliyujiang.oaid), which is not served.
 * Gives the Android ID from Settings.Secure; there is no OAID provider, so getOAID reports an error.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceID {

    /** The Android ID, or "" when there is none. */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The stand-in reads no hardware identifier (IMEI and the like): always "". */
    public static String getUniqueID(Context context) {
        return "";
    }

    /** A pseudo ID made from the device build fields; the same on every call. */
    public static String getClientId() {
        String seed = Build.BRAND + Build.MODEL + Build.DEVICE + Build.HARDWARE + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported (OAID stand-in)"));
    }
}
