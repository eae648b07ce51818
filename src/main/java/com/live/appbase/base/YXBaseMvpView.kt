/*
 * Declares the callbacks a view implements for toasts by text or resource id, showing and
 * dismissing loading, and a completion report carrying a ResultState.
 */
package com.live.appbase.base

import com.live.appbase.netreq.callback.ResultState

/**
 *  mvp view 接口基类  子类需要实现
 */

interface YXBaseMvpView {
    fun onShowToast(message: String)
    fun onShowToast(resId: Int)

    /**
     * 显示加载状态
     */
    fun onShowLoading()

    /**
     * 隐藏加载状态对话框
     */
    fun dialogDismiss()

    /**
     * 数据加载完成
     */
    fun onCompleted(state: ResultState, showState: Boolean)


}
