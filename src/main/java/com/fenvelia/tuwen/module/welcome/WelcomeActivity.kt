/*
 * Runs the launch screen: it shows a privacy dialog on first use, then requests permissions,
 * gathers device identifiers, loads the remote config, checks for an update, logs in, fetches
 * daily tasks and shows a splash ad before opening MainActivity. Each step starts the next from
 * its own callback, so the order is fixed: requesetPrien, getIMEI, getOAID, getIDFA, toNext,
 * initConfig, checkUpdata, login, getDayTask, getStartAd and finally goToMainUi. Identifiers and
 * the user agent are shared through SPUtils, and login reads devicesID back from there. A failed
 * request or not-ok response goes to noHttpNet instead of continuing the chain. Ad ids from the
 * config are kept in both AdvertisingBean and SPUtils, and the splash ad reads kp_id from
 * AdvertisingBean.
 */
package com.fenvelia.tuwen.module.welcome

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.baidu.mobstat.StatService
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
import com.bytedance.msdk.adapter.util.Logger
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.TTNetworkRequestInfo
import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdListener
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.google.gson.Gson
import com.mob.MobSDK
import com.tbruyelle.rxpermissions2.RxPermissions
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.data.AdBean
import com.fenvelia.tuwen.data.AdvertisingBean
import com.fenvelia.tuwen.data.Appconfig
import com.fenvelia.tuwen.data.CoinTaskBean
import com.fenvelia.tuwen.data.InviterBean
import com.fenvelia.tuwen.data.UserEntity
import com.fenvelia.tuwen.databinding.ActivityWelcomeBinding
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.http.OKHttpUpdateHttpService
import com.fenvelia.tuwen.module.main.MainActivity
import com.fenvelia.tuwen.module.web.WebActivity
import com.fenvelia.tuwen.utils.AESCBCUtil
import com.fenvelia.tuwen.utils.APKVersionCodeUtils
import com.fenvelia.tuwen.utils.AesUtils
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.SPUtils
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.utils.UmUtils
import com.fenvelia.tuwen.view.dialog.WelcomeDialog
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateEntity
import java.util.regex.Pattern

/**
 * Holds the identifiers gathered during startup in IMEI, OAID and IDFA until toNext writes them
 * out, and the current splash ad in mTTSplashAd.
 */
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    /**
     * Passed as the last argument of loadAd; if no ad has loaded when it lapses, onAdLoadTimeout
     * sends the user to the main screen.
     */
    private val AD_TIME_OUT = 4000
    private val MSG_GO_MAIN = 1

    private var mForceGoMain = false
    /**
     * 开屏广告加载结束标志（失败或超时）
     */
    private var mHasLoaded = false

    private var onPaused = false
    /**
     * Set in onSplashAdLoadSuccess from the ad's network platform id; together with onPaused and
     * baiduSplashAdClicked it decides whether onAdDismiss leaves the screen.
     */
    private var isBaiduSplashAd = false
    private var baiduSplashAdClicked = false
    private var IMEI:String=""
    private var OAID:String=""
    private var IDFA:String=""


    private var mTTSplashAd: TTSplashAd? = null

    private val handle = Handler()
    /**
     * Shared by every TTSplashAd that getStartAd creates; skip ends the screen at once, dismiss
     * can be held back, and a show failure starts a fresh load.
     */
    var mSplashAdListener: TTSplashAdListener = object : TTSplashAdListener {
        override fun onAdClicked() {
            baiduSplashAdClicked = true
            Log.d(TAG, "onAdClicked")
        }

        override fun onAdShow() { //开屏广告展示后，回调该方法
            Log.d(TAG, "onAdShow")

        }

        // Reloading goes through getStartAd, which builds a new TTSplashAd and replaces
        // mTTSplashAd, so the failed instance is dropped.
        override fun onAdShowFail(adError: AdError) {
            Log.d(TAG, "onAdShowFail")
            // 开屏广告显示失败后重新请求广告
            getStartAd()
        }

        override fun onAdSkip() { //开屏广告跳过时，回调该方法
            Log.d(TAG, "onAdSkip")
            goToMainUi()
        }

        override fun onAdDismiss() { //开屏广告结束时，回调该方法
            Log.d(TAG, "onAdDismiss")
            // Leaves for MainActivity unless all three hold: isBaiduSplashAd is set, onPaused is
            // set and the ad was clicked; any one of them false is enough to continue.
            if (!isBaiduSplashAd || !onPaused || !baiduSplashAdClicked) {
                goToMainUi()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var ss="""
        XBoTp409D+GWnYOK1NnnpSQ/ccmgeyQZ329zEXq0K5A7gpcYo5YR5MC10EYp6wJKlMK64I/wA5m9XNxY6LNuw5x70zp3JvvHa9jJbA+/9+9Z0ZhTudDdXMn8+VgiiLDXSnu6iMraTqUGKgnQJmisHpLj3TBkPDPmLu7JdExRXMCdnkQ7KQySafLzdaIi/SwKF84AAmMDLZoggyZXR7C0WOQ7nAkKtYVg/JWv/aPveZQ=
        """.trimIndent()
        // Decrypts the fixed text above with AesUtils and only logs the result; nothing else in
        // this class reads sss.
        var sss=AesUtils.getInstance().decrypt(ss)
        Log.i(TAG, "onCreate: 测试解密后"+sss)
        outWindow()
        // Statistics start on every launch, but setAuthorizedState is only called after the user
        // agrees in dialog.
        StatService.start(this)
    }

    override fun initView() {
        //第一次进app
        dialog()
    }

    fun getHandle(): Handler {
        return handle
    }

    /**
     * 获取全局配置
     */
    private fun initConfig() {
        // On success the ad ids are stored first, then the whole config is saved, and then
        // checkUpdata decides whether login runs now or only after the update dialog is cancelled.
        RxHttpUtils.createApi(ApiService::class.java).getAppconfig().compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<Appconfig>>() {
                override fun onError(errorMsg: String) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet()
                }

                override fun onSuccess(bean: BaseResponse<Appconfig>) {
                    // A not-ok response is routed into onError so noHttpNet runs, then its message
                    // is shown as a toast; ad ids and config are left untouched.
                    if (!bean.isOk) {
                        onError(bean.message)
                        ToastUtils.showLong(bean.message)
                        return
                    }
                    saveAdConfig(bean.result.allAdInfoList)
                    DataLocalUtils.getInstance().saveAppConfig(bean.result)
                    checkUpdata(this@WelcomeActivity, bean.result)
                }
            })

    }

    /**
     * 保存广告配置代码
     * @param allAdInfoList
     */
    private fun saveAdConfig(allAdInfoList: List<AdBean>?) {
        // A null or empty list, or an adType other than 1, 2, 4 or 5, leaves the previously stored
        // id for that slot unchanged; with duplicate types the later entry wins.
        if (allAdInfoList!=null&&allAdInfoList.isNotEmpty()){
            for (bean in allAdInfoList){
                when(bean.adType){
                    1 -> { //开屏广告
                        AdvertisingBean.setKp_id(bean.csjMergeCode)
                        SPUtils.getInstance().put("kp_id",bean.csjMergeCode)
                    }
                    2 -> { //激励广告
                        AdvertisingBean.setJl_id(bean.csjMergeCode)
                        SPUtils.getInstance().put("jl_id",bean.csjMergeCode)
                    }
                    4 -> { //插屏广告
                        AdvertisingBean.setCp_id(bean.csjMergeCode)
                        SPUtils.getInstance().put("cp_id",bean.csjMergeCode)
                    }
                    5 -> { //信息流广告
                        AdvertisingBean.setXxl_id(bean.csjMergeCode)
                        SPUtils.getInstance().put("xxl_id",bean.csjMergeCode)
                    }
                }

            }
        }
    }

    /**
     * 弹出隐私协议弹窗 触发权限弹窗
     */
    private fun dialog() {
        // The flag is only written in agree, so declining closes the activity and the dialog
        // appears again on the next launch.
        if (!SPUtils.getInstance().getBoolean("argee", false)) {
            //第一次进入app
            val dialog = WelcomeDialog(this)
            dialog.setIsAgreeListen(object : WelcomeDialog.IsAgreeListen {
                override fun agree() {
                    //同意后请求权限并初始化统计等SDK
                    SPUtils.getInstance().put("argee", true)
                    dialog.dismiss()
                    requesetPrien()
                    UmUtils.initUm(AppApplication.appContext)
                    StatService.setAuthorizedState(AppApplication.appContext, true)
                    MobSDK.submitPolicyGrantResult(true, null)
                }

                override fun noAgree() {
                    finish()
                }

                // Type 1 opens YSXY_URL in WebActivity and every other value opens YSZC_URL; the
                // dialog is not dismissed, so it is still there on return.
                override fun read(type: Int) {
                    if (type==1){
                        val intent = Intent(this@WelcomeActivity, WebActivity::class.java)
                        intent.putExtra("url", AppApplication.YSXY_URL)
                        startActivity(intent)
                    }else{
                        val intent = Intent(this@WelcomeActivity, WebActivity::class.java)
                        intent.putExtra("url", AppApplication.YSZC_URL)
                        startActivity(intent)
                    }

                }

            })
            dialog.show()
        } else {
            //直接请求权限
            requesetPrien()
        }
    }

    /**
     * 正式请求权限
     */
    internal fun requesetPrien() {
        // The grant result is ignored: getIMEI runs whether the permissions were granted or
        // denied, so later steps never depend on them.
        RxPermissions(this)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .subscribe { granted -> getIMEI() }


    }
    /**
     * 请求开屏广告
     */
    private fun getStartAd(){
        // With ads switched off no ad is loaded and the main screen opens right after the daily
        // tasks are saved.
        if (!AppApplication.IS_AD){
            goToMainUi()
            return
        }
        mTTSplashAd = TTSplashAd(this, AdvertisingBean.kp_id)
        mTTSplashAd?.setTTAdSplashListener(mSplashAdListener)
        // Requests a 1080 by 1920 image slot; the network request info pairs the TT_APPID string
        // resource with kp_id, which saveAdConfig sets from adType 1.
        val adSlot = AdSlot.Builder().setImageAdSize(1080, 1920).build()
        val networkRequestInfo: TTNetworkRequestInfo =
            PangleNetworkRequestInfo(getString(R.string.TT_APPID), AdvertisingBean.kp_id)
        if (mTTSplashAd != null) {
            mTTSplashAd?.loadAd(adSlot, networkRequestInfo,object : TTSplashAdLoadCallback{
                override fun onSplashAdLoadFail(adError: AdError) {
                    Log.d(TAG, adError.message)
                    //加载失败
                    mHasLoaded = true
                    Log.e(TAG, "启动页广告获取失败 : " + adError.code + ", " + adError.message)
                    if (mTTSplashAd != null) {
                        Log.d(
                            TAG,
                            "广告sdk请求详情 " + mTTSplashAd?.adLoadInfoList
                        )
                    }
                    goToMainUi()
                }

                override fun onSplashAdLoadSuccess() {
                    if (mTTSplashAd != null) {
                        // The ad is shown into binding.adlayout; leaving the screen is then up to
                        // the listener's skip, dismiss or show-failure callbacks.
                        mTTSplashAd?.showAd(binding.adlayout)
                        isBaiduSplashAd = mTTSplashAd != null && mTTSplashAd?.getAdNetworkPlatformId() == 6
                        Logger.e(
                            TAG, "adNetworkPlatformId: "
                                    + mTTSplashAd?.getAdNetworkPlatformId() + "   adNetworkRitId："
                                    + mTTSplashAd?.getAdNetworkRitId() + "   preEcpm: "
                                    + mTTSplashAd?.getPreEcpm()
                        )

                        if (mTTSplashAd != null) {
                            Log.d(
                                TAG,
                                "ad load infos: " + mTTSplashAd?.getAdLoadInfoList()
                            )
                        }
                    }
                    Log.e(TAG, "load splash ad success ")
                }

                override fun onAdLoadTimeout() {
                    mHasLoaded = true
                    Log.i(TAG, "开屏广告加载超时.......")
                    if (mTTSplashAd != null) {
                        Log.d(
                            TAG,
                            "ad load infos: " + mTTSplashAd?.getAdLoadInfoList()
                        )
                    }
                    goToMainUi()
                }

            }, AD_TIME_OUT)
        }
    }
    /**
     * 进入主页
     */
    fun goToMainUi(){
        // The skip, dismiss, load-failure and timeout callbacks and the ads-off case all end here;
        // finish removes the welcome screen so back from MainActivity does not return to it.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
    private fun getIMEI() // 获取设备标识
    {
        // From Android 10 only the Android ID is used, with no fallback; below it the order is
        // unique ID, then Android ID, then client id, each tried only when the previous one came
        // back empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IMEI = DeviceID.getAndroidID(this)
            Log.i(TAG, "getHeads: IMEI >= 10$IMEI")
            getOAID()
        } else {
            IMEI = DeviceID.getUniqueID(this)
            Log.i(TAG, "getHeads: IMEI < 10$IMEI")
            if (TextUtils.isEmpty(IMEI)){
                // 以android平台为例，在读取不到IMEI的时候，可以读取getAndroidID代替
                IMEI = DeviceID.getAndroidID(this)
                Log.i(TAG, "getHeads: IMEI getAndroidID" + IMEI)
            }
            if (TextUtils.isEmpty(IMEI)) {
                // 当在安卓平台，读取不到IMEI和getAndroidID的时候，可以使用伪id代替
                IMEI = DeviceID.getClientId()
                Log.i(TAG, "getHeads: IMEI getClientId" + IMEI)
            }
            getOAID()
        }
    }

    fun getOAID() //读取OAID
    {
        // The OAID arrives in a callback; success and error both continue to getIDFA, so OAID
        // stays empty when the lookup fails and the chain does not stall here.
        DeviceID.getOAID(this, object : IGetter {
            override fun onOAIDGetComplete(result: String) {
                // 进行业务操作
                OAID=result
                Log.i(TAG, "getHeads:  OAID 获取成功 " + OAID)
                getIDFA()
            }

            override fun onOAIDGetError(error: Exception) {
                //作出异常处理
                Log.i(TAG, "getHeads:  OAID 获取失败$error")
                getIDFA()
            }
        })
    }

    /**
     * Fills IDFA with the same calls and fallbacks as getIMEI, then calls toNext on either branch.
     */
    private fun getIDFA() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IDFA = DeviceID.getAndroidID(this)
            Log.i(TAG, "getHeads: IDFA >= 10$IDFA")
            toNext()
        } else {
            IDFA = DeviceID.getUniqueID(this)
            Log.i(TAG, "getHeads: IDFA < 10$IDFA")
            if (TextUtils.isEmpty(IDFA)){
                // 以android平台为例，在读取不到IDFA的时候，可以读取getAndroidID代替
                IDFA = DeviceID.getAndroidID(this)
                Log.i(TAG, "getHeads: IDFA getAndroidID" + IDFA)
            }
            if (TextUtils.isEmpty(IDFA)) {
                // 当在安卓平台，读取不到IDFA和getAndroidID的时候，可以使用伪id代替
                IDFA = DeviceID.getClientId()
                Log.i(TAG, "getHeads: IDFA getClientId" + IDFA)
            }
            toNext()
        }
    }

    private fun toNext() {
        // devicesID must be written before getUerAgent runs, because the user agent reads it back
        // from SPUtils rather than from IMEI; devicesID and IMEI store the same value.
        SPUtils.getInstance().put("devicesID", IMEI)
        SPUtils.getInstance().put("IMEI", IMEI)
        SPUtils.getInstance().put("IDFA", IDFA)
        SPUtils.getInstance().put("OAID", OAID)
        SPUtils.getInstance().put("user-agent",getUerAgent())
        initConfig()
    }
    /**
     * Joins fields with commas and repeats the channel; for channel c1, version name 1.0, SDK 30
     * and devicesID abc the result is zkdzb_c1,V1.0,Android30,Android,c1,abc. An unset devicesID
     * leaves the last field empty.
     */
    fun getUerAgent(): String {
        //zkdzb_标识+[渠道号]+,V+[应用版本号]+,Android+[系统版本]+,[系统类型]+,[渠道号]+,[本地devicesID]
        return "zkdzb_" + APKVersionCodeUtils.getChannel(
            this@WelcomeActivity
        ) + ",V" + APKVersionCodeUtils.getVerName(this@WelcomeActivity) + ",Android" + Build.VERSION.SDK_INT + ",Android," + APKVersionCodeUtils.getChannel(
            this@WelcomeActivity
        ) + "," + SPUtils.getInstance().getString("devicesID", "")
    }

    /**
     * 检查更新
     */
    private fun checkUpdata(context: Context, appconfig: Appconfig) {

        // Compares the installed versionCode with needUpdateVersion; for example 5 against 6 shows
        // the update dialog, while 6 against 6 goes straight to login.
        if (context.packageManager.getPackageInfo(context.packageName, 0).versionCode < appconfig.needUpdateVersion){
            val isForce: Int? = appconfig.forceUpdate
            val update = UpdateEntity()
            update.setHasUpdate(true)
            // Only forceUpdate equal to 1 makes the update forced; null or any other value lets
            // the user cancel.
            update.setForce(isForce != null && isForce==1)
            update.versionName = appconfig.updateDesc
            update.versionCode = appconfig.needUpdateVersion
            update.updateContent = appconfig.appDes
            update.isAutoInstall = true
            update.downloadUrl = appconfig.appDownUrl
            update.isShowNotification = true

            // From this branch login is only reached through setOnCanle, so if the user does not
            // cancel, the chain does not continue to login from here.
            XUpdate.newBuild(context)
                .setOnCanle {
                    login()
                }
                .supportBackgroundUpdate(false)
                .updateHttpService(OKHttpUpdateHttpService())
                .build()
                .update(update)
        }else{
            //当前是最新版本 直接登陆
            login()
        }

    }
    /**
     * 登陆
     */
    private fun login() {
        val time =System.currentTimeMillis()
        var devicesId =SPUtils.getInstance().getString("devicesID", "")
        // The login parameter is the current time in milliseconds followed directly by devicesID,
        // so 1000 and abc give 1000abc, which AESCBCUtil.encrypt turns into the value sent.
        val autoLoginParam =time.toString() +devicesId
        val userLoginParam = AESCBCUtil.encrypt(autoLoginParam)
        var inviterId = getClipboardContent(this@WelcomeActivity)
        // When the clipboard holds no usable inviter, 0 is sent instead.
        if (inviterId == null) {
            inviterId = 0L
        }
        Log.i(TAG, "当前邀请人$inviterId")
        RxHttpUtils.createApi(ApiService::class.java).userLogin(userLoginParam, inviterId)
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<UserEntity>>() {
                override fun onError(errorMsg: String) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet()
                }
                override fun onSuccess(bean: BaseResponse<UserEntity>) {

                    if (!bean.isOk) {
                        onError(bean.message)
                        ToastUtils.showLong(bean.message)
                        return
                    }
                    // userId is stored as a string; getDayTask only runs once both values are
                    // saved.
                    SPUtils.getInstance().put("token", bean.result.token)
                    SPUtils.getInstance().put("userId", "${bean.result.userId}")
                    getDayTask()
                }
            })
    }
    /**
     * 获取每日任务
     */
    private fun getDayTask() {
        RxHttpUtils.createApi(ApiService::class.java).coinTask().compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<MutableList<CoinTaskBean>>>() {
                override fun onError(errorMsg: String) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet()
                }

                override fun onSuccess(bean: BaseResponse<MutableList<CoinTaskBean>>) {
                    if (!bean.isOk) {
                        onError(bean.message)
                        ToastUtils.showLong(bean.message)
                        return
                    }
                    // Tasks are saved before getStartAd, so the splash ad is only requested once
                    // config, login and tasks have all succeeded.
                    DataLocalUtils.getInstance().saveCointasks(bean.result)
                    getStartAd()
                }
            })
    }
    /**
     * 获取剪切板信息
     */
    fun getJianQie(context: Context): String? {
        // Returns the text of the first clip item, coerced to text, or null when the clipboard is
        // empty or that item yields no text.
        val clipboardManager =
            context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboardManager.primaryClip
        if (clipData != null && clipData.itemCount > 0
        ) {
            val clipboardText = clipData.getItemAt(0)?.coerceToText(context)
            if (clipboardText != null) {
                return clipboardText.toString()
            }
        }
        return null
    }
    /**
     * 获取剪切板内容
     */
    fun getClipboardContent(context: Context): Long? {
        val content = getJianQie(context)
        if (content == null) {
            Log.e(TAG, "当前剪切板内容:空 ")
            return null
        }
        // The pattern removes every whitespace character, even inside JSON string values, and the
        // replace drops a trailing comma before the closing brace; for example {"app": "zhikan",
        // "inviterId": "42",} becomes {"app":"zhikan","inviterId":"42"} and yields 42.
        val p = Pattern.compile("\\s*|\t|\r|\n")
        val m = p.matcher(content)
        Log.i(TAG, "当前剪切板内容前: " + m.replaceAll(""))
        val cpcontent = m.replaceAll("").trim().replace(",}", "}")
        Log.i(TAG, "当前剪切板内容: $cpcontent")
        // Any parse failure, such as clipboard text that is not JSON, is caught and returns null;
        // a digit string beyond Long range also throws in toLong and lands here.
        try {
            var bean = Gson().fromJson(cpcontent, InviterBean::class.java)
            if (bean!=null) {
                // Only app equal to zhikan together with an all-digit inviterId counts; anything
                // else returns null.
                if (bean.app!=null &&bean.app.equals("zhikan") && bean.inviterId!=null&& isNumeric(bean.inviterId)){
                    return bean.inviterId.toLong()
                }
            }else{
                return null
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "剪切板内容获取错误 $e")
            return null
        }
    }
    /**
     * 判断是不是数字
     */
    fun isNumeric(str: String?): Boolean {
        // Null and empty are rejected first because [0-9]* also matches an empty string; signs,
        // spaces and decimal points fail, so -5 and 1.0 are not numeric.
        if (str == null || str.equals("")) return false
        val pattern = Pattern.compile("[0-9]*")
        val isNum = pattern.matcher(str)
        return isNum.matches()
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_welcome
    }
}
