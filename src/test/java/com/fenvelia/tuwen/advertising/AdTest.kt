/*
 * Robolectric tests of where ads appear and what follows them: the start screen, the main screen's
 * tabs, the user tab's red-envelope reward, the speed-up animation and its result page.
 * TTMediationAdSdk.fill decides whether an ad request gets an ad; AppApplication.IS_AD and
 * ISSHANGJIA are global switches. Tests change all three and restore() resets them after each
 * test. Ads appear as plain Dialogs or as "广告" text views, and adsShown() counts every plain
 * Dialog shown so far. setUp starts the local app server first, because the main screen's menu and
 * tasks come from it.
 */
package com.fenvelia.tuwen.advertising

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.msdk.api.TTMediationAdSdk
import com.common.resclean.ui.activity.CacheCleanActivity
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.TestServer
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.module.accelerate.AccelerateActivity
import com.fenvelia.tuwen.module.main.MainActivity
import com.fenvelia.tuwen.module.main.UserFragment
import com.fenvelia.tuwen.module.welcome.WelcomeActivity
import com.fenvelia.tuwen.utils.SPUtils
import com.fenvelia.tuwen.view.dialog.LoadingDiaLog
import com.fenvelia.tuwen.view.dialog.RewardDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdTest {

    @Before
    fun setUp() {
        // The first use of the lazy property starts the server; later tests reuse the same one.
        TestServer.server
        // The permissions are granted up front, so screens that check them find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION)
        SPUtils.getInstance().put("argee", true)
    }

    @After
    fun restore() {
        // Puts the switches back to fill on, IS_AD off and ISSHANGJIA on, whatever a test set them
        // to.
        TTMediationAdSdk.fill = true
        AppApplication.IS_AD = false
        AppApplication.ISSHANGJIA = true
    }

    /** Runs the start screen to its end and returns the intent it started. */
    private fun start(): Pair<Activity, Intent> {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Peeking waits without taking the intent off the queue; the next line then takes it.
        idleUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        return welcome to shadowOf(welcome).nextStartedActivity
    }

    @Test
    fun splashWithNoFillGoesOnToMain() {
        // Ads are on, but no request gets an ad, so the start screen goes straight on to the main
        // screen and finishes.
        AppApplication.IS_AD = true
        TTMediationAdSdk.fill = false
        val (welcome, next) = start()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun splashAdShowsThenEndsByItselfAndGoesOnToMain() {
        AppApplication.IS_AD = true
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The splash ad shows as a "广告" text in the ad layout, and nothing is started while it is
        // up.
        idleUntil { welcome.binding.adlayout.childCount > 0 }
        assertEquals("广告", (welcome.binding.adlayout.getChildAt(0) as TextView).text.toString())
        assertEquals(null, shadowOf(welcome).peekNextStartedActivity())
        // Each pass moves the clock on by 500 ms, so the ad can time out by itself and let the
        // screen open the main screen.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); shadowOf(welcome).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    /** Logs in through the start screen, opens the user tab and opens the daily red envelope. */
    private fun openRedEnvelope(afterMainStarts: () -> Unit = {}) {
        AppApplication.ISSHANGJIA = false // the server's menu, with the user tab
        // The main screen gets the exact intent the start screen produced, extras included.
        val main = Robolectric.buildActivity(MainActivity::class.java, start().second).setup().get()
        idleUntil { main.iconlist.isNotEmpty() }
        afterMainStarts()
        // The tab's position is looked up by id, because the menu comes from the server.
        main.binding.bottomNavigationBar.selectTab(main.iconlist.indexOfFirst { it.id == "3" }, true)
        // The fragment is added asynchronously, so this waits until its view exists.
        idleUntil { main.supportFragmentManager.findFragmentByTag("3")?.view != null }
        val user = main.supportFragmentManager.findFragmentByTag("3") as UserFragment
        val tasks = user.requireView().findViewById<RecyclerView>(R.id.recyerview)
        idleUntil { tasks.childCount > 0 }
        // Claims the first task, then confirms in the dialog that opens.
        tasks.getChildAt(0).findViewById<View>(R.id.tv_lingqu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_commit).performClick()
    }

    @Test
    fun rewardedAdClosedGrantsTheRedEnvelope() {
        openRedEnvelope { TTMediationAdSdk.fill = false } // the ad MainActivity preloaded is the one shown
        // The preloaded rewarded ad shows as a plain Dialog; dismissing it closes the ad, and that
        // leads to the RewardDialog with "+300".
        idleUntil { ShadowDialog.getLatestDialog().javaClass == Dialog::class.java }
        ShadowDialog.getLatestDialog().dismiss()
        idleUntil { ShadowDialog.getLatestDialog() is RewardDialog }
        assertEquals("+300", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_money).text.toString())
    }

    @Test
    fun noFillEndsTheWaitWithoutReward() {
        TTMediationAdSdk.fill = false
        openRedEnvelope()
        // The loading dialog opens and is then hidden once the request comes back empty.
        idleUntil { ShadowDialog.getLatestDialog() is LoadingDiaLog && !ShadowDialog.getLatestDialog().isShowing }
        // Two more seconds pass and the loading dialog is still the latest one, so no reward
        // dialog followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDiaLog)
    }

    /** Plain dialogs are the stand-in's ad placeholders. */
    private fun adsShown() = ShadowDialog.getShownDialogs().count { it.javaClass == Dialog::class.java }

    @Test
    fun oneInterstitialPerMainActivity() {
        AppApplication.IS_AD = true
        // Showing ads is switched on before the main screen is created; no ad shows at start.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.iconlist.isNotEmpty() }
        assertEquals(0, adsShown())
        val bar = main.binding.bottomNavigationBar
        bar.selectTab(1, true)
        // Opening tab 1 shows one interstitial.
        assertEquals(1, adsShown())
        ShadowDialog.getLatestDialog().dismiss()
        bar.selectTab(0, true)
        bar.selectTab(1, true)
        // Going away and back after closing it shows no second ad, because the count of dialogs
        // ever shown stays at 1.
        assertEquals(1, adsShown())
    }

    @Test
    fun speedUpResultPageShowsTheInterstitialAndTheFeedAd() {
        val page = Robolectric.buildActivity(CacheCleanActivity::class.java,
            Intent().putExtra("contTitle", "清理成功")).setup().get()
        // The result page shows an interstitial as soon as it opens.
        assertEquals(1, adsShown())
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle() // closed: the next interstitial may show
        val feed = page.findViewById<FrameLayout>(R.id.feed_side_ad_layout)
        // Once the interstitial is closed, the feed slot holds a "广告" view.
        assertEquals("广告", (feed.getChildAt(0) as TextView).text.toString())
    }

    /**
     * Opens the speed-up screen and, once its Lottie composition has loaded, puts the animation on
     * its last frame (under Robolectric it does not start by itself).
     */
    private fun accelerate(fillAtEnd: Boolean): Activity {
        // Type 1 picks which speed-up the screen plays.
        val a = Robolectric.buildActivity(AccelerateActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        val lottie = a.binding!!.lottieanimationview
        idleUntil { lottie.composition != null }
        // The fill is set only after the composition has loaded, so the ad preloaded at start used
        // the fill that was in force then.
        TTMediationAdSdk.fill = fillAtEnd
        // Jumping to the last frame makes the screen run its end-of-animation step.
        lottie.progress = 1f
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    @Test
    fun preloadedFullScreenAdShowsAfterTheAnimation() {
        // This run's preload got an ad, so that ad shows after the animation and holds back the
        // result page until it is closed.
        val a = accelerate(fillAtEnd = false) // the ad preloaded at the start is the one shown
        assertEquals(1, adsShown())
        assertEquals(null, shadowOf(a).peekNextStartedActivity())
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the ad opens the result page and finishes the speed-up screen.
        assertEquals(CacheCleanActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)

        TTMediationAdSdk.fill = false // no ad: straight on to the result page
        // With no fill at any point, the end of the animation leads straight to the result page.
        val b = accelerate(fillAtEnd = false)
        assertEquals(CacheCleanActivity::class.java.name, shadowOf(b).nextStartedActivity.component!!.className)
        // The count is still 1: the only ad shown is the one from the first run.
        assertEquals(1, adsShown())
    }
}
