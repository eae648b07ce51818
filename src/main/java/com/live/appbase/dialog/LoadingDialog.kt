/*
 * Shows a full-screen loading dialog that cannot be cancelled, with an image turned by an
 * endlessly repeating animator. The overridden hooks give the base dialog its layout, animation
 * style, full width and height scales and a half dim. initView starts the animation and initSize
 * fixes the window size.
 */
package com.live.appbase.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.live.appbase.R

class LoadingDialog(context: Context) : CCenterDialog(context) {
    private lateinit var textView: TextView
    private lateinit var progresstag: ImageView

    override fun getContentViewId(bundle: Bundle?): Int {
        return R.layout.dialog_loading
    }

    override fun initView(bundle: Bundle?, view: View) {
        progresstag = view.findViewById(R.id.progresstag)
        val rotationAnimator =
            ObjectAnimator.ofFloat(progresstag, "rotation", 0f, 360f)
        //设置旋转时长 ms
        rotationAnimator.duration = 4500
        //相位器的作用 来控制动画的变化率
        rotationAnimator.interpolator = CycleInterpolator(2f)
        //设置旋转次数 INFINITE = -1 无限旋转
        rotationAnimator.repeatCount = ObjectAnimator.INFINITE
        // CycleInterpolator(2f) maps progress t to sin(4πt), so the angle swings between -360° and
        // 360° twice in each 4.5 s run rather than turning one way.
        rotationAnimator.start()
    }

    override fun initSize() {
        super.initSize()
        val screenHeight: Int = context.resources.displayMetrics.heightPixels
        // After the base sizing, the window height is overwritten with the screen height in
        // pixels.
        window?.attributes?.apply {
            height = screenHeight
        }
        // Neither outside taps nor the back key close it; only code can dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun getWidthScale() = 1F

    override fun getAnimId() = R.style.CenterDialogAnimation

    override fun getHeightScale() = 1F

    override fun getDimAmount() = 0.5F


    fun setMessage(message: String) {
    }
}
