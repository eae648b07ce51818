/*
 * Retrofit interface with a single POST call: deviceIdLogin sends the given body and emits the
 * JsonData envelope whose data is a UserToken.
 */
package com.live.appbase.netreq.api

import com.live.appbase.common.UserToken
import com.live.appbase.netreq.load.JsonData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface CommonApi {
    @POST("/yk/api/v1/login/deviceIdLogin")
    fun deviceIdLogin(@Body body: RequestBody): Observable<JsonData<UserToken>>
}
