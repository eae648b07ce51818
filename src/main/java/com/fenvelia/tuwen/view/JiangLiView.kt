/*
 * A RelativeLayout that runs a circular reward countdown for the current news or video coin task.
 * startView requests a task key if none is cached in AppApplication and loads the task from memory
 * or DataLocalUtils. It hides itself unless the task's statusCode is 1. A CountDownTimer fills the
 * progress ring, and onFinish submits the key with code. On success it shows the coin amount,
 * advances the progress text and finishNum, and posts UpUserEventBus. Then it either stops at
 * taskNum or clears the key and calls startView again. stop cancels the timer and resets the
 * display.
 */
package com.fenvelia.tuwen.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.data.CoinTaskBean
import com.fenvelia.tuwen.data.ResultBean
import com.fenvelia.tuwen.data.TaskkeyBean
import com.fenvelia.tuwen.eventbus.UpUserEventBus
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class JiangLiView : RelativeLayout {
    private var circularProgressView: CircularProgressView? = null
    private var tv_addmoney: TextView? = null
    var tv_money: TextView? = null
    var tv_jindu: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Cached after the first load: startView only reads storage while this is null, so a later
     * change to showNesType does not switch the task.
     */
    var newsCointask: CoinTaskBean? = null
    var TAG: String = "JiangLiView"

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * This code is sent with the key: CODE_TOUTIAO when showNesType is 0, otherwise
     * CODE_SHIPIN.
     */
    val code: Int
        get() = if (AppApplication.showNesType == 0) {
            TaskkeyBean.CODE_TOUTIAO
        } else {
            TaskkeyBean.CODE_SHIPIN
        }

    private fun init(context: Context) {
        // Passing this as root attaches the layout to this view and returns it, so the lookups
        // below search this view's own children.
        val localInflater =
            RelativeLayout.inflate(getContext(), R.layout.window_hongbaolayout, this)
        circularProgressView = localInflater.findViewById(R.id.progress)
        tv_addmoney = localInflater.findViewById(R.id.tv_addmoney)
        tv_money = localInflater.findViewById(R.id.tv_money)
        tv_jindu = localInflater.findViewById(R.id.tv_jindu)
    }

    fun startView() {
        // The key request is asynchronous and the timer starts without waiting for it; the key
        // only has to be set by the time onFinish submits it.
        getKey()
        if (newsCointask == null) {
            newsCointask =
                if (AppApplication.showNesType == 0) DataLocalUtils.instance.getNewsCointask() else DataLocalUtils.instance.getVideoCointask()
        }
        // Any task whose statusCode is not 1 hides the view and starts no timer.
        if (newsCointask == null || newsCointask!!.statusCode != 1) {
            setVisibility(GONE)
            return
        }
        setVisibility(VISIBLE)
        if (tv_jindu != null) {
            tv_jindu!!
                .setText(newsCointask!!.finishNum.toString() + "/" + newsCointask!!.taskNum)
        }
        // Each run begins with the reward label hidden and the ring empty.
        tv_addmoney!!.visibility = INVISIBLE
        circularProgressView!!.setProgress(0)
        // The timer is built once and reused; later startView calls restart the same object.
        if (countDownTimer == null) {
            // Total duration is prizeTime milliseconds with a tick every prizeTime/100, giving
            // about 100 ticks; for example, 10000 ms ticks every 100 ms, each adding one percent.
            countDownTimer = object : CountDownTimer(
                DataLocalUtils.instance.appconfig?.prizeTime!!,
                DataLocalUtils.instance.appconfig?.prizeTime!! / 100
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    //设置当前完成的百分比
                    circularProgressView!!.setProgress(circularProgressView!!.getProgress() + 1)
                }

                override fun onFinish() {
                    // Forces a full ring, since the tick count may not reach exactly 100.
                    circularProgressView!!.setProgress(100)
                    RxHttpUtils.createApi(ApiService::class.java)
                        .submitTaskKey(AppApplication.taskKey, code.toString())
                        .compose(Transformer.switchSchedulers())
                        .subscribe(object : CommonObserver<BaseResponse<ResultBean>>() {
                            override fun onError(errorMsg: String) {
                                Log.i(TAG, "onError: 请求失败" + errorMsg)
                                ToastUtils.showLong(errorMsg)
                            }

                            override fun onSuccess(t: BaseResponse<ResultBean>) {
                                // A response that is not ok goes through onError plus a toast, and
                                // no progress is counted.
                                if (!t.isOk) {
                                    onError(t.message)
                                    ToastUtils.showLong(t.message)
                                    return
                                }
                                if (tv_addmoney != null) {
                                    tv_addmoney!!.text = "+" + t.result.coinNum
                                }
                                if (tv_money != null) {
                                    tv_money!!.text = "+" + t.result.coinNum
                                }
                                // The shown count is parsed from the text before "/", so "3/10"
                                // yields 3 and becomes "4/10" below.
                                val jindu = tv_jindu?.text.toString().split("/")
                                    .get(0).toInt()
                                if (jindu <= newsCointask!!.taskNum) {
                                    if (tv_jindu != null) {
                                        tv_jindu?.text =
                                            (jindu + 1).toString() + "/" + newsCointask!!.taskNum
                                    }
                                    //加载动画
                                    val rewardAnimation =
                                        AnimationUtils.loadAnimation(
                                            getContext(),
                                            R.anim.alpha_jiangli
                                        )
                                    tv_addmoney!!.visibility = VISIBLE
                                    tv_addmoney!!.startAnimation(rewardAnimation)
                                    EventBus.getDefault().post(UpUserEventBus())
                                    // finishNum is advanced separately from the displayed count,
                                    // and only the news task is written back to storage.
                                    newsCointask!!.finishNum = newsCointask!!.finishNum + 1
                                    // Only the news task is persisted here, with this reward
                                    // counted.
                                    if (AppApplication.showNesType == 0) {
                                        DataLocalUtils.instance
                                            .saveNewsCointask(newsCointask)
                                    }
                                    // Reaching taskNum ends the cycle; otherwise clearing taskKey
                                    // makes getKey request a fresh key before the next countdown.
                                    if (newsCointask!!.finishNum == newsCointask!!.taskNum) {
                                        setVisibility(GONE)
                                        if (countDownTimer != null) {
                                            countDownTimer!!.cancel()
                                        }
                                        stop()
                                    } else {
                                        AppApplication.taskKey = ""
                                        circularProgressView!!.setProgress(0)
                                        startView()
                                    }
                                }
                            }
                        })
                }
            }
        }
        countDownTimer!!.start()
    }

    private fun getKey() {
        // A cached key is reused; a request is made only when it is empty, and a successful result
        // is stored in the shared AppApplication.taskKey.
        if (AppApplication.taskKey.isEmpty()) {
            RxHttpUtils.createApi(ApiService::class.java).loadTaskKey()
                .compose(Transformer.switchSchedulers())
                .subscribe(object : CommonObserver<BaseResponse<TaskkeyBean>>() {
                    override fun onError(errorMsg: String) {
                    }

                    override fun onSuccess(t: BaseResponse<TaskkeyBean>) {
                        // The empty onError means a failure leaves taskKey empty and only shows a
                        // toast.
                        if (!t.isOk) {
                            onError(t.message)
                            ToastUtils.showLong(t.message)
                            return
                        }
                        AppApplication.taskKey = t.result.key
                    }
                })
        }
    }

    /**
     * Resets the display but leaves newsCointask and taskKey unchanged, so a later startView
     * continues the same task.
     */
    fun stop() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        tv_addmoney!!.visibility = INVISIBLE
        circularProgressView!!.setProgress(0)
    }
}
