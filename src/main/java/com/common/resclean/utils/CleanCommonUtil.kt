/*
 * Keeps app-wide settings and permission flags as mutable companion state that any caller can read
 * or write, and provides a current timestamp taken from a web server's Date header, with the
 * device clock as fallback.
 */
package com.common.resclean.utils

import com.blankj.utilcode.util.TimeUtils
import java.net.URL
import java.util.Date

class CleanCommonUtil {
    companion object {
        val dTime = 2050L
        var cacheCount = 0

        //app设计配置
        private var appSideEnum = 0
        fun setAppSideEnum(type: Int) { appSideEnum = type }
        fun getAppSideEnum() = appSideEnum
        var isAnimSideFlag = false
        var isPageSideFlag = false

        //app应用
        var appUserQXFlag = false // 应用使用权限
        var noticeQXFlag = false // 通知权限
        var openBootQXFlag = false // 自启动权限
        var wapperSettingFlag = false


        // 取网络时间，失败时取本机时间
        val netTime: Long get() {
            // The time server address comes from the system property "tuwen.timeurl" when it is
            // set.
            val url =URL(System.getProperty("tuwen.timeurl", "http://www.ntsc.ac.cn"));//取得资源对象
            return try {
                val uc = url.openConnection();//生成连接对象
                // Each read of netTime blocks on a network round trip of up to 10 s to connect and
                // 10 s to read, and any exception, including a timeout, returns the device clock
                // instead.
                uc.setReadTimeout(1000 * 10)
                uc.setConnectTimeout(1000 * 10) //设置连接超时时间
                uc.connect(); //发出连接
                val ld = uc.getDate(); //取得网站日期时间
                TimeUtils.date2Millis(Date(ld));
            } catch (e: Exception) {
                TimeUtils.date2Millis(Date());
            }
        }

    }
}
