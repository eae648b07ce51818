/*
 * Base listener given a request's final ResultState; it does nothing by default.
 */
package com.live.appbase.netreq.callback

open class ResultCallBack<T> {
    open fun onCompleted(state: ResultState) {}
}
