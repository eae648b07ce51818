/*
 * Starts the ad mediation SDK once per process, with a config built from string resources, fixed
 * user-segment values and the device's Android ID. init goes through doInit, which sets the static
 * sInit flag only after TTMediationAdSdk.initialize returns. A call that throws is therefore only
 * logged, and a later init tries again.
 */
package com.fenvelia.tuwen.base.app;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.UserInfoForSegment;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.fenvelia.tuwen.R;

import java.util.HashMap;
import java.util.Map;

public class TTAdManagerHolder {

    private static boolean sInit;

    public static void init(Context context) {
        doInit(context);
    }

    /**
     * Hands an Activity to the SDK's banner setup for Unity; sInit is not checked here.
     */
    public static void initUnitySdkBanner(Activity context){
        TTMediationAdSdk.initUnityForBanner(context);
    }



    private static void doInit(Context context) {
        if (!sInit) {

            try {
                TTMediationAdSdk.initialize(context,buildConfig(context));
                sInit = true;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    private static TTAdConfig buildConfig(Context context) {
        Log.i("聚合初始化APPID", "buildConfig: " + context.getString(R.string.TT_APPID));
        UserInfoForSegment userInfo = new UserInfoForSegment();
        //设备id
        userInfo.setUserId(getAndroidId(context));
        //用户性别:男性:"male"和女性:"female"
        userInfo.setGender("male");
        // One channel string fills both the channel and the sub-channel.
        userInfo.setChannel(context.getString(R.string.channel));
        userInfo.setSubChannel(context.getString(R.string.channel));
        //用户年龄
        userInfo.setAge(999);
        //付费的等级
        userInfo.setUserValueGroup("msdk demo user value group");
        //扩展数据
        Map<String, String> userExtra = new HashMap<>();
        userExtra.put("aaaa","test111");
        userExtra.put("bbbb","test222");
        userInfo.setCustomInfos(userExtra);

        // The same Android ID goes into both the segment user ID and the publisher device ID, and
        // either may be null when the lookup fails.
        return new TTAdConfig.Builder()
                .appId(context.getString(R.string.TT_APPID))
                .appName("图文放大专业版_android")
                .openAdnTest(false)
                .isPanglePaid(false) //是否为穿山甲付费广告
                .setPublisherDid(getAndroidId(context))
                .openDebugLog(true)
                .usePangleTextureView(true)
                .setPangleTitleBarTheme(1)
                .allowPangleShowNotify(true)
                .allowPangleShowPageWhenScreenLock(true)
                .setPangleDirectDownloadNetworkType(4, 3, 5, 2, 1)
                .needPangleClearTaskReset()
                .setUserInfoForSegment(userInfo)
                .build();
    }


    //获取安卓唯一id
    public static String getAndroidId(Context mContext) {
        // Stays null when DeviceID throws; the error is only logged.
        String id = null;
        try {
            id = DeviceID.getAndroidID(mContext);
        } catch (Exception e) {
            Log.e("AndroidID获取失败", e.toString() + "");
            e.printStackTrace();
        }
        return id;
    }


}
