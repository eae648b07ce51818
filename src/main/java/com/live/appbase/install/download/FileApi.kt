/*
 * Declares a GET to any full URL whose body is streamed rather than loaded whole into memory.
 */
package com.live.appbase.install.download

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileApi{
        @GET
        @Streaming
        fun download(@Url path:String):Observable<ResponseBody>
}
