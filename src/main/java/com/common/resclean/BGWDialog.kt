/*
 * Shows a centered dialog that fills the screen and inflates ab_layout_window. The window takes
 * the full display height, with full width and height scales, and dims what lies behind it by
 * half. Neither a back press nor a touch outside closes it, and initView leaves the inflated view
 * as it is.
 */
package com.common.resclean

import android.content.Context
import android.os.Bundle
import android.view.View
import com.common.resclean.R
import com.live.appbase.dialog.CCenterDialog

class BGWDialog(context: Context, iProtocolListener: IProtocolListener) : CCenterDialog(context) {

    override fun getContentViewId(bundle: Bundle?): Int {
        return R.layout.ab_layout_window
    }

    /**
     * Runs after the base sizing, so the raw display pixel height replaces whatever height the
     * base set. With both cancel routes turned off, only code can close the dialog.
     */
    override fun initSize() {
        super.initSize()
        val dm = context.resources.displayMetrics
        val height = dm.heightPixels
        window?.attributes?.height = height
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun getAnimId(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun getHeightScale(): Float {
        return 1f
    }

    override fun getWidthScale(): Float {
        return 1f
    }

    override fun initView(bundle: Bundle?, view: View) {

    }

    interface IProtocolListener {
        fun onAgree()

        fun onDisAgree()
    }
}
