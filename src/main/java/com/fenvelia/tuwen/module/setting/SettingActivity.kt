/*
 * Settings screen whose handlers open the two web pages and the feedback screen, and switch the
 * account between deletion and WeChat binding. The "loginout" flag in SPUtils picks the branch.
 * When it is false, a confirm dialog leads to delUser with LogoutObserver, which sets the flag to
 * true. When it is true, ShareSDK WeChat authorization runs, and its success calls bindWechat and
 * sets the flag back to false. Both requests show loading first and hide it in their callbacks.
 */
package com.fenvelia.tuwen.module.setting

import android.content.Intent
import android.util.Log
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.google.gson.Gson
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.data.ResultBean
import com.fenvelia.tuwen.databinding.ActivitySettingBinding
import com.fenvelia.tuwen.eventbus.UpUserEventBus
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.module.web.WebActivity
import com.fenvelia.tuwen.utils.SPUtils
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.dialog.ShowPremissionDialog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun initView() {
        // The flag is read again each time the screen is created, so the label matches the last
        // logout or bind; when the flag is false the layout's own text is kept.
        val loginout= SPUtils.getInstance().getBoolean("loginout",false)
        if (loginout) binding.tvLoginout.setText("立即登陆")
    }


    fun back(view: View) {
        finish()
    }
    fun yhxy(view:View){
        val intent = Intent(this, WebActivity::class.java)
        // WebActivity compares this extra with YSXY_URL to choose its title, so the same constant
        // must be passed.
        intent.putExtra("url", AppApplication.YSXY_URL)
        startActivity(intent)
    }
    fun yszc(view:View){
        val intent = Intent(this, WebActivity::class.java)
        // Matched against YSZC_URL in WebActivity to choose the second fixed title.
        intent.putExtra("url", AppApplication.YSZC_URL)
        startActivity(intent)
    }

    fun yjfk(view:View){
        startActivity(Intent(this,FeedbackActivity::class.java))
    }
    fun zxdl(view:View) {
        // While logged out, the same button starts WeChat authorization instead of asking to
        // delete the account.
        if (SPUtils.getInstance().getBoolean("loginout", false)) return wecharLogin()
        ShowPremissionDialog(this,"注销登陆","确定注销帐号了么？","确定","取消",object :
            ShowPremissionDialog.DiaLogLister {
            override fun yes() {
                // Loading is shown before the request; LogoutObserver hides it in both its success
                // and error paths.
                showLoding()
                RxHttpUtils.createApi(ApiService::class.java).delUser()
                    .compose(Transformer.switchSchedulers())
                    .subscribe(LogoutObserver(this@SettingActivity))
            }

            // Cancelling sends no request and leaves the flag unchanged.
            override fun no() {

            }
        }).show()

    }
    /**
     * 授权登陆
     */
    private fun  wecharLogin(){
        //获取微信用户
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        if(!platform.isClientValid()){
            ToastUtils.showLong("微信不可用，请安装最新版微信哦～")
        }
        // Any existing authorization is removed first, so the listener below gets data from a new
        // authorization.
        val isAuth = platform.isAuthValid()
        if(isAuth){
            platform.removeAccount(true);
        }
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap:HashMap<String, Any>) {
                Log.d("ShareSDK", "onComplete ---->  登录成功" + platform.getDb().exportData())
                // Platform callbacks are not assumed to run on the main thread, so the UI work is
                // posted with runOnUiThread.
                runOnUiThread {
                    bindingWecharOk(platform)

                }

            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                runOnUiThread {
                    ToastUtils.showLong("登录失败" + throwable.message)
                }
                Log.d("ShareSDK", "onError ---->  登录失败" + action)
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.stackTrace)
                Log.d("ShareSDK", "onError ---->  登录失败" + Gson().toJson(throwable))
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.message)
            }

            override fun onCancel(platform: Platform, action: Int) {
                runOnUiThread {
                    ToastUtils.showLong("绑定取消")
                }
                Log.d("ShareSDK", "onCancel ---->  登录取消")
            }
        }
        platform.SSOSetting(false)
        // Starts the user request whose outcome goes to the listener set above, so the listener
        // must be assigned before this call.
        platform.showUser(null)

    }
    private fun bindingWecharOk(platform: Platform) {
        showLoding()
        // The exported platform data is parsed as JSON; getString throws if "openid" or "icon" is
        // missing.
        val obj = JSONObject(platform.db.exportData())
        RxHttpUtils.createApi(ApiService::class.java)
            .bindWechat(obj.getString("openid"), platform.db.userName, obj.getString("icon"))
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<ResultBean>>() {
                override fun onError(errorMsg: String) {
                    Log.i(tag, "onError: 请求失败" + errorMsg)
                    noHttpNet()
                    hindLoading()
                }

                override fun onSuccess(t: BaseResponse<ResultBean>) {
                    hindLoading()
                    // A reply marked as not ok follows the same path as in LogoutObserver: error
                    // handling first, then the server message.
                    if (!t.isOk) {
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                        return
                    }
                    // Setting the flag to false makes the next tap on the button show the delete
                    // dialog again.
                    SPUtils.getInstance().put("loginout", false)
                    ToastUtils.showLong("登陆成功")
                    binding.tvLoginout.setText("注销登陆")
                    // The same event LogoutObserver posts, sent here after a successful bind.
                    EventBus.getDefault().post(UpUserEventBus())

                    hindLoading()


                }
            })
    }

    override fun getLayoutID(): Int {
       return R.layout.activity_setting
    }

}
