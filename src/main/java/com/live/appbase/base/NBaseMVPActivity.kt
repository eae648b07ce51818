/*
 * Base MVP activity that owns a presenter, a lazily created loading dialog that cannot be
 * dismissed by the user, and an optional LoadSir state layer, and implements the view callbacks.
 * onShowLoading opens the dialog. onCompleted closes it, switches the state layer to success or
 * no-network when asked, and passes the state on to onNetCompleted. onDestroy closes the dialog
 * and ends the presenter's subscriptions, so presenter must be set before the activity is
 * destroyed.
 */
package com.live.appbase.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.live.appbase.dialog.LoadingDialog
import com.live.appbase.netreq.callback.NoNetCallBack
import com.live.appbase.netreq.callback.ResultState

 abstract class NBaseMVPActivity<P : NBasePresenter,V : YXBaseMvpView> : YXBaseActivity(),YXBaseMvpView {

    protected var loadService: LoadService<Any>? = null
    protected var page = 1
    private var loading: LoadingDialog? = null
    /**
     * The setter is renamed on the JVM because setPresenter below has the same signature.
     */
    @set:JvmName("assignPresenter") lateinit var presenter: P
    fun setPresenter(presenter: P) { this.presenter = presenter }
    var dialogShare: Dialog? = null

    /**
     * Wraps the view in LoadSir, and a reload tap calls onRetry; until this runs, onCompleted
     * skips the state switch.
     */
    protected fun setLoadingTargetView(view: View) {
        loadService = LoadSir.getDefault().register(view, Callback.OnReloadListener { onRetry() })
    }

     open fun onRetry() {

    }

    override fun onResume() {
        super.onResume()

     }

    override fun onDestroy() {
        super.onDestroy()
         dialogDismiss()
         // Throws UninitializedPropertyAccessException if presenter was never assigned.
         presenter.onDestroy()
    }

    override fun initPresenter() {

    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun onShowLoading() {
        if (loading == null) {
            loading = LoadingDialog(this)
        }
        loading!!.setCanceledOnTouchOutside(false)
        loading!!.setCancelable(false)

        // On a finishing activity the dialog is still created and configured but is not shown.
        if (!isFinishing) {
            if (!loading!!.isShowing) { //如果没有加载才执行加载操作
                loading!!.show()
            }
        }
    }

    override fun dialogDismiss() {
        if (loading != null && loading!!.isShowing) {
            loading!!.dismiss()
        }
    }

    override fun onCompleted(state: ResultState, showState: Boolean) {
        try {
            loading?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {

        }
        loadService?.let { loadServices ->
            if (showState) {
                // Any other state leaves the state layer unchanged.
                when (state) {
                    ResultState.STATE_SUCCESS -> {
                        loadServices.showSuccess()
                    }
                    ResultState.STATE_NO_NET -> {
                        loadServices.showCallback(NoNetCallBack::class.java)
                    }
                    else -> {
                    }
                }

            }
        }
        onNetCompleted(state)
    }

     open fun onNetCompleted(state: ResultState) {
    }

    override fun onShowToast(message: String) {
        ToastUtils.showLong(message)
    }

    override fun onShowToast(resId: Int) {
        ToastUtils.showShort(resId)
    }

    open fun setEmptyData(imageView: ImageView, textView: TextView) {
    }
}
