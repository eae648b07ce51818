package com.fenvelia.tuwen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string store in its own preferences file. getString gives null for a key never saved.
 */
public class SharedPreUtils {
    private static final String NAME = "shared_pre";
    private static SharedPreUtils instance;
    private final SharedPreferences sp;

    private SharedPreUtils() {
        sp = Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils();
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
