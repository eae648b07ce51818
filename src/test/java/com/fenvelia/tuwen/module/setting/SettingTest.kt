/*
 * Tests for SettingActivity, opened from the home screen's ivSetting, under Robolectric. They
 * cover the agreement pages in WebActivity, the feedback form, and logging out and back in against
 * the test server, with login state kept in SPUtils "token" and "loginout". clickText presses the
 * first view showing a given text, and next takes the activity the settings screen started, checks
 * its class and builds it from the same intent. The WeChat login path grants an account on
 * ShareSDK's Wechat platform and resets it in a finally block.
 */
package com.fenvelia.tuwen.module.setting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.allen.library.RxHttpUtils
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.TestServer
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.module.home.Home
import com.fenvelia.tuwen.module.home.toastText
import com.fenvelia.tuwen.module.main.Account
import com.fenvelia.tuwen.module.web.WebActivity
import com.fenvelia.tuwen.utils.AESCBCUtil
import com.fenvelia.tuwen.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private fun settings() = Home().open(SettingActivity::class.java) { it.ivSetting }.get()

    private fun Activity.clickText(text: String) {
        val found = ArrayList<View>()
        // Android's FIND_VIEWS_WITH_TEXT matches views whose text contains the given string,
        // ignoring case; first() throws when nothing matches.
        window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first().performClick()
    }

    private fun <A : Activity> Activity.next(type: Class<A>): A {
        // nextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next start; component!! throws on an implicit intent.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun agreementOpensInTheWebPageWithItsTitle() {
        val settings = settings()
        settings.clickText("服务协议")
        val web = settings.next(WebActivity::class.java)
        assertEquals("服务协议", web.binding.tvTitle.text.toString())
        // Only the root's direct children are searched, and single() fails unless exactly one of
        // them is a WebView.
        val page = (web.binding.root as android.view.ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<WebView>().single() }
        assertEquals(AppApplication.YSXY_URL, shadowOf(page).lastLoadedUrl)
        settings.clickText("隐私政策")
        assertEquals("隐私政策", settings.next(WebActivity::class.java).binding.tvTitle.text.toString())
    }

    @Test
    fun feedbackNeedsBothFieldsThenThanksAndCloses() {
        val settings = settings()
        settings.clickText("意见反馈")
        val feedback = settings.next(FeedbackActivity::class.java)
        feedback.binding.etCont.setText("字太小")
        feedback.binding.tvFeedback.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With etQq empty the form is refused with a toast, and suue stays hidden.
        assertEquals("请您填写完整信息", toastText())
        assertEquals(View.GONE, feedback.binding.suue.visibility)
        feedback.binding.etQq.setText("12345")
        feedback.binding.tvFeedback.performClick()
        assertEquals(View.VISIBLE, feedback.binding.suue.visibility)
        // After a second of looper time the thank-you step has closed the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun logoutAfterConfirmClearsTheLoginThenTheLabelSignsInAgain() {
        TestServer.server
        // A fixed suffix on the current millis makes a new sign, so the server creates a new user
        // to log out.
        val sign = AESCBCUtil.encrypt(System.currentTimeMillis().toString() + "device-logout")
        val login = RxHttpUtils.createApi(ApiService::class.java).userLogin(sign, 0).blockingFirst()
        SPUtils.getInstance().put("token", login.result.token)
        // loginout false marks the app as logged in before the screen opens.
        SPUtils.getInstance().put("loginout", false)
        val settings = settings()
        settings.binding.tvLoginout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定注销帐号了么？", dialog.findViewById<TextView>(R.id.cont).text)
        dialog.findViewById<View>(R.id.tv_yes).performClick()
        // The server logout runs off the main thread, so the test waits for the flag to turn true.
        idleUntil { SPUtils.getInstance().getBoolean("loginout", false) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("注销成功", toastText())
        assertEquals("立即登陆", settings.binding.tvLoginout.text.toString())

        // A freshly opened screen reads the stored flag, so its label also shows 立即登陆.
        val reopened = settings()
        assertEquals("立即登陆", reopened.binding.tvLoginout.text.toString())
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        val openId = "wx-" + UUID.randomUUID()
        // The open id granted here is what the server records on login, as the userInfo check
        // below shows.
        wechat.grant(openId, "小红", "http://127.0.0.1/img/b.png")
        try {
            reopened.binding.tvLoginout.performClick()
            idleUntil { !SPUtils.getInstance().getBoolean("loginout", true) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("登陆成功", toastText())
            assertEquals("注销登陆", reopened.binding.tvLoginout.text.toString())
            assertEquals(openId, Account.api.userInfo().blockingFirst().result.wxOpenid)
        } finally {
            // Resetting in finally keeps the grant from reaching other tests even when an
            // assertion fails.
            wechat.reset()
        }
    }

    @Test
    fun logoutWithAnExpiredLoginReportsTheFailure() {
        TestServer.server
        // The server does not accept this token, so the logout request fails.
        SPUtils.getInstance().put("token", "expired")
        SPUtils.getInstance().put("loginout", false)
        val settings = settings()
        settings.binding.tvLoginout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("网络出了点小问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The failure leaves loginout false, so the app still counts as logged in.
        assertFalse(SPUtils.getInstance().getBoolean("loginout", false))
    }
}
