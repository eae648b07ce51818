package com.common.resclean.common;

/**
 * One installed app as stored in the "appInfos" JSON list.
 */
public class AppInfo {

    private String packageName;

    private String appName;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }
}
