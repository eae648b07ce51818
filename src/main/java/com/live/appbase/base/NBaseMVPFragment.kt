/*
 * Fragment version of the MVP base, with the same loading dialog, LoadSir state layer and toasts,
 * but with a nullable presenter, and the final state goes to loadReqState. The dialog is created
 * on first use from requireContext, so the loading callbacks need an attached fragment.
 */
package com.live.appbase.base

import android.util.Log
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

abstract class NBaseMVPFragment<P : NBasePresenter,V : YXBaseMvpView> : BaseFragment(), YXBaseMvpView {

    protected var presenter: P? = null
    /**
     * Built once and then reused; onCompleted and dialogDismiss also create it if it was never
     * shown.
     */
    val loading: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    protected var loadService: LoadService<Any>? = null
    protected var page = 1

    protected fun setLoadingTargetView(view: View) {
        loadService = LoadSir.getDefault().register(view, Callback.OnReloadListener { onRetry() })
    }

    open  fun onRetry() {

    }

    open  fun loadReqState(state: ResultState) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets paging to the first page and ends the presenter's subscriptions if a presenter
        // was set.
        page = 1
        presenter?.onDestroy()
    }

    override fun onShowLoading() {
        loading.setCanceledOnTouchOutside(false)
        loading.setCancelable(false)

        if (!loading.isShowing) { //如果没有加载才执行加载操作
            loading.show()
        }
    }

    override fun dialogDismiss() {
        if (loading.isShowing) {
            loading.dismiss()
        }
    }

    override fun onCompleted(state: ResultState, showState: Boolean) {
        Log.i("DDDD","DDD::stateggg::"+state)
        if (loading.isShowing) {
                loading.dismiss()
            }

        loadService?.let { loadServices ->
            if (showState) {
                // Only success and no-network change the state layer; when showState is false the
                // layer is left alone, but loadReqState still runs.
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
        loadReqState(state)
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
