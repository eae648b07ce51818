/*
 * Adds identifying headers to each outgoing OkHttp request before it is sent on: user agent, token
 * and user id when stored, device identifiers when the storage flag allows, a fixed refer header
 * and an encrypted timestamp. All values are read from CommonInfo and CommonUtil on every call, so
 * a newly saved token is sent with the next request. A private helper logs in by device id through
 * its own Retrofit instance and saves the returned token and user id into CommonInfo, where
 * intercept picks them up.
 */
package com.live.appbase.netreq.util

import android.content.Context
import android.provider.Settings
import android.util.Log

import com.live.appbase.common.UserToken
import com.live.appbase.netreq.api.CommonApi
import com.live.appbase.netreq.load.JsonData
import com.live.appbase.utils.CommonInfo
import com.live.appbase.utils.CommonUtil
import com.live.appbase.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Context is needed to read the Android ID and the phone IMEI.
 */
class CommonInterceptor(var context: Context): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder copies the incoming request, and header() replaces any existing header of the
        // same name.
        val builder = chain.request().newBuilder()

        builder.header("User-Agent",CommonInfo.userAgent())

        // An empty token sends no header at all rather than an empty value.
        if(CommonInfo.userToken().isNotEmpty()) {
            builder.header("token", CommonInfo.userToken())
        }

        if(CommonInfo.userId().isNotEmpty()) {
            builder.header("userId", CommonInfo.userId())
        }

        if(RetrofitManagerUtils.mDebug) {
            Log.i("YOUYATAG", "DDD:CommonInfo.userAgent():" + CommonInfo.userAgent())
            // The token is written as "***" when present and empty otherwise, so its value never
            // reaches logcat.
            Log.i("YOUYATAG", "DDD:CommonInfo.userToken():" + (if (CommonInfo.userToken().isEmpty()) "" else "***"))
            Log.i("YOUYATAG", "DDD:CommonInfo.userId():" + CommonInfo.userId())
        }

        // Device identifiers are attached only when isOpenStorageFlagQX() returns true, and logged
        // only in debug builds.
        if(CommonUtil.isOpenStorageFlagQX()){
            // If anything in this block throws, the catch adds the oaid and Android ID headers
            // again but not imei. Headers already set stay on the builder, and setting them twice
            // is harmless because header() replaces by name.
            try {
                if (CommonUtil.mOAID.isNotEmpty()) {
                    builder.header("oaid", CommonUtil.mOAID)
                    if (RetrofitManagerUtils.mDebug) Log.i("YOUYATAG", "DDD:oaid:" + CommonUtil.mOAID)
                }

                val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                if (RetrofitManagerUtils.mDebug) Log.i("YOUYATAG", "DDD:androidID:" + androidID)
                if (androidID.isNotEmpty()) {
                    builder.header("android", androidID)
                }
                builder.header("imei", Utils.getPhoneIMEI(context))
                if (RetrofitManagerUtils.mDebug) Log.i("YOUYATAG", "DDD:imei:" + Utils.getPhoneIMEI(context))
            }catch (e: Exception){
                if (CommonUtil.mOAID.isNotEmpty()) {
                    builder.header("oaid", CommonUtil.mOAID)
                    if (RetrofitManagerUtils.mDebug) Log.i("YOUYATAG", "DDD:oaid:" + CommonUtil.mOAID)
                }
                val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                if (RetrofitManagerUtils.mDebug) Log.i("YOUYATAG", "DDD:androidID:" + androidID)
                if (androidID.isNotEmpty()) {
                    builder.header("android", androidID)
                }
            }
        }

        builder.header("refer","service.example")

        // Encrypted request timestamp
        builder.header("ts",Utils.CBCEncrypt(""+ System.currentTimeMillis(), CommonUtil.AECKEY))

        // All headers must be set before this point, because proceed sends the built request down
        // the rest of the chain.
        val response = chain.proceed(builder.build())

        builder.build()
        return response
    }

    // Logs in by device id and stores the returned token and user id
    private fun getNewToken(){
        val timestamp = "" + System.currentTimeMillis()
        val deviceId = Utils.getDeviceId(context)
        // The sign is the CBC encryption, under AECKEY, of the MD5 of the device id followed by
        // the timestamp string. The same timestamp is also sent in clear in params.
        val sign = Utils.CBCEncrypt(CommonUtil.string2MD5(deviceId) + timestamp, CommonUtil.AECKEY)
        val params = JSONObject()
        try {
            params.put("sign", sign)
            params.put("timestamp", timestamp)
        } catch (e: Exception) {}

        val requestBody = FormBody.create(MediaType.parse("Content-Type:application/json"), params.toString())

        // This builds a separate Retrofit on a default client, so the login request does not pass
        // through this interceptor or the shared client.
        val service = Retrofit.Builder()
            .baseUrl(CommonInfo.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(CommonApi::class.java)

        // The network call runs on the io scheduler, and results are delivered on the Android main
        // thread.
        service.deviceIdLogin(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<JsonData<UserToken>>() {
                override fun onNext(jsonData: JsonData<UserToken>) {
                    // The saved values are what intercept attaches as token and userId on later
                    // requests.
                    CommonInfo.saveUserToken(jsonData.data!!.token)
                    CommonInfo.saveUserId("" + jsonData.data!!.userId)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })

    }

}
