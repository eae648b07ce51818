/*
 * Kotlin extensions that run a JsonData request on the IO scheduler, deliver results on the
 * Android main thread, and adapt lambdas plus an optional YXBaseMvpView into a JsonDataCallBack.
 * Every ResultState is sent to view.onCompleted together with showState. The subscription is
 * tracked only through the given CompositeDisposable, so nothing is returned. The variants differ
 * in their extra hooks: one reports each state to loadReqState, and another also receives the
 * whole success wrapper.
 */
package com.live.appbase.netreq.load

import com.live.appbase.base.YXBaseMvpView
import com.live.appbase.netreq.callback.ResultState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

private fun <T : Any> Observable<JsonData<T>>.loadJsonData(disposables: CompositeDisposable,
                                                           callBack: JsonDataCallBack<T>,
                                                           showHintToast: Boolean = true){
    // With this subscribeOn and observeOn pairing, the network call runs off the main thread while
    // all callbacks, toasts included, run on it.
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(JsonDataObserver(
                    disposables,
                    callBack,
                    showHintToast))
}

/**
 * A true result from onFail keeps the observer from reporting STATE_FAIL or showing the toast; a
 * null view simply drops state updates.
 */
fun<T : Any> Observable<JsonData<T>>.loadResult(
    disposables: CompositeDisposable,
    view: YXBaseMvpView?,
    onSuccess: (T) -> Unit,
    onFail: (JsonData<T>) -> Boolean,
    showState: Boolean = true,
    showHintToast: Boolean = true
) {
    loadJsonData(disposables,
            object : JsonDataCallBack<T>(){
                override fun onSuccess(data: T) {
                    onSuccess(data)
                }

                override fun onFail(data: JsonData<T>): Boolean {
                    return onFail(data)
                }

                override fun onCompleted(state: ResultState) {
                    view?.onCompleted(state, showState)
                }

            }, showHintToast)
}

fun<T : Any> Observable<JsonData<T>>.loadResult(
        disposables: CompositeDisposable,
        view: YXBaseMvpView?,
        loadReqState: (ResultState)->Unit,
        onSuccess: (T) -> Unit,
        onFail: (JsonData<T>) -> Boolean,
        showState: Boolean = true,
        showHintToast: Boolean = true) {
    loadJsonData(disposables,
            object : JsonDataCallBack<T>(){
                override fun onSuccess(data: T) {onSuccess(data)}
                override fun onFail(data: JsonData<T>): Boolean { return onFail(data) }
                // The view is updated before loadReqState sees the same state, for success, fail
                // and error alike.
                override fun onCompleted(state: ResultState) {
                    view?.onCompleted(state, showState)
                    loadReqState(state)
                }
            }, showHintToast)
}

/**
 * On success with non-null data, the payload hook runs first and onSuccessJD then gets the full
 * wrapper.
 */
fun<T : Any> Observable<JsonData<T>>.loadResultJD(
        disposables: CompositeDisposable,
        view: YXBaseMvpView?,
        onSuccess: (T) -> Unit,
        onSuccessJD: (JsonData<T>) -> Unit,
        onFail: (JsonData<T>) -> Boolean,
        showState: Boolean = true,
        showHintToast: Boolean = true
) {
    loadJsonData(disposables,
            object : JsonDataCallBack<T>(){
                override fun onSuccess(data: T) {
                    onSuccess(data)
                }

                override fun onSuccess(data: JsonData<T>) {
                    onSuccessJD(data)
                }

                override fun onFail(data: JsonData<T>): Boolean {
                    return onFail(data)
                }

                override fun onCompleted(state: ResultState) {
                    view?.onCompleted(state, showState)
                }

            }, showHintToast)
}
