package com.live.appbase.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window

/**
 * Dialog without a title whose window is sized from the screen: width and height are the screen
 * size times getWidthScale()/getHeightScale(). initSize runs after initView, so subclasses may
 * change the window attributes after calling super.initSize().
 */
abstract class CCenterDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(getContentViewId(savedInstanceState), null)
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView(savedInstanceState, view)
        initSize()
    }

    abstract fun getContentViewId(bundle: Bundle?): Int

    abstract fun initView(bundle: Bundle?, view: View)

    open fun initSize() {
        val dm = context.resources.displayMetrics
        window?.let {
            val params = it.attributes
            params.width = (dm.widthPixels * getWidthScale()).toInt()
            params.height = (dm.heightPixels * getHeightScale()).toInt()
            params.dimAmount = getDimAmount()
            it.attributes = params
            it.setWindowAnimations(getAnimId())
        }
    }

    abstract fun getWidthScale(): Float

    abstract fun getHeightScale(): Float

    abstract fun getDimAmount(): Float

    /** A window animation style resource. */
    abstract fun getAnimId(): Int
}
