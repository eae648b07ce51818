/*
 * Adds payload, wrapper and failure hooks; onFail returns true when it has handled the failure
 * itself.
 */
package com.live.appbase.netreq.load

import com.live.appbase.netreq.callback.ResultCallBack

abstract class JsonDataCallBack<T> : ResultCallBack<JsonData<T>>() {
    open fun onSuccess(data: JsonData<T>) {}
    open fun onFail(data: JsonData<T>): Boolean {return false}
    open fun onSuccess(data: T) {}
}
