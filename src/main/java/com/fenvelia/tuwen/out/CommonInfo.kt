/*
 * Stores app-wide flags, timestamps, counters and JSON strings as key/value pairs in one
 * SharedPreferences file named "WTCommon", through a single SPUtils instance. Most values have a
 * save function that writes their key and a getter that reads it back with a fixed default, so
 * callers get that default until the first save. Defaults are mostly false, 0 or an empty string,
 * with exceptions noted below. Two getters do not touch this store and read cached objects from
 * DataLocalUtils instead.
 */
package com.fenvelia.tuwen.out

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.fenvelia.tuwen.data.Appconfig
import com.fenvelia.tuwen.data.UserInfoBean
import com.fenvelia.tuwen.utils.DataLocalUtils

object CommonInfo {
    /**
     * Created on first access, so the preference file is not opened until some function here runs;
     * every function below shares this one instance.
     */
    private val spUtil: SPUtils by lazy { SPUtils.getInstance("WTCommon") }

    /**
     * Each setter returns the result of put, which for SPUtils.put is Unit, so the return keyword
     * forwards nothing.
     */
    fun saveProtocolFlag(cont:Boolean){
        return spUtil.put("protocolFlag", cont)
    }
    fun getProtocolFlag():Boolean{
        return spUtil.getBoolean("protocolFlag", false)
    }

    fun saveGoodsAddressFlag(cont:String){
        return spUtil.put("goodsAddress", cont)
    }
    fun getGoodsAddressFlag():String{
        return spUtil.getString("goodsAddress", "")
    }

    fun saveSideWTime(cont:Long){
        return spUtil.put("sideWTime", cont)
    }
    fun getSideWTime():Long{
        return spUtil.getLong("sideWTime", 0)
    }

    fun saveQXTime(cont:Long){
        return spUtil.put("signQXTime", cont)
    }
    fun getQXTime():Long{
        return spUtil.getLong("signQXTime", 0)
    }

    fun saveQXLTime(cont:Long){
        return spUtil.put("signQXLTime", cont)
    }
    fun getQXLTime():Long{
        return spUtil.getLong("signQXLTime", 0)
    }

    fun saveLotteryRewardTime(cont:Long){
        return spUtil.put("lotteryRewardTime", cont)
    }
    fun getLotteryRewardTime():Long{
        // Defaults to -1 rather than 0, so a reward time that was never saved can be told apart
        // from a stored zero.
        return spUtil.getLong("lotteryRewardTime", -1)
    }

    fun saveInApp(cont:Boolean){
        return spUtil.put("inApp", cont)
    }
    fun getInApp():Boolean{
        return spUtil.getBoolean("inApp", false)
    }

    fun saveAllAdPlot(cont:String){
        return spUtil.put("allAdPlot", cont)
    }
    fun getAllAdPlot():String{
        return spUtil.getString("allAdPlot", "")
    }

    /**
     * The "user" key is read back only by getUserJ; getUser below does not read it and asks
     * DataLocalUtils instead.
     */
    fun saveUserCont(cont:String?){
        return spUtil.put("user", cont)
    }
    fun getUserJ():String{
        return spUtil.getString("user", "")
    }

    fun saveInviteDot(cont:Boolean){
        return spUtil.put("inviteDot", cont)
    }
    fun getInviteDot():Boolean{
        return spUtil.getBoolean("inviteDot", false)
    }

    fun saveSignDot(cont:Boolean){
        return spUtil.put("signDot", cont)
    }
    fun getSignDot():Boolean{
        return spUtil.getBoolean("signDot", false)
    }

    fun saveSignTime(cont:Long){
        return spUtil.put("signTime", cont)
    }
    fun getSignTime():Long{
        return spUtil.getLong("signTime", 0)
    }

    fun saveKeepOffTime(cont:Long){
        return spUtil.put("keepOffTime", cont)
    }
    fun getKeepOffTime():Long{
        return spUtil.getLong("keepOffTime", 0)
    }

    fun savePreTime(cont:Long){
        return spUtil.put("preTime", cont)
    }
    fun getPreTime():Long{
        return spUtil.getLong("preTime", 0)
    }

    fun saveCommonCont(cont:String?){
        // Logs the raw config string under tag DDDD only when CommonUtil.mDebug is true, and that
        // flag starts as false.
        if (CommonUtil.mDebug) Log.i("DDDD", "DDD:saveCommonCont:$cont")
        return spUtil.put("appConfig", cont)
    }
    fun getCommonJ():String{
        return spUtil.getString("appConfig", "")
    }
    /**
     * Reads the parsed config from DataLocalUtils, not from the "appConfig" key written by
     * saveCommonCont; any link between the two lives in DataLocalUtils.
     */
    fun getAppConfig(): Appconfig? {
        return DataLocalUtils.getInstance().appconfig
    }
    fun getUser(): UserInfoBean? {
        return DataLocalUtils.getInstance().user
    }
    fun saveConverSerch(cont:String){
        return spUtil.put("converSerch", cont)
    }
    fun getConverSerch():String{
        // Defaults to "[]", an empty JSON array, so the result parses as a list even before
        // anything is saved; clearConverSerch removes the key, which brings this default back.
        return spUtil.getString("converSerch", "[]")
    }
    fun clearConverSerch(){
        return spUtil.remove("converSerch")
    }

    fun saveUserAgent(cont:String?){
        return spUtil.put("userAgent", cont)
    }
    fun userAgent():String{
        return spUtil.getString("userAgent", "")
    }

    fun saveUserToken(cont:String?){
        return spUtil.put("userToken", cont)
    }
    fun userToken():String{
        return spUtil.getString("userToken", "")
    }

    fun saveUserId(cont:String?){
        return spUtil.put("userId", cont)
    }
    fun userId():String{
        return spUtil.getString("userId", "")
    }

    fun saveSevenDays(cont:String?){
        return spUtil.put("sevenDays", cont)
    }
    fun sevenDays():String{
        // The elvis fallback turns a null from getString into an empty string, so callers always
        // get a non-null value.
        return spUtil.getString("sevenDays", "") ?: ""
    }

    fun saveLipstickLevel(cont:String?){
        // Stored under the key "listLevel", which does not match the function name; lipstickLevel
        // reads the same key.
        return spUtil.put("listLevel", cont)
    }
    fun lipstickLevel():String{
        return spUtil.getString("listLevel", "")
    }

    fun saveTotalCardNum(cont:Int){
        return spUtil.put("totalCardNum", cont)
    }
    fun getTotalCardNum():Int{
        return spUtil.getInt("totalCardNum", 0)
    }

    fun saveLockOffNum(cont:Int){
        return spUtil.put("lockOffNum", cont)
    }
    fun getLockOffNum():Int{
        return spUtil.getInt("lockOffNum", 0)
    }

    fun saveShowAdOutNum(cont:Int){
        return spUtil.put("showAdOut", cont)
    }
    fun getShowAdOutNum():Int{
        return spUtil.getInt("showAdOut", 0)
    }

    fun saveShowOutPage(cont:Boolean){
        return spUtil.put("showOutPage", cont)
    }
    fun getShowOutPage():Boolean{
        // Defaults to true, unlike the other flags here, so the page counts as enabled until false
        // is saved.
        return spUtil.getBoolean("showOutPage", true)
    }

    fun saveShowAdOutTimes(cont:Int){
        return spUtil.put("showAdOutTimes", cont)
    }
    fun getShowAdOutTimes():Int{
        return spUtil.getInt("showAdOutTimes", 0)
    }

    fun saveWTGuideNum(cont:Int){
        return spUtil.put("wTGuideNum", cont)
    }
    fun getWTGuideNum():Int{
        return spUtil.getInt("wTGuideNum", 0)
    }

    fun saveWTBoxGuideNum(cont:Int){
        return spUtil.put("wTBoxGuideNum", cont)
    }
    fun getWTBoxGuideNum():Int{
        return spUtil.getInt("wTBoxGuideNum", 0)
    }

    fun saveWTFreeGuideNum(cont:Int){
        return spUtil.put("wTFreeGuideNum", cont)
    }
    fun getWTFreeGuideNum():Int{
        // Starts at 8 when unset, while the other guide counters start at 0.
        return spUtil.getInt("wTFreeGuideNum", 8)
    }

    fun saveAppInfos(cont:String?){
        return spUtil.put("appInfos", cont)
    }
    fun getAppInfos():String{
        return spUtil.getString("appInfos", "")
    }

    fun saveAdSideShowType(cont:Int){
        return spUtil.put("adSideShowType", cont)
    }
    fun getAdSideShowType():Int{
        return spUtil.getInt("adSideShowType", 0)
    }
}
