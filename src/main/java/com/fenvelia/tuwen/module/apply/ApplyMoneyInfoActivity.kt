/*
 * Shows one withdrawal record passed in through the launching intent: the amount, the account,
 * invite progress and a list of users, plus a button that shares an invite link to WeChat through
 * ShareSDK. initView reads the MoneyRecord from the "data" extra and closes the screen when it is
 * absent, so the rest of setup can treat it as non-null. The tabs switch the list between the
 * record's inviteList and activeList, and fenxiang builds its share parameters from the locally
 * stored app config and user.
 */
package com.fenvelia.tuwen.module.apply

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.UserAdatapter
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.data.Appconfig
import com.fenvelia.tuwen.data.MoneyRecord
import com.fenvelia.tuwen.databinding.ActivityApplyMoneyInfoBinding
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.dialog.TxgzDialog
import androidx.recyclerview.widget.LinearLayoutManager

class ApplyMoneyInfoActivity : BaseActivity<ActivityApplyMoneyInfoBinding>() {

    override fun getLayoutID(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true)
            .statusBarColor(R.color.white).init()
        return R.layout.activity_apply_money_info
    }

    override fun initView() {
        binding.tvYqhy.setOnClickListener { fenxiang() }
        binding.ivFinsh.setOnClickListener { finish() }
        val txt = "<u>提现规则</u>"
        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form; on either path the rules label shows as underlined text.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(txt)
        }
        binding.tvTxjl.text = spanned

        binding.tvTxjl.setOnClickListener { TxgzDialog(this).show() }

        // A missing extra comes through as null through the nullable cast; the screen then toasts,
        // finishes and returns, so no later line touches data.
        val data = intent?.getSerializableExtra("data") as MoneyRecord?
        if (data == null) {
            ToastUtils.showLong("数据错误请重试")
            finish()
            return
        }
        binding.tvMoney.text = "¥" + data.amount
        binding.tvZhanghu.text = "" + data.account
        // The label and the bar use the same numbers: with activeNum 3 and inviteNum 10 the label
        // reads (3/10) and the bar fills 3 of 10.
        binding.tvJindu.text = "(${data.activeNum}/${data.inviteNum})"
        binding.progressbar.max = data.inviteNum
        binding.progressbar.progress = data.activeNum

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = UserAdatapter(this,data.inviteList)

        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Tabs are told apart by their label text: only the tab titled 邀请好友 shows
                // inviteList, and any other tab shows activeList. Each selection builds a new
                // adapter.
                if (tab?.text.toString()=="邀请好友"){
                    binding.recyclerview.adapter = UserAdatapter(this@ApplyMoneyInfoActivity,data.inviteList)
                }else{
                    binding.recyclerview.adapter = UserAdatapter(this@ApplyMoneyInfoActivity,data.activeList)
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }



    //分享
    fun fenxiang() {
        val appconfig: Appconfig? = DataLocalUtils.getInstance().appconfig
        val shareParams = Platform.ShareParams()
        shareParams.setTitle(appconfig?.inviteTitle)
        shareParams.setText(appconfig?.inviteDesc)
        shareParams.setImageUrl(appconfig?.inviteIcon) //网络图片
        // The link is the configured invite URL with the current user's id as inviterId and a
        // fixed version parameter appended.
        shareParams.setUrl(appconfig?.inviteUrl + "?inviterId=" + DataLocalUtils.getInstance().user?.id+"&version=1.0.0")
        shareParams.setShareType(4) // 分享类型
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        // The listener is attached before share is called. Each callback posts its toast through
        // runOnUiThread, so the toast runs on the main thread whichever thread the callback comes
        // from.
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                i: Int,
                hashMap: HashMap<String, Any>?
            ) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");
                runOnUiThread { ToastUtils.showLong("分享成功") }
            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.stackTrace);
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.message);
                runOnUiThread { ToastUtils.showLong("分享失败") }
            }

            override fun onCancel(platform: Platform?, i: Int) {
                Log.d("ShareSDK", "onCancel ---->  分享取消");
                runOnUiThread { ToastUtils.showLong("分享取消") }
            }
        } // 执行图文分享
        platform.share(shareParams)
    }
}
