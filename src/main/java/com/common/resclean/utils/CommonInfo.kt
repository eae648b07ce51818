package com.common.resclean.utils

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.live.appbase.common.AppConfig
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.live.appbase.utils.CommonUtil

/**
 * Typed accessors over the app's common SPUtils store "WTCommon", where the app's own CommonInfo
 * keeps the same keys; each getter's default (false, 0, an empty string, or an empty JSON list for
 * appInfos) is what a fresh install reads.
 */
object CommonInfo {

    /**
     * Lazy, so the store is first opened on first access.
     */
    private val spUtil: SPUtils by lazy {
        SPUtils.getInstance("WTCommon")
    }

    fun saveProtocolFlag(cont:Boolean)= spUtil.put("protocolFlag",cont)
    fun getProtocolFlag():Boolean{
        return spUtil.getBoolean("protocolFlag",false)
    }

    fun saveInApp(cont:Boolean)= spUtil.put("inApp",cont)
    fun getInApp():Boolean{
        return spUtil.getBoolean("inApp",false)
    }


    fun saveCleanTime(cont:Long)= spUtil.put("cleanTime",cont)
    fun getCleanTime():Long{
        return spUtil.getLong("cleanTime",0)
    }

    fun saveSignTime(cont:Long)= spUtil.put("signTime",cont)
    fun getSignTime():Long{
        return spUtil.getLong("signTime",0)
    }

    fun saveCommonCont(cont:String?) {
        if (CommonUtil.mDebug) {
            // The full stored config is logged only when the debug flag is set.
            Log.i("DDDD", "DDD:saveCommonCont:" + cont)
        }
        spUtil.put("appConfig", cont)
    }

    fun getCommonJ():String{
        return spUtil.getString("appConfig","")
    }

    /**
     * The configuration the app fetched and stored; null until it has, so callers must handle a
     * null config.
     */
    val appConfig: AppConfig? get() {
        return DataLocalUtils.instance.appconfig
    }


    fun saveUserAgent(cont:String?){
        spUtil.put("userAgent",cont)
    }

    fun userAgent():String{
        return spUtil.getString("userAgent","")
    }

    fun saveUserToken(cont:String?){
        spUtil.put("userToken",cont)
    }

    fun userToken():String{
        return spUtil.getString("userToken","")
    }

    fun saveUserId(cont:String?){
        spUtil.put("userId",cont)
    }

    fun userId():String{
        return spUtil.getString("userId","")
    }

    fun saveAppInfos(cont:String?){
        spUtil.put("appInfos",cont)
    }

    val appInfos:String get(){
        return spUtil.getString("appInfos","[]")
    }



    fun saveSideWTime(cont:Long){
        spUtil.put("sideWTime",cont)
    }

    val sideWTime:Long get(){
        return spUtil.getLong("sideWTime",0)
    }


    fun saveSideAnim(cont:Boolean){
        spUtil.put("sideAnim",cont)
    }

    fun getSideAnim():Boolean{
        return spUtil.getBoolean("sideAnim",false)
    }


    fun saveSidePage(cont:Boolean){
        spUtil.put("sidePage",cont)
    }

    fun getSidePage():Boolean{
        return spUtil.getBoolean("sidePage",false)
    }
}
