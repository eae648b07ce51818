package com.live.appbase.utils

import android.content.Context

import com.blankj.utilcode.util.PathUtils
import com.google.gson.Gson
import com.fenvelia.tuwen.out.CommonUtil as AppCommonUtil

/**
 * Shared flags and helpers of the library. What the app's own CommonUtil already holds (Gson, AES
 * key, OAID, debug and permission flags, MD5, status bar height) is read from there, so both see
 * the same values. Open, so an app may extend it.
 */
open class CommonUtil {
    companion object {
        var mDebug: Boolean
            get() = AppCommonUtil.mDebug
            set(value) {
                AppCommonUtil.mDebug = value
            }
        var mNetDebug: Boolean = false
        val mOAID: String
            get() = AppCommonUtil.mOAID
        val AECKEY: String
            get() = AppCommonUtil.AECKEY
        @JvmField
        val gson: Gson = AppCommonUtil.gson

        /** Folder name of the app; set by the app. */
        var APPPATH: String = ""

        /** Folder that downloaded APKs are written to. */
        val APK_PATH: String
            get() = PathUtils.getExternalAppDownloadPath()

        fun getGson(): Gson = gson

        fun isOpenStorageFlagQX(): Boolean = AppCommonUtil.isOpenStorageFlagQX

        fun setSendTimeDAppFlag(flag: Boolean) {
            AppCommonUtil.isSendTimeDAppFlag = flag
        }

        fun getStatusBarHeight(context: Context): Int = AppCommonUtil.getStatusBarHeight(context)

        fun string2MD5(text: String): String = AppCommonUtil.string2MD5(text)
    }
}
