/*
 * Shows a settings screen with a status-bar spacer, a back button, an apply button and a gesture
 * image that keeps pulsing. The back button finishes the activity. The apply button posts a
 * CleanEvent.WapperSettingEvent(1) on the default EventBus, and what happens next is left to
 * whatever subscriber is registered.
 */
package com.common.resclean.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.common.resclean.R
import com.common.resclean.event.CleanEvent
import com.live.appbase.utils.CommonUtil

import org.greenrobot.eventbus.EventBus

class WapperSettingActivity : Activity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wapper_setting)
        val linearParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Sizes the spacer to the status bar height, so the layout starts below the system bar.
        linearParams.height = CommonUtil.getStatusBarHeight(this)
        findViewById<View>(R.id.wapper_setting_statusbar).setLayoutParams(linearParams)
        val ivBack = findViewById<ImageView>(R.id.wapper_setting_ivBack)
        ivBack.setOnClickListener(this)
        val applay = findViewById<TextView>(R.id.wapper_setter_applay)
        applay.setOnClickListener(this)
        val animatorSet = AnimatorSet()
        // 让变量扩大一点点 再 缩小
        val animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.wapper_setting_gesture),
            "scaleX",
            1f,
            0.97f,
            1f
        )
        // Uses the same 1 → 0.97 → 1 keyframes as the X animator, so the image shrinks evenly on
        // both axes.
        val animator2 = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.wapper_setting_gesture),
            "scaleY",
            1f,
            0.97f,
            1f
        )
        //无限循环
        animator.repeatCount = ValueAnimator.INFINITE
        // Both animators repeat without end and have no stop call here.
        animator2.repeatCount = ValueAnimator.INFINITE
        //设置动画时间
        animator.duration = 3400
        animator2.duration = 3400
        // 插值器
        animatorSet.interpolator = CycleInterpolator(2f)
        // Playing the two animators together keeps X and Y scale in step. The set's interpolator
        // is passed to both children, so each 3400 ms pass follows CycleInterpolator's sine curve
        // twice.
        animatorSet.play(animator).with(animator2)
        animatorSet.start()
    }

    override fun onClick(v: View?) {
        // Only the back and apply views register this listener, so these two ids are the only
        // cases that can arrive.
        when (v!!.id) {
            R.id.wapper_setting_ivBack -> {
                finish()
            }
            R.id.wapper_setter_applay -> {
                EventBus.getDefault().post(CleanEvent.WapperSettingEvent(1))
            }
        }
    }

}
