/*
 * Base RxJava observer for network requests. Each subscription is added to the shared
 * CompositeDisposable so its owner can cancel it. Any error is turned into a ResultState and
 * passed to the callback's onCompleted. Subclasses supply onNext, and completion does nothing.
 */
package com.live.appbase.netreq.callback

import android.accounts.NetworkErrorException
import android.util.Log

import com.google.gson.JsonSyntaxException

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import retrofit2.HttpException

abstract class ResultObserver<T , VB : ResultCallBack<in T>> (
        var disposables: CompositeDisposable,
        var callBack: VB?, var showHintToast:Boolean = true) :
        Observer<T> {

    override fun onSubscribe(d: Disposable) {
        disposables.add(d)
    }

    override fun onError(e: Throwable) {
        Log.i("NETR-onError", "${e.message}")
        // Any error not matched below, such as an IllegalStateException, stays
        // STATE_SERVICE_ERROR.
        var errorType = ResultState.STATE_SERVICE_ERROR

        // The first matching branch wins. Connection failures map to STATE_NO_NET, while
        // SocketTimeoutException, which is not a SocketException subclass, is treated as a server
        // error.
        when(e){
            is TimeoutException -> {
                errorType = ResultState.STATE_NO_NET
            }
            is ConnectException -> {
                errorType = ResultState.STATE_NO_NET
            }
            is NetworkErrorException -> {
                errorType = ResultState.STATE_NO_NET
            }
            is SocketException -> {
                errorType = ResultState.STATE_NO_NET
            }
            is UnknownHostException -> {
                errorType = ResultState.STATE_NO_NET
            }
            is SocketTimeoutException -> {
                errorType = ResultState.STATE_SERVICE_ERROR
            }
            is HttpException -> {
                if (showHintToast){
                    e.code()
                }
                errorType = ResultState.STATE_SERVICE_ERROR
            }
            is JsonSyntaxException -> {
                errorType = ResultState.STATE_SERVICE_ERROR
            }
        }
        // With a null callBack the error is only logged.
        callBack?.onCompleted(errorType)
    }

    override fun onComplete() {
    }
}
