/*
 * Routes each JsonData response by isSuccess to the callback, reporting a ResultState and toasting
 * the server message on unhandled failures.
 */
package com.live.appbase.netreq.load

import com.blankj.utilcode.util.ToastUtils
import com.live.appbase.netreq.callback.ResultObserver
import com.live.appbase.netreq.callback.ResultState

import io.reactivex.disposables.CompositeDisposable

class JsonDataObserver<T : Any> constructor(
        disposables: CompositeDisposable, callBack: JsonDataCallBack<T>?, showHintToast: Boolean = true) :
        ResultObserver<JsonData<T>, JsonDataCallBack<T>>(disposables, callBack, showHintToast) {

    override fun onNext(data: JsonData<T>) {
        if (data.isSuccess) {
            callBack?.onCompleted(ResultState.STATE_SUCCESS)
            // Null data still reports STATE_SUCCESS but skips both onSuccess hooks; the payload
            // overload runs first.
            if (data.data != null){
                callBack?.onSuccess(data.data!!)
                callBack?.onSuccess(data)
            }
        }else {
            // With a null callBack this is null, not true, so the toast still shows.
            if (callBack?.onFail(data) != true){
                callBack?.onCompleted(ResultState.STATE_FAIL)
                if (showHintToast){
                    ToastUtils.showLong(data.message)
                }
            }
        }
    }

}
