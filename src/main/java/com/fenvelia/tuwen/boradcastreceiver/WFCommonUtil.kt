/*
 * Holds app-wide settings as mutable companion fields, along with a helper that asks a remote web
 * server for the current time. Building an instance also sets the shared CommonUtil.APPPATH.
 */
package com.fenvelia.tuwen.boradcastreceiver

import com.blankj.utilcode.util.TimeUtils
import com.live.appbase.utils.CommonUtil

import java.net.URL
import java.util.Date

class WFCommonUtil : CommonUtil() {

    /**
     * Runs on each construction, not at class load, so APPPATH is only set once some code creates
     * a WFCommonUtil.
     */
    init {
        CommonUtil.APPPATH = "LightWF"
    }

     companion object {
         var appSideTime = 0
         var mDebug = false
         var appVersion = "V1.0.0"
         var appCode = 1
         var baseCUrl = "http://203.0.113.10:8081/"
         var baseCUrlT = "http://203.0.113.20:8500/"
         /**
          * Chosen once, when the companion is initialised. Setting mDebug later does not switch
          * baseUrl to baseCUrlT.
          */
         var baseUrl = if (mDebug) baseCUrlT else baseCUrl
         var cacheCount = 0
         var baiDuVideoAppId = "YOUR_BAIDU_VIDEO_APP_ID"

         /**
          * Takes the Date header of an HTTP response and turns it into epoch milliseconds. The I/O
          * is synchronous and can block for up to the connect and read timeouts. On any exception
          * it returns the device clock instead.
          */
         fun getNetTime(): Long {
             return try {
                 val url = URL("http://www.ntsc.ac.cn")//取得资源对象
                 val uc = url.openConnection()//生成连接对象
                 uc.readTimeout = 10000
                 uc.connectTimeout = 10000
                 uc.connect() //发出连接

                 val ld = uc.date //取得网站日期时间
                 TimeUtils.date2Millis(Date(ld))
             } catch (e: java.lang.Exception) {
                 TimeUtils.date2Millis(Date())
             }
         }
     }

}
