/*
 * Lists the user's withdrawal records page by page, with pull-to-refresh and load-more both
 * running the same request. The list field is the one handed to the adapter, so getData appends to
 * it and calls notifyDataSetChanged instead of replacing the adapter. pageNum is the shared
 * cursor: initView and refresh reset it to 1, load-more moves it forward, and a failed load steps
 * it back.
 */
package com.fenvelia.tuwen.module.apply

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.MoneyRecordAdatapter
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.data.MoneyRecord
import com.fenvelia.tuwen.databinding.ActivityApplyMoneyRecordBinding
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.dialog.TxgzDialog

class ApplyMoneyRecordActivity : BaseActivity<ActivityApplyMoneyRecordBinding>() {
    override fun getLayoutID(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true)
            .statusBarColor(R.color.white).init()
        return R.layout.activity_apply_money_record
    }

    /**
     * This list is only cleared and appended in place, never reassigned, so it stays the instance
     * given to the adapter on the next line.
     */
    var list: MutableList<MoneyRecord> = mutableListOf()
    val moneyRecordAdatapter: MoneyRecordAdatapter = MoneyRecordAdatapter(this, list)
    var pageNum = 1
    var pageSize = 20


    override fun initView() {
        binding.ivFinsh.setOnClickListener { finish() }

        val txt = "<u>提现规则</u>"
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY);
        } else {
            Html.fromHtml(txt);
        }
        binding.tvTxjl.text = spanned

        binding.tvTxjl.setOnClickListener { TxgzDialog(this).show() }

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = moneyRecordAdatapter
        binding.smrtrefreshlayout.setOnLoadMoreListener(OnLoadMoreListener {
            pageNum=pageNum+1
            getData()
        })

        // Refresh empties the list and redraws before it asks for page 1, so old rows leave the
        // screen at once. If that request fails, the list stays empty.
        binding.smrtrefreshlayout.setOnRefreshListener(OnRefreshListener {
            list.clear()
            moneyRecordAdatapter.notifyDataSetChanged()
            pageNum = 1
            getData()
        })
        // Only the first load shows the loading indicator; later loads rely on the refresh
        // layout's own header and footer.
        showLoding()
        list.clear()
        pageNum = 1
        getData()
    }

    /**
     * pageNum is read when the request is built, so callers change it before calling. Both
     * callbacks finish refresh and load-more, since either one may have started the call.
     */
    private fun getData() {
        RxHttpUtils.createApi(ApiService::class.java).record(pageNum, pageSize)
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<List<MoneyRecord>>>() {
                override fun onError(errorMsg: String) {
                    Log.i(TAG, "onError: 请求失败" + errorMsg)
                    hindLoading()
                    // A failed load-more steps back, so the next one asks for the same page again.
                    if (pageNum > 1) pageNum--
                    binding.smrtrefreshlayout.finishLoadMore()
                    binding.smrtrefreshlayout.finishRefresh()
                }

                override fun onSuccess(t: BaseResponse<List<MoneyRecord>>) {
                    hindLoading()
                    binding.smrtrefreshlayout.finishLoadMore()
                    binding.smrtrefreshlayout.finishRefresh()
                    // A reply that is not ok goes through the same onError path. pageNum steps
                    // back and the indicators close a second time, and then the server's message
                    // is shown as a toast.
                    if (t.isOk) {
                        // An empty page leaves the list as it was; the empty-state view shows only
                        // when nothing is listed.
                        if (t.result.isEmpty()) {
                            if (list.isEmpty()) binding.llnulldata.visibility = View.VISIBLE
                        } else {
                            binding.llnulldata.visibility = View.GONE
                            list.addAll(t.result)
                            moneyRecordAdatapter.notifyDataSetChanged()
                        }
                    } else {
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                    }
                }
            })
    }

    fun back(view:View){
        finish()
    }

}
