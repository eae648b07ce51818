/*
 * Abstract base for data-binding fragments. onCreateView inflates getLayoutID's layout without
 * attaching it, stores the binding, and passes the root to initView before returning it. The
 * loading dialog follows BaseActivity: it is created lazily once and shown only when it is not
 * already visible.
 */
package com.fenvelia.tuwen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.dialog.BaseDialog
import com.fenvelia.tuwen.view.dialog.LoadingDiaLog

abstract class BaseFragment<V : ViewDataBinding?> : Fragment() {

    @JvmField var TAG: String = javaClass.simpleName
    fun getTAG(): String = TAG

    private var loadingDialog: BaseDialog? = null

    @Suppress("UNCHECKED_CAST")
    @JvmField var binding: V = null as V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutID(), container, false)
        val view = binding!!.root
        initView(view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    abstract fun initView(view: View)

    override fun onDestroy() {
        super.onDestroy()
    }

    abstract fun getLayoutID(): Int

    fun noHttpNet(msg:String?) {
        // Shows only a toast; a null msg is appended as the text "null".
        ToastUtils.showLong("请求失败请检查网络重试   "+msg)
    }

    open fun showLoding() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDiaLog(context)
        }
        // Guards against showing an already visible dialog when called repeatedly.
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    open fun hindLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }
}
