/*
 * Abstract base for the app's data-binding activities. onCreate inflates the subclass's layout
 * through DataBindingUtil when getLayoutID returns non-zero, stores the binding, and then calls
 * initView, so subclasses can use binding there. Each activity also keeps one lazily created
 * loading dialog and a network-error dialog that closes the activity. outWindow either finishes or
 * posts a side-window event, depending on AppKeepingService.isClickSideWFlag.
 */
package com.fenvelia.tuwen.base

import android.app.AlertDialog
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.resclean.event.CleanEvent
import com.fenvelia.tuwen.out.AppKeepingService
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.dialog.BaseDialog
import com.fenvelia.tuwen.view.dialog.LoadingDiaLog
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<V : ViewDataBinding?> : AppCompatActivity() {

    /**
     * Defaults to the runtime subclass's simple name, so subclasses log under their own class; tag
     * and getTAG read this same field.
     */
    @JvmField var TAG: String = javaClass.simpleName
    val tag: String get() = TAG
    fun getTAG(): String = TAG

    @Suppress("UNCHECKED_CAST")
    @JvmField var binding: V = null as V
    fun getBinding(): V = binding

    private var loadingDialog: BaseDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutID() != 0) {
            binding = DataBindingUtil.setContentView(this, getLayoutID())
            setContentView(binding!!.root)
        }
        // Runs after the binding is set, and also runs when no layout was inflated.
        initView()
    }

    /**
     * Every call resets the configuration to defaults before returning, so values such as the
     * user's font scale are replaced by the defaults.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    abstract fun initView()

    override fun onDestroy() {
        super.onDestroy()
    }

    fun noHttpNet() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton("确定") { dialogInterface, _ ->
            dialogInterface.dismiss()
            finish()
        }
        builder.setTitle("网络出了点小问题")
        builder.setMessage("请您检查网络重试")
        val dialog = builder.show()
        // Every way the dialog closes, including back or tapping outside, ends the activity
        // through this listener.
        dialog.setOnDismissListener {
            //监听dialog关闭
            finish()
        }
        ToastUtils.showLong("网络出了点小问题请您打开网络重试")
    }

    open fun showLoding() {
        // Created once per activity and reused; checking isShowing means repeated calls do not
        // stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = LoadingDiaLog(this)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    open fun hindLoading() {
        // Does nothing if showLoding was never called.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    abstract fun getLayoutID(): Int

    protected override fun onResume() {
        super.onResume()
    }

    fun outWindow() {
        // A flag of 1 or more finishes the activity. Otherwise the flag becomes -1 and a type-5
        // event is posted, which AppApplication.sideWindowAdEvent does not act on.
        if (AppKeepingService.isClickSideWFlag >= 1) {
            Log.i(TAG, "outWindow:AppKeepingService.isClickSideWFlag " + AppKeepingService.isClickSideWFlag)
            finish()
        } else {

            //展示
            AppKeepingService.isClickSideWFlag = -1
            EventBus.getDefault().post(CleanEvent.SideWindowAdEvent(5, null, null))
        }
    }
}
