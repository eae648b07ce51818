/*
 * Drives a user screen that shows activity points, coins and withdrawable amount, an energy-ball
 * view of point tasks and a non-scrolling list of daily coin tasks, all loaded from ApiService
 * through RxHttpUtils with schedulers switched by Transformer. Each request follows one shape: on
 * an ok response the binding is updated, otherwise the observer's own onError gets the message and
 * a toast is shown. Collecting energy, watching a rewarded ad and exchanging points change server
 * state, after which getUserInfo, getNengLiang and getDayTask are re-run to refresh the screen.
 * The ad flow runs gotoLookAD, then toJili, then jiangLi when the ad closes, with jili_key shared
 * to match a reward to the ad that earned it.
 */
package com.fenvelia.tuwen.module.main

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.bumptech.glide.Glide
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.DayTaskAdatapter
import com.fenvelia.tuwen.advertising.AdvertisingOfJlUtils
import com.fenvelia.tuwen.advertising.JlListenr
import com.fenvelia.tuwen.base.BaseFragment
import com.fenvelia.tuwen.data.CoinTaskBean
import com.fenvelia.tuwen.data.PointTaskBean
import com.fenvelia.tuwen.data.ResultBean
import com.fenvelia.tuwen.data.SubmitPointBean
import com.fenvelia.tuwen.data.TaskkeyBean
import com.fenvelia.tuwen.data.UserInfoBean
import com.fenvelia.tuwen.databinding.FragmentUserBinding
import com.fenvelia.tuwen.eventbus.MainUiEventBus
import com.fenvelia.tuwen.eventbus.UpUserEventBus
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.module.apply.ApplyMoneyActivity
import com.fenvelia.tuwen.module.setting.SettingActivity
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.SPUtils
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.EnergyTree
import com.fenvelia.tuwen.view.dialog.GongLueDialog
import com.fenvelia.tuwen.view.dialog.RedEnvelopeDialog
import com.fenvelia.tuwen.view.dialog.RewardDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人
 */
class UserFragment : BaseFragment<FragmentUserBinding>() {
    /**
     * Last daily task list from getDayTask; jiangLi reads its first element to choose a reward
     * dialog, and it stays empty until that request succeeds.
     */
    var coinTaskDatas:List<CoinTaskBean>  = mutableListOf()
    /**
     * Key of the rewarded ad in progress, set in toJili and cleared in jiangLi once its reward
     * dialog is shown; empty means none pending.
     */
    var jili_key: String = ""
    /**
     * Point tasks with statusCode 2, rebuilt on each getNengLiang success; single collects remove
     * from it and the collect-all button reads it.
     */
    var nenglianglist: MutableList<PointTaskBean> = mutableListOf()
    /**
     * Queue for shoujiAll; it is assigned the same list object as nenglianglist, so removals in
     * shoujiIndex also shrink nenglianglist.
     */
    var allList: MutableList<PointTaskBean> = mutableListOf()

    /**
     * Wires click handlers, then starts three independent loads whose responses may arrive in any
     * order, since each updates its own views.
     */
    override fun initView(view: View) {
        // Registering here means a sticky UpUserEventBus posted earlier is delivered at once to
        // updataAll, which repeats the three loads below.
        EventBus.getDefault().register(this)
        binding.llLjtx.setOnClickListener {
            startActivity(Intent(activity, ApplyMoneyActivity::class.java))
        }

        binding.customView.setOnBallItemListener(object : EnergyTree.OnBallItemListener {
            override fun onItemClick(ballModel: PointTaskBean?, clickedView: View) {
                onClickNengLiang(ballModel, clickedView)
            }
        })

        binding.usericon.setOnClickListener {
            startActivity(Intent(context,SettingActivity::class.java))
        }
        getUserInfo()
        getNengLiang()
        getDayTask()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register in initView so EventBus stops delivering to this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 点击能量
     */
    private fun onClickNengLiang(pointBean: PointTaskBean?, clickedView: View) {
        // A ball whose code is "-1" opens GongLueDialog and sends no request.
        if (pointBean?.code == "-1"){
            GongLueDialog(context).show()
            return
        }
        // statusCode 2 is the same test getNengLiang uses to fill nenglianglist; only such balls
        // go to submitPoint.
        if (pointBean != null && pointBean.statusCode == 2){
            RxHttpUtils.createApi(ApiService::class.java).submitPoint(pointBean.code).compose(
                Transformer.switchSchedulers()
            ).subscribe(object : CommonObserver<BaseResponse<SubmitPointBean>>() {
                override fun onError(errorMsg: String?) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet(errorMsg)
                }

                override fun onSuccess(t: BaseResponse<SubmitPointBean>) {
                    if (t.isOk) {
                        // The tapped bean is one of the objects getNengLiang put in both the view
                        // and nenglianglist, so remove finds it.
                        binding.customView.collectAnimator(clickedView, true)
                        nenglianglist.remove(pointBean)

                        // When the last collectable ball is taken, the collect-all handler is
                        // replaced by one that only toasts and its background switches to the no
                        // state, without waiting for getNengLiang.
                        if (nenglianglist.size == 0) {
                            binding.tvLjlq.setOnClickListener {
                                ToastUtils.showLong("暂无领取")
                            }
                            binding.tvLjlq.setBackgroundResource(R.mipmap.bg_ljsq_no)
                        }
                        // Refreshes totals only; the energy view is not reloaded here.
                        getUserInfo()
                    } else {
                        // Routes the failure message through this observer's onError, so it is
                        // logged and passed to noHttpNet as well as toasted; the other requests do
                        // the same.
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                    }
                }
            });
        }else{
            // Other balls act by name: the red-envelope one opens a dialog leading to gotoLookAD,
            // three others post a MainUiEventBus with a string code; unlisted names and a null
            // ball do nothing.
            when(pointBean?.name){
                "领红包"->{
                    RedEnvelopeDialog(context){
                        gotoLookAD()
                    }.show()
                }
                "看视频"->{
                    EventBus.getDefault().post(
                        MainUiEventBus("6"))

                }
                "看头条"->{
                    EventBus.getDefault().post(
                        MainUiEventBus("5"))

                }
                "美化照片"->{
                    EventBus.getDefault().post(
                        MainUiEventBus("7"))

                }
            }
        }
    }

    /**
     * 获取每日任务
     */
    private fun getDayTask() {
        // On success the tasks are cached through DataLocalUtils and a new adapter is built each
        // time.
        RxHttpUtils.createApi(ApiService::class.java).coinTask()
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<List<CoinTaskBean>>>() {
                override fun onError(errorMsg: String?) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet(errorMsg)
                }

                override fun onSuccess(bean: BaseResponse<List<CoinTaskBean>>) {
                    if (bean.isOk) {
                        DataLocalUtils.getInstance().saveCointasks(bean.result)
                        binding.recyerview.apply {
                            // Vertical scrolling is refused, so the list never scrolls by itself.
                            layoutManager = object : LinearLayoutManager(this@UserFragment.context) {
                                // 禁止滑动
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                            coinTaskDatas = bean.result
                            var adapter = DayTaskAdatapter(this@UserFragment.context, coinTaskDatas)
                            // The adapter's red-envelope callback opens the same dialog as the
                            // energy ball, which leads to gotoLookAD.
                            adapter.hb_onclicklistener = {
                                RedEnvelopeDialog(this@UserFragment.context){
                                    gotoLookAD()
                                }.show()
                            }
                            binding.recyerview.adapter = adapter
                        }
                    } else {
                        onError(bean.message)
                        ToastUtils.showLong(bean.message)
                    }
                }
            });
    }

    /**
     * 领取任务 key
     */
   private fun gotoLookAD(){
         // Fetches a task key before any ad is shown; the key travels to toJili and later back to
         // submitTaskKey in jiangLi.
         RxHttpUtils.createApi(ApiService::class.java).loadTaskKey()
           .compose(Transformer.switchSchedulers())
           .subscribe(object : CommonObserver<BaseResponse<TaskkeyBean>>() {
               override fun onError(errorMsg: String?) {
                   Log.i(TAG, "onError: 请求失败$errorMsg")
                   noHttpNet(errorMsg)
               }

               override fun onSuccess(t: BaseResponse<TaskkeyBean>) {
                   if (t.isOk) {
                       val key = t.result.key
                       toJili(key)
                   } else {
                       onError(t.message)
                       ToastUtils.showLong(t.message)
                   }
               }
           });
    }

    /**
     * 启动激励广告
     */
    private fun toJili(key: String) {
        // Recording the key lets jiangLi tell whether its response still belongs to the latest ad.
        jili_key = key
        showLoding()
        // hindLoading runs on show, complete and close, but only closing the ad calls jiangLi, so
        // the reward is submitted after the user leaves the ad.
        AdvertisingOfJlUtils.getInstance(object : JlListenr {
            override fun onRewardedAdShow() {
                hindLoading()
            }

            override fun onVideoComplete() {
                hindLoading()
            }

            override fun onRewardedAdClosed() {

                hindLoading()
                jiangLi(key)
            }
        }).loadAndShow(context)
    }

    /**
     * Calls hindLoading whenever the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        hindLoading()
    }

    /**
     * 任务完成领取奖励
     */
    private fun jiangLi(key: String) {
        // Submits the key with TaskkeyBean.CODE_HONGBAO as the task code.
        RxHttpUtils.createApi(ApiService::class.java).submitTaskKey(key, TaskkeyBean.CODE_HONGBAO.toString())
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<ResultBean>>() {
                override fun onError(errorMsg: String?) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet(errorMsg)
                }

                override fun onSuccess(t: BaseResponse<ResultBean>?) {
                    if (t!!.isOk) {
                        // The dialog appears only if no newer ad has replaced jili_key meanwhile;
                        // the refreshes below run either way.
                        if (jili_key == key) {
                            // finishNum here predates this reward, since getDayTask refreshes
                            // after. With taskNum 5 and finishNum 4 the dialog gets no follow-up;
                            // with finishNum 2 its callback calls gotoLookAD for another ad. An
                            // empty list takes the follow-up branch.
                            if (coinTaskDatas.isNotEmpty() && coinTaskDatas.get(0).finishNum == coinTaskDatas.get(0).taskNum-1){
                                RewardDialog(context, t.result.coinNum).show()
                            }else{
                                RewardDialog(context, t.result.coinNum){
                                    gotoLookAD()
                                }.show()
                            }
                            // Clearing the key means a second response for the same key shows no
                            // dialog.
                            jili_key = ""

                        }
                        getUserInfo()
                        getNengLiang()
                        getDayTask()
                    } else {
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                    }
                }
            });
    }


    /**
     * 获取能量任务
     */
    private fun getNengLiang() {
        RxHttpUtils.createApi(ApiService::class.java).pointTask()
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<List<PointTaskBean>>>() {
                override fun onError(errorMsg: String?) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet(errorMsg)
                }

                override fun onSuccess(bean: BaseResponse<List<PointTaskBean>>) {
                    if (bean.isOk) {
                        // Rebuilt from scratch each time; statuses 2, 1, 2 give two collectable
                        // entries.
                        nenglianglist.clear()
                        for (resultBean in bean.result) {
                            if (resultBean.statusCode == 2) {
                                nenglianglist.add(resultBean)
                            }
                        }
                        // The handler is replaced on every load and reads nenglianglist when
                        // clicked, not when set.
                        binding.tvLjlq.setOnClickListener {
                            if (nenglianglist.size>0){
                                shoujiAll(nenglianglist)
                            }else{
                                ToastUtils.showShort("当前无可收取，快去完成任务吧～")
                            }
                        }
                        if (nenglianglist.size > 0) {
                            binding.tvLjlq.setBackgroundResource(R.mipmap.bg_ljsq_yes)

                        } else {
                            binding.tvLjlq.setBackgroundResource(R.mipmap.bg_ljsq_no)

                        }
                        //刷新能量UI
                        binding.customView.apply {
                            // The view gets the whole list, including balls not yet collectable,
                            // which onClickNengLiang then handles by name.
                            setModelList(bean.result)
                        }
                    } else {
                        onError(bean.message)
                        ToastUtils.showLong(bean.message)
                    }
                }
            });
    }

    /**
     * 收集全部能量 一个一个领取
     * @param list MutableList<PointTaskBean>
     */
    private fun shoujiAll(list: MutableList<PointTaskBean>) {
        // After the first request starts, showLoding is called; shoujiIndex then calls itself from
        // each success until the shared list is empty.
        allList = list
        if (allList.isNotEmpty()){
            shoujiIndex(allList.first())
            showLoding()
        }
    }

    /**
     * Collects one ball per request, chaining the next request from each success, so the chain has
     * one submitPoint in flight at a time.
     */
    private fun shoujiIndex(pointBean: PointTaskBean) {
        Log.i(TAG, "shoujiIndex: 收集单个能量" + pointBean)
        // Remove the item before the request so the next step can take allList.first(). On a
        // failed request the chain stops and the balls are reloaded, which lists the failed one
        // again and drops those already collected.
        allList.remove(pointBean)
        RxHttpUtils.createApi(ApiService::class.java).submitPoint(pointBean.code)
            .compose(Transformer.switchSchedulers()).subscribe(object :
                CommonObserver<BaseResponse<SubmitPointBean>>() {
                // A network failure ends the chain and reloads totals and balls instead of calling
                // noHttpNet.
                override fun onError(errorMsg: String?) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    hindLoading()
                    getUserInfo()
                    getNengLiang()
                }

                override fun onSuccess(t: BaseResponse<SubmitPointBean>) {
                    if (t.isOk) {

                        // Three collectable balls give three chained requests; after the third the
                        // list is empty, so loading is hidden, data reloaded and one success toast
                        // shown.
                        if (allList.isNotEmpty()) {
                            shoujiIndex(allList.first())
                        } else {
                            hindLoading()
                            getUserInfo()
                            getNengLiang()
                            ToastUtils.showShort("收集成功")
                        }
                    } else {
                        // This calls the onError override above, which already hides loading and
                        // reloads totals and balls.
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                        hindLoading()
                    }
                }
            });
    }

    /**
     * 获取个人信息
     */
    private fun getUserInfo() {
        // Resets the avatar to the default icon first; Glide replaces it only when wxOpenid is
        // non-empty.
        binding.usericon.setImageResource(R.mipmap.icon_user)
        RxHttpUtils.createApi(ApiService::class.java).userInfo()
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<UserInfoBean>>() {
                override fun onError(errorMsg: String?) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet(errorMsg)
                }

                override fun onSuccess(bean: BaseResponse<UserInfoBean>?) {
                    if (bean!!.isOk) {
                        binding.tvHuoyuedu.text = "${bean.result?.activePoint}"
                        // Ten activity points unlock exchange: 9 shows bg_ljsq_no and a click
                        // toasts, 10 shows bg_ljsq_yes and a click calls duijinbi. The click reads
                        // the bean from this response, since the listener is replaced on each
                        // load.
                        if (bean.result!!.activePoint >= 10) {
                            binding.duijinbi.setBackgroundResource(R.mipmap.bg_ljsq_yes)
                        } else {
                            binding.duijinbi.setBackgroundResource(R.mipmap.bg_ljsq_no)

                        }
                        binding.duijinbi.setOnClickListener {
                            if (bean?.result?.activePoint!! >= 10) {
                                duijinbi()
                            } else {
                                ToastUtils.showLong("活跃度达到10才可兑换哦")
                            }
                        }
                        binding.tvKetixian.setText("可提现:${bean.result?.withdrawAmount}")
                        binding.tvJinbi.text="金币:${bean.result?.coinNum}"
                        if (!bean.result?.wxOpenid.isNullOrEmpty()) {
                            // Glide is started only when activity is non-null.
                            activity.let {
                                if (it != null) {
                                    Glide.with(it).load(bean.result?.avatar)
                                        .into(binding.usericon)
                                }
                            }
                        }
                        // Stores withdrawAmount under "tixian" and caches the user through
                        // DataLocalUtils; the withdraw row is made visible only here.
                        SPUtils.getInstance().put("tixian", bean.result?.withdrawAmount!!)
                        DataLocalUtils.getInstance().saveUser(bean.result)
                        binding.llLjtx.visibility = View.VISIBLE
                    } else {
                        onError(bean.message)
                        ToastUtils.showLong(bean.message)
                    }
                }
            });
    }

    /**
     * 兑换金币
     */
    private fun duijinbi() {
        // Errors here only hide loading and log, without noHttpNet, and success hides loading
        // before checking isOk.
        showLoding()
        RxHttpUtils.createApi(ApiService::class.java).payjinbi()
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<ResultBean>>() {
                override fun onError(errorMsg: String?) {
                    hindLoading()
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                }

                override fun onSuccess(t: BaseResponse<ResultBean>) {
                    hindLoading()
                    if (t.isOk) {
                        ToastUtils.showLong("兑换成功～")
                        getUserInfo()
                    } else {
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                    }
                }
            });

    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_user
    }


    /**
     * MAIN threadMode runs this on the main thread, and sticky means an earlier UpUserEventBus
     * also arrives on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updataAll(upUserEventBus: UpUserEventBus) {
        getUserInfo()
        getNengLiang()
        getDayTask()
    }

}
