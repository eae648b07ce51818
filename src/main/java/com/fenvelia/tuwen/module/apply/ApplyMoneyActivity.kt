/*
 * Drives a withdrawal screen: it shows the cached withdrawable balance and WeChat binding state,
 * then loads a notice ticker and a horizontal list of withdrawal amounts from the server. The user
 * can bind WeChat through ShareSDK and submit the selected amount. Three fields are shared across
 * callbacks: moneys holds the loaded options, oldindex is the selected position written by the
 * list click handler and read by goToTiXian, and tixian is the balance. The binding label's text
 * doubles as the bound flag. Submitting only works after listMoney has succeeded.
 */
package com.fenvelia.tuwen.module.apply

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.google.gson.Gson
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.MoneyAdatapter
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.data.MoneyBean
import com.fenvelia.tuwen.data.ResultBean
import com.fenvelia.tuwen.data.UserInfoBean
import com.fenvelia.tuwen.databinding.ActivityApplyMoneyBinding
import com.fenvelia.tuwen.eventbus.UpUserEventBus
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.SPUtils
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.dialog.TxsmDialog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 申请提现
 */
class ApplyMoneyActivity : BaseActivity<ActivityApplyMoneyBinding>() {
    /**
     * Withdrawable balance read from SPUtils in initView. It is lowered locally after each
     * successful submit and never re-read from storage while the screen is open.
     */
    var tixian: Float = 0f
    /**
     * Position of the selected amount in moneys. It starts at 0, matching the adapter's initial
     * selection, so the first option is submitted if the user never taps one.
     */
    var oldindex : Int=0
    /**
     * Empty until listMoney succeeds, then replaced by the server list.
     */
    var moneys: List<MoneyBean> = ArrayList()
    override fun getLayoutID(): Int {
        return R.layout.activity_apply_money
    }
    override fun initView() {
        // A missing "tixian" key yields 0.
        tixian=SPUtils.getInstance().getFloat("tixian",0f)

        var bean: UserInfoBean?=DataLocalUtils.getInstance()?.user
        var wxOpenid=bean?.wxOpenid
        // Counts as bound only with a non-empty wxOpenid; otherwise the name and status views keep
        // their layout text.
        if(bean!=null&&wxOpenid!=null&&wxOpenid.length>0){
            binding.tvWecharName.text=bean.nickname+""
            binding.tvBdzt.text="已绑定"
        }

        setTextCont()
        binding.ivFinsh.setOnClickListener {
            this.finish()
        }
        var uText:Spanned ?=null
        // The flags overload of Html.fromHtml needs API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uText = Html.fromHtml("<u>提现记录</u>", Html.FROM_HTML_MODE_LEGACY)
        } else {
             uText = Html.fromHtml("<u>提现记录</u>")
        }
        binding.tvTxjl.text = uText
        binding.tvTxjl.setOnClickListener {
            startActivity(Intent(this@ApplyMoneyActivity,ApplyMoneyRecordActivity::class.java))
        }

        // Plain Float concatenation shows e.g. "10.0", while a successful submit rewrites it with
        // two decimals.
        binding.tvMoney.text=""+tixian
        binding.tvTxsm.setOnClickListener {
            TxsmDialog(this@ApplyMoneyActivity).show()
        }
        binding.llbindwechar.setOnClickListener {
            // The label text is the only bound flag; bindingWecharOk sets it after a successful
            // bind.
            if( binding.tvBdzt.text.toString()=="已绑定"){
                ToastUtils.showLong("已绑定")
            }else{
                wecharLogin()
            }

        }
        // These three requests run independently, so their callbacks can arrive in any order.
        initGuangBo()
        initMoneyList()
        binding.tvCommit.setOnClickListener {
            goToTiXian()
        }
    }

    /**
     * Renders the cached user's withdrawInfo as HTML into tvCont, with the same API-level split as
     * the record link.
     */
    private fun setTextCont() {
        var  bean:UserInfoBean?=DataLocalUtils.getInstance().user
        bean?.let {
            // A missing or empty withdrawInfo leaves tvCont with whatever text it already has.
            if( !it.withdrawInfo.isNullOrEmpty()){
                var uText:Spanned?=null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uText = Html.fromHtml(bean?.withdrawInfo, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    uText = Html.fromHtml(bean?.withdrawInfo)
                }
                binding.tvCont.text=uText
            }

        }

    }

    /**
     * 提现
     */
    private fun goToTiXian() {
        // Blocks submission while the label still reads "去绑定". Any other label text lets the
        // request through.
        if(binding.tvBdzt.text=="去绑定"){
            ToastUtils.showLong("请先绑定微信～")
            return
        }
        // Requires the list to be loaded and the index in range. Before listMoney returns, the
        // size is 0 and only the toast appears.
        if(moneys.size>=1 && moneys.size>oldindex){
            showLoding()
            // Submits the id of the option at oldindex. The loading indicator is hidden in both
            // callbacks.
            RxHttpUtils.createApi(ApiService::class.java)
                .submitMoney(moneys.get(oldindex).id)
                .compose(Transformer.switchSchedulers())
                .subscribe(object :CommonObserver<BaseResponse<ResultBean>>(){
                    override fun onSuccess(t: BaseResponse<ResultBean>) {
                        hindLoading()
                        if(t.isOk()){
                            ToastUtils.showLong("提现成功")
                            // Deducts the chosen amount for display, e.g. 10.0 - 2.0 shows "8.00".
                            // The event lets other screens refresh user data.
                            tixian=tixian-moneys.get(oldindex).amount
                            binding.tvMoney.text="%.2f".format(tixian)
                            EventBus.getDefault().post(UpUserEventBus())
                        }else{
                            // Routes the failure through onError, which hides the loading
                            // indicator and logs, then shows the server message.
                            onError(t.message)
                            ToastUtils.showLong(t.message)
                        }
                    }
                    override fun onError(errorMsg: String) {
                        hindLoading()
                        Log.i(TAG, "onError: 请求失败"+errorMsg)
                    }
                })
        }else{
            ToastUtils.showLong("操作太快啦请返回页面重试")
        }

    }

    private fun initMoneyList() {
        val layoutManager = LinearLayoutManager(this@ApplyMoneyActivity)
        // Amount options scroll horizontally.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerview.layoutManager = layoutManager
        RxHttpUtils.createApi(ApiService::class.java)
            .listMoney()
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<List<MoneyBean>>>() {
                override fun onSuccess(response: BaseResponse<List<MoneyBean>>) {
                    if (response.isOk()) {
                        moneys=response.result
                        // The adapter receives the balance and initial selected position 0, in
                        // step with oldindex.
                        var ada = MoneyAdatapter(tixian,0,moneys)
                        // Clearing the old selection uses getViewByPosition, which can return null
                        // for an off-screen item, hence the safe calls. The tapped item is then
                        // highlighted.
                        ada.setOnItemClickListener { adapter, view, position ->
                            ada.getViewByPosition(oldindex,R.id.rl_itemcont)?.setBackgroundResource(R.mipmap.bg_txno)
                            ada.getViewByPosition(oldindex,R.id.iv_icon)?.visibility=View.GONE
                            view.findViewById<RelativeLayout>(R.id.rl_itemcont).setBackgroundResource(R.mipmap.bg_txyes)
                            // The icon shows only when the balance is strictly greater than the
                            // amount: with balance 5.0, amount 5.0 hides it and amount 2.0 shows
                            // it. No tap is rejected for exceeding the balance.
                            if(tixian>response.result.get(position).amount){
                                view.findViewById<ImageView>(R.id.iv_icon).visibility=View.VISIBLE
                            }else{
                                view.findViewById<ImageView>(R.id.iv_icon).visibility=View.GONE
                            }
                            // Updated last so the reset above targets the previous selection.
                            oldindex=position
                        }
                        binding.recyclerview.adapter=(ada)
                    } else {
                        onError(response.message)
                        ToastUtils.showLong(response.message)
                    }
                }

                override fun onError(errorMsg: String) {
                    Log.i(TAG, "onError: 请求失败" + errorMsg)
                    // A network failure here leaves moneys empty, so any later submit only shows
                    // the retry toast.
                    noHttpNet()
                }
            })
    }

    private fun wecharLogin() {
        var platform = ShareSDK.getPlatform(Wechat.NAME)
        if (!platform.isClientValid()) {
            //微信不可用
            ToastUtils.showLong("微信不可用，请安装最新版微信哦～")
        }
        // Dropping a previously authorized account forces a fresh authorization, so the bind uses
        // the account the user picks now.
        if (platform.isAuthValid) {
            //移除之前授权的账号
            platform.removeAccount(true)
        }
        // 设置登录监听
        platform.setPlatformActionListener(object : PlatformActionListener {
            // ShareSDK may call back off the main thread, so the UI work and network call are
            // posted with runOnUiThread.
            override fun onComplete(platform: Platform, i: Int, hashMap: java.util.HashMap<String, Any>) {
                Log.d("ShareSDK", "onComplete ---->  登录成功" + platform.db.exportData())
                runOnUiThread {
                bindingWecharOk(platform)
                }

            }

            // Shows a toast on the UI thread and logs the error code and throwable details.
            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                runOnUiThread {
                    ToastUtils.showLong("登录失败" + throwable.message)
                }
                Log.d("ShareSDK", "onError ---->  登录失败" + i)
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.stackTrace)
                Log.d("ShareSDK", "onError ---->  登录失败" + Gson().toJson(throwable))
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.message)
            }

            override fun onCancel(platform: Platform, i: Int) {
                runOnUiThread {
                    ToastUtils.showLong("绑定取消")
                }
                Log.d("ShareSDK", "onCancel ---->  登录取消")
            }
        })
        platform.SSOSetting(false)  //设置false表示使用SSO授权方式
        // Starts authorization and user-info fetch; the result arrives in the listener set above.
        platform.showUser(null)
    }

     private fun bindingWecharOk(platform:Platform) {
        showLoding()
        // exportData is a JSON string; org.json getString throws JSONException if "openid" or
        // "icon" is absent.
        var db=JSONObject(platform.db.exportData())
        RxHttpUtils.createApi(ApiService::class.java)
            .bindWechat(db.getString("openid"),platform.db.userName,db.getString("icon"))
            .compose(Transformer.switchSchedulers())
            .subscribe(object :CommonObserver<BaseResponse<ResultBean>>(){
                override fun onSuccess(t: BaseResponse<ResultBean>) {
                    hindLoading()
                    if(t.isOk()){
                        // Clears the "loginout" preference after a successful bind.
                        SPUtils.getInstance().put("loginout", false)
                        // Setting this text is what later lets goToTiXian proceed and makes the
                        // bind row show the "已绑定" toast.
                        binding.tvBdzt.text="已绑定"
                        binding.tvWecharName.text=platform.db.userName
                        ToastUtils.showLong("绑定成功")
                        // Same refresh event as after a withdrawal, so other screens reload user
                        // data.
                        EventBus.getDefault().post(UpUserEventBus())
                    }else{
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                    }
                }
                // Hides the loading indicator shown before the request, after reporting no
                // network.
                override fun onError(errorMsg: String) {
                    Log.i(TAG, "onError: 请求失败"+errorMsg)
                    noHttpNet()
                    hindLoading()
                }
            })
    }

    /**
     * 跑马灯公告
     */
    private fun initGuangBo() {
        RxHttpUtils.createApi(ApiService::class.java)
            .notice()
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<List<String>>>() {
                override fun onSuccess(t: BaseResponse<List<String>>) {
                    if (t.isOk()) {
                        // A null result returns early, leaving the ticker container's visibility
                        // unchanged.
                        val notices: MutableList<String> = ArrayList()
                        val textList: List<String>? =t.result
                        if(textList==null)return
                        // The notice row is revealed only once there is a list to show.
                        binding.rlGb.visibility= View.VISIBLE
                        for (i in textList.indices) {
                            notices.add(textList.get(i))
                        }
                        // The cast holds because notices was created as an ArrayList.
                        binding.textsview.setTextList(notices as ArrayList<String>)
                        binding.textsview.setText(14f, 5, Color.RED) //设置属性
                        binding.textsview.setTextStillTime(2000) //设置暂停时间
                        binding.textsview.setAnimTime(300) //设置进入和退出的时间间隔
                        // Starts the ticker once its text and timing are set.
                        binding.textsview.startAutoScroll()
                    } else {
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                    }
                }

                override fun onError(errorMsg: String) {
                    Log.i(TAG, "onError: 请求失败" + errorMsg)
                    noHttpNet()
                }
            })
    }


    /**
     * Scrolling follows the activity lifecycle: it restarts on resume and stops in onPause, so the
     * ticker does not run while the screen is hidden.
     */
    override fun onResume() {
        super.onResume()
        //开始滚动
        binding.textsview.startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        //停止滚动
        binding.textsview.stopAutoScroll()
    }
}
