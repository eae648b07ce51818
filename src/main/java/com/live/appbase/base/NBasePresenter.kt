/*
 * Collects a presenter's Rx subscriptions so they can all be disposed together, and starts view
 * animations.
 */
package com.live.appbase.base

import android.content.Context
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class NBasePresenter() {
    val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Once disposed, the CompositeDisposable stays disposed, and anything added to it later is
     * disposed at once.
     */
    open fun onDestroy() {
        //解除订阅
        disposables.dispose()
    }

    // 开启动画
    fun animation(dataImage: ImageView, id: Int,context: Context) {
        // id is an animation resource; the linear interpolator keeps its rate constant.
        val operatingAnim = AnimationUtils.loadAnimation(context,id)
        operatingAnim.interpolator = LinearInterpolator()
        dataImage.startAnimation(operatingAnim)
    }
}
