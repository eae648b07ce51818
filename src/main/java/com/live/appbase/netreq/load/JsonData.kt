package com.live.appbase.netreq.load

import com.google.gson.annotations.SerializedName

/**
 * Response envelope read by Gson: a success flag, a message and the payload.
 */
class JsonData<T> {
    @SerializedName("success")
    var isSuccess: Boolean = false
    var message: String? = null
    var data: T? = null
}
