/*
 * Builds Retrofit service instances on one shared OkHttpClient. Callers register interceptors and
 * converter factories first. The client is created lazily on the first getHttpClient or
 * getInstance call, so interceptors added after that are never used, while converter factories are
 * read on every getInstance call. Each getInstance call builds a new Retrofit with the RxJava2
 * adapter and the scalars converter placed ahead of the registered converters.
 */
package com.live.appbase.netreq.util

import com.live.appbase.utils.CommonInfo
import com.live.appbase.utils.CommonUtil

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitManagerUtils {

    private val interceptors = ArrayList<Interceptor>()
    private val converterFactories = ArrayList<Converter.Factory>()
    /**
     * This is copied from CommonUtil.mDebug once, when the object initialises, so later changes
     * there are not seen. CommonInterceptor reads this field.
     */
    var mDebug: Boolean = CommonUtil.mDebug

    /**
     * Returns this so calls can be chained. It must run before the client is first built.
     */
    fun addInterceptor(interceptor: Interceptor): RetrofitManagerUtils {
        interceptors.add(interceptor)
        return this
    }

    fun addConverterFactory(factory: Converter.Factory): RetrofitManagerUtils {
        converterFactories.add(factory)
        return this
    }

    private val okHttpClient: OkHttpClient by lazy {
        val interceptor = HttpLoggingInterceptor(NetLogger)
        // BODY level logs headers and full bodies of both requests and responses. The logging
        // interceptor is added first, ahead of every registered interceptor.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(interceptor)
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        builder.build()
    }

    fun getHttpClient(): OkHttpClient {
        return okHttpClient
    }

    /**
     * Serialises the map as a JSON object and sends it as a UTF-8 application/json body.
     */
    fun convertMapToBody(map:Map<*, *>):RequestBody{
        val jsonObject = JSONObject(map)
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString())
    }

    private val services = HashMap<String, Any>()

    /**
     * Retrofit uses the first converter that accepts a type, so the scalars converter handles
     * String and primitive types before any registered factory.
     */
    fun <T> getInstance(service: Class<T>, baseUrl: String): T {
            val builder = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())

            converterFactories.forEach {
                builder.addConverterFactory(it)
            }

            return builder
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build()
                .create(service)
    }

    /**
     * Unlike CommonInterceptor, this sends token and userId even when they are empty, and it also
     * sets JSON Accept and Content-Type headers.
     */
    private class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originRequest = chain.request()
            val requestWithHeaders = originRequest.newBuilder().apply {
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                header("User-Agent",CommonInfo.userAgent())
                header("token", CommonInfo.userToken())
                header("userId", CommonInfo.userId())
            }
            val httpUrl = originRequest.url().newBuilder().build()
            originRequest.newBuilder().method(originRequest.method(), originRequest.body()).url(httpUrl).build()
            return chain.proceed(requestWithHeaders.build())
        }
    }

}
