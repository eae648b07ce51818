package com.fenvelia.tuwen.out

import android.content.Context

object Utils {

    /**
     * Pixels to dp, rounded to the nearest whole dp.
     */
    @JvmStatic
    fun px2dp(context: Context, pxValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * The installed apps as packageName / appName pairs, the shape the uninstall watcher reads back
     * from the saved JSON.
     */
    @JvmStatic
    fun getAppInfos(context: Context): List<Map<String, String>> {
        val pm = context.packageManager
        return pm.getInstalledApplications(0).map {
            mapOf("packageName" to it.packageName, "appName" to it.loadLabel(pm).toString())
        }
    }
}
