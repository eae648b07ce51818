/*
 * Gives YXBaseMvpView empty implementations so that subclasses override only the callbacks they
 * need.
 */
package com.live.appbase.base

import com.live.appbase.netreq.callback.ResultState

open class CommonView:YXBaseMvpView {

    override fun onCompleted(state: ResultState, showState: Boolean) {

    }

    override fun onShowLoading() {
    }

    override fun dialogDismiss() {
     }

    override fun onShowToast(resId: Int) {
    }

    override fun onShowToast(message: String) {
    }
}
