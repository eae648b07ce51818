/*
 * Keeps five ad id strings as static fields shared by the whole process, each loaded from the
 * app's preferences through SPUtils, with a built-in default when the key is absent.
 */
package com.fenvelia.tuwen.data;

import com.blankj.utilcode.util.SPUtils;

public class AdvertisingBean {
    /**
     * These reads run once, when the class is first loaded, so later writes to the same preference
     * keys are not seen here until the process restarts.
     */
    public static String kp_id = SPUtils.getInstance().getString("kp_id", "887591069");
    public static String jl_id = SPUtils.getInstance().getString("jl_id", "946879155");
    public static String xxl_id = SPUtils.getInstance().getString("xxl_id", "946879153");
    public static String cp_id = SPUtils.getInstance().getString("cp_id", "946879154");
    public static String qp_id = SPUtils.getInstance().getString("qp_id", "946879152");
    public static String BAIDUAPPSID = "YOUR_BAIDU_APP_SID";

    public static String getKp_id() {
        return kp_id;
    }

    /**
     * Setters change only the static field, not the stored preference, so a new value lasts only
     * for the current process.
     */
    public static void setKp_id(String kp_id) {
        AdvertisingBean.kp_id = kp_id;
    }

    public static String getJl_id() {
        return jl_id;
    }

    public static void setJl_id(String jl_id) {
        AdvertisingBean.jl_id = jl_id;
    }

    public static String getXxl_id() {
        return xxl_id;
    }

    public static void setXxl_id(String xxl_id) {
        AdvertisingBean.xxl_id = xxl_id;
    }

    public static String getCp_id() {
        return cp_id;
    }

    public static void setCp_id(String cp_id) {
        AdvertisingBean.cp_id = cp_id;
    }

    public static String getQp_id() {
        return qp_id;
    }

    public static void setQp_id(String qp_id) {
        AdvertisingBean.qp_id = qp_id;
    }
}
