package com.live.appbase.presenter

import android.os.CountDownTimer

/**
 * CountDownTimer that hands its ticks and its finish to a listener.
 */
class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, private val listener: ICountDownListener) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        listener.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        listener.onFinish()
    }

    interface ICountDownListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }
}
