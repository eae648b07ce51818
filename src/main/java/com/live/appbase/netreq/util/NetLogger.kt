/*
 * Sends OkHttp logging output to logcat under a fixed tag, and drops every message unless
 * CommonUtil.mNetDebug is set.
 */
package com.live.appbase.netreq.util

import android.util.Log

import com.live.appbase.utils.CommonUtil

import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttp3网络日志拦截
 */
internal object NetLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if(CommonUtil.mNetDebug) {
            Log.i("YOUYATAG:http==0", message)
        }
    }
}
