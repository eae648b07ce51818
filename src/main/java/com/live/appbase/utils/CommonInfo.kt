/*
 * Reads and writes app state as key-value pairs: flags, counters, timestamps, tokens and cached
 * JSON. Each save call pairs with a getter or property on the same key. Nothing but the preference
 * handle is held in memory, so every read goes back to the store.
 */
package com.live.appbase.utils

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.live.appbase.common.AppConfig
import com.live.appbase.netreq.util.RetrofitManagerUtils

/**
 * Every value lives in the one preference store from SpUtils.commonSpUtil(). Missing keys read as
 * false, 0 or an empty string.
 */
object CommonInfo {
    /**
     * Resolved on the first use of any member, then reused for all later reads and writes.
     */
    val spUtil: SPUtils by lazy { SpUtils.commonSpUtil() }

    fun saveProtocolFlag(cont: Boolean) {
        spUtil.put("protocolFlag", cont)
    }

    fun getProtocolFlag(): Boolean {
        return spUtil.getBoolean("protocolFlag", false)
    }

    fun saveInApp(cont: Boolean) {
        spUtil.put("inApp", cont)
    }

    /**
     * A computed property that re-reads the store on each access instead of holding a value.
     */
    val inApp: Boolean get() {
        return spUtil.getBoolean("inApp", false)
    }

    fun saveKeepOffTime(cont: Long) {
        spUtil.put("keepOffTime", cont)
    }

    fun getKeepOffTime(): Long {
        return spUtil.getLong("keepOffTime", 0)
    }

    fun saveLockOffNum(cont: Int) {
        spUtil.put("lockOffNum", cont)
    }

    fun getLockOffNum(): Int {
        return spUtil.getInt("lockOffNum", 0)
    }

    fun saveSignTime(cont: Long) {
        spUtil.put("signTime", cont)
    }

    fun getSignTime(): Long {
        return spUtil.getLong("signTime", 0)
    }

    /**
     * Holds the raw JSON that getAppConfig later parses; when CommonUtil.mDebug is on, the whole
     * content is logged under the tag DDDD.
     */
    fun saveCommonCont(cont: String?) {
        if (CommonUtil.mDebug) {
            Log.i("DDDD", "DDD:saveCommonCont:$cont")
        }
        spUtil.put("appConfig", cont)
    }

    fun getCommonJ(): String {
        return spUtil.getString("appConfig", "")
    }

    /**
     * Parses the string saved by saveCommonCont with CommonUtil.gson on each call; any exception
     * thrown while parsing yields null instead of propagating.
     */
    fun getAppConfig(): AppConfig? {
        RetrofitManagerUtils.mDebug
        return try {
            CommonUtil.gson.fromJson(getCommonJ(), AppConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveUserAgent(cont: String?) {
        spUtil.put("userAgent", cont)
    }

    fun userAgent(): String {
        return spUtil.getString("userAgent", "")
    }
    fun saveUserToken(cont: String?) {
        spUtil.put("userToken", cont)
    }

    fun userToken(): String {
        return spUtil.getString("userToken", "")
    }

    fun saveUserId(cont: String?) {
        spUtil.put("userId", cont)
    }

    fun userId(): String {
        return spUtil.getString("userId", "")
    }
    fun saveAllAdPlot(cont: String) {
        spUtil.put("allAdPlot", cont)
    }

    fun getAllAdPlot(): String {
        return spUtil.getString("allAdPlot", "")
    }


    fun saveBaseUrl(cont: String) {
        spUtil.put("baseUrl", cont)
    }

    val baseUrl: String get() {
        return spUtil.getString("baseUrl", "")
    }

    /**
     * Stored under the key showAdOut rather than showAdOutNum; getShowAdOutNum reads the same key,
     * which is separate from the showAdOutTimes counter.
     */
    fun saveShowAdOutNum(cont: Int) {
        spUtil.put("showAdOut", cont)
    }

    fun getShowAdOutNum(): Int {
        return spUtil.getInt("showAdOut", 0)
    }
    fun saveShowOutPage(cont: Boolean) {
        spUtil.put("showOutPage", cont)
    }

    fun getShowOutPage(): Boolean {
        return spUtil.getBoolean("showOutPage", false)
    }
    fun saveShowAdOutTimes(cont: Int) {
        spUtil.put("showAdOutTimes", cont)
    }

    fun getShowAdOutTimes(): Int {
        return spUtil.getInt("showAdOutTimes", 0)
    }

}
