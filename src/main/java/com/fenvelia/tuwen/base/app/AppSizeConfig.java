/*
 * Holds an app-wide size setting in a static field, persisted through SPUtils under one
 * preferences key, with 1 as the default.
 */
package com.fenvelia.tuwen.base.app;

import com.blankj.utilcode.util.SPUtils;

public class AppSizeConfig {
    public static int AppSize = 1;//这里改默认值
    private static String APP_SIZE_SP = "APP_SIZE";

    public AppSizeConfig() {
    }

    public static int getAppSize(){
        // Reloads the static field from storage on every call, so readers see the persisted value.
        AppSize = SPUtils.getInstance().getInt(APP_SIZE_SP,1);
        return AppSize;
    }

    public static void upDataAppSize(int size){
        AppSize = size;
        SPUtils.getInstance().put(APP_SIZE_SP,AppSize);
    }


    public int getKeepWindowTime() {
        return 1500;
    }


}
