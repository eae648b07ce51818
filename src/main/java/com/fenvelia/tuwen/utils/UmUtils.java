package com.fenvelia.tuwen.utils;

import android.content.Context;

import com.fenvelia.tuwen.R;
import com.umeng.commonsdk.UMConfigure;

public class UmUtils {
    public static String appkey = "YOUR_UMENG_APPKEY";

    /**
     * Full Umeng start, after the user agreed to the privacy terms (preInit runs before).
     */
    public static void initUm(Context context) {
        UMConfigure.init(context, appkey, context.getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
