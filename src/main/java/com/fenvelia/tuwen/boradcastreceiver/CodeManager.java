package com.fenvelia.tuwen.boradcastreceiver;

/**
 * Holds int codes in three ranges. Codes 1 to 6 cover storage, phone, camera, location,
 * several-at-once and SMS requests. Codes 257 to 262 are the wifi events that
 * NetStatusChangeReceive passes to its listener. Codes 4097 to 4112 mark finished tasks and a
 * failed wifi link. No two codes share a value, so one switch can tell any of them apart.
 */
public class CodeManager {

    //外部储存
    public static final int EXTERNAL_STORAGE_CODE=1;
    //电话
    public static final int PHONE_CODE=2;
    //照相机
    public static final int CAMERA_CODE=3;
    //定位
    public static final int LOCATION_CODE=4;
    //多个
    public static final int MULTIPLE_CODE=5;
    //短信
    public static final int SMS_CODE=6;
    //wifi开启
    public static final int WIFI_UP=257;
    //wifi关闭
    public static final int WIFI_OFF=258;
    //wifi 连接
    public static final int WIFI_CONNECT=259;
    //wifi 断开
    public static final int DISCONNECT=261;
    //wifi刷新
    public static final int WIFI_LIST_CHANGE=262;
    //完成wifi加速
    public static final int FINISH_WIFI_ACCELERATE=4097;
    //完成安全扫描
    public static final int FINISH_SAFETY=4098;
    //完成wifi测速
    public static final int FINISH_WIFI_VELOCITY=4099;
    //完成擦亮
    public static final int FINISH_RUBBING=4100;
    //完成手机加速
    public static final int FINISH_MOBILE_ACCELERATE=4101;
    //完成清理
    public static final int FINISH_CLEAR=4102;
    //完成降温
    public static final int FINISH_COOL=4103;
    //完成病毒查杀
    public static final int FINISH_VIRUS=4104;
    //完成WiFi链接
    public static final int FINISH_WIFI_CONNECT=4105;
    //WiFi链接失败
    public static final int FINISH_WIFI_FAIL=4112;

}
