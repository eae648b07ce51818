/*
 * Keeps process-wide mutable state in a companion object: version values, debug switches, and ad
 * loading and display flags and counters that other code reads and writes directly. The same
 * object also has helpers: status-bar sizing for a view, Gson conversions between objects and JSON
 * that return a fallback instead of throwing on parse errors, a network time lookup that falls
 * back to the device clock, and an MD5 hex digest. Nothing here is persisted, so every field
 * returns to the defaults below when the process starts.
 */
package com.fenvelia.tuwen.out

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date

class CommonUtil {
    companion object {
        var appVersion: String = "V1.1.8"
        var appCode: Int = 15
        var appAdDebug: Boolean = false
        /**
         * Gates debug logging, for example in CommonInfo.saveCommonCont.
         */
        var mDebug: Boolean = false

        var splashADNum: Int = 0
        var inAppFlag: Boolean = false

        var appMenuTitles: Int = 0
        var appBGTime: Long = 0
        var adNextLoadFlag: Boolean = false
        var doubleSplashAdFalg: Boolean = false

        var isReqVideoAdFlag: Boolean = false
        var isVideoAdShowFlag: Boolean = false
        var videoAdShowNum: Int = 0
        var videoAdShowType: Int = 0
        var videoAdSideShowType: Int = 0
        var lotteryVideoWNum: Int = 0

        fun getStatusBarHeight(context: Context): Int {
            // getIdentifier gives 0 when no such resource exists, and getDimensionPixelSize with
            // id 0 throws Resources.NotFoundException rather than returning a size.
            val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return context.resources.getDimensionPixelSize(resourceId)
        }

        fun setStatusViewHeight(view: View){
            // Below Lollipop the view keeps its layout height. The view must already have layout
            // params, and they are assigned back so the view requests a new layout.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val statusBarParams: ViewGroup.LayoutParams = view.layoutParams
                statusBarParams.height = getStatusBarHeight(view.context)
                view.layoutParams = statusBarParams
            }
        }

        var adFlag: Boolean = true
        var adLoadFlag: Boolean = false
        var isOpenPhoneFlagQX: Boolean = false
        var isOpenStorageFlagQX: Boolean = false

        var boxVideoWNum: Int = 1

        var loadAdFirstFlag: Int = -1
        var loadAdMFlag: Int = -1
        var loadAdEndFlag: Int = -1

        var loadRAdErrorFlag: Int = -1
        var loadSAdErrorFlag: Int = -1
        var loadNAdErrorFlag: Int = -1
        var loadIAdErrorFlag: Int = -1

        var isSendTimeDAppFlag: Boolean = true
        var mOAID: String = ""

        var ksAds: ArrayList<Double> = arrayListOf()
        var shareUrl: String = ""

        val AECKEY: String = "YOUR_AES_KEY_16B"
        /**
         * One shared Gson instance serves every conversion below. It is public because the inline
         * functions expand at their call sites and can only reach public members.
         */
        val gson = Gson()

        fun <T> entity2String(t:T):String{
            return gson.toJson(t)
        }
        fun <T> list2String(t:List<T>):String{
            return gson.toJson(t)
        }
        /**
         * Any exception from Gson, such as malformed JSON, yields null; a null or empty input also
         * gives null, because Gson returns null for it.
         */
        inline fun <reified T> string2Entity(string: String?):T?{
            return try{
                gson.fromJson(string, T::class.java)
            }catch (e: Exception){
                null
            }
        }

        inline fun <reified T> string2ListA(string:String?):ArrayList<T>{
            // The anonymous TypeToken subclass captures ArrayList<T> with the reified T, so Gson
            // builds elements of the real type rather than generic maps.
            val type = object : TypeToken<ArrayList<T>>() {}.type
            return try{
                gson.fromJson<ArrayList<T>>(string, type)
            }catch (e: Exception){
                arrayListOf()
            }
        }

        /**
         * Same body as string2ListA, with the same TypeToken capture and empty-list fallback.
         */
        inline fun <reified T> string2List(string:String?):ArrayList<T>{
            val type = object : TypeToken<ArrayList<T>>() {}.type
            return try{
                gson.fromJson<ArrayList<T>>(string, type)
            }catch (e: Exception){
                arrayListOf()
            }
        }

        /**
         * Returns the Date header of an HTTP response from a public time service, in epoch
         * milliseconds, and waits up to 10 seconds each to connect and to read. Any exception,
         * including a timeout, falls back to the device clock. A response without a Date header
         * gives 0, the epoch start, not the fallback.
         */
        fun getNetTime(): Long {
            val url: URL
            try {
                url = URL("http://www.ntsc.ac.cn")
                val uc = url.openConnection()
                uc.readTimeout = 10 * 1000
                uc.connectTimeout = 10 * 1000
                uc.connect()
                val time = uc.date
                return TimeUtils.date2Millis(Date(time))
            } catch (e: Exception) {
                return TimeUtils.date2Millis(Date())
            }
        }

        fun string2MD5(text: String): String {
            val hashtext: String
            try {
                val md = MessageDigest.getInstance("MD5")
                // update returns Unit, so run just calls digest afterwards; toByteArray encodes
                // the text as UTF-8.
                val digest: ByteArray = md.update(text.toByteArray()).run { md.digest() }
                val sb = StringBuffer("")
                for (b: Byte in digest) {
                    // Bytes are signed, so negative values are shifted into 0..255 and single hex
                    // digits are padded. For example, byte -1 becomes 255 and appends ff, and byte
                    // 10 appends 0a, giving 32 lowercase hex characters.
                    var i = b.toInt()
                    if (i < 0) i += 256
                    if (i < 16) sb.append("0")
                    sb.append(Integer.toHexString(i))
                }
                hashtext = sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                Log.i("MD5:", e.toString())
                return ""
            }
            return hashtext
        }
    }
}
