/*
 * Tests for the user tab of MainActivity, run under Robolectric against the test server. Account
 * signs in a brand-new server user through ApiService and can finish daily tasks, so each test
 * starts from zero points and knows exactly what it added. openUserTab builds MainActivity on tab
 * "3" and waits for the fragment to build its balls; userFragment then finds that fragment by its
 * tag. Before each test the class signs in and forces ISSHANGJIA to false. After each test it
 * destroys the activity and puts the flag back. The tests click balls, collect-all and exchange,
 * then use idleUntil to wait for the points, coins or dialogs that the server round trips change.
 */
package com.fenvelia.tuwen.module.main

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.allen.library.RxHttpUtils
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.TestServer
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.utils.AESCBCUtil
import com.fenvelia.tuwen.utils.SPUtils
import com.fenvelia.tuwen.view.dialog.GongLueDialog
import com.fenvelia.tuwen.view.dialog.RedEnvelopeDialog
import com.fenvelia.tuwen.view.dialog.RewardDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** Test setup through the app's own API: a fresh server user (no coins, no points) signed in. */
object Account {
    /**
     * This is a getter, so every access calls RxHttpUtils.createApi again instead of reusing one
     * instance.
     */
    val api: ApiService get() = RxHttpUtils.createApi(ApiService::class.java)

    fun signInNew() {
        // The value is thrown away: the access is there so TestServer sets up its server before
        // the login request below.
        TestServer.server
        // The current millis plus a random UUID make every sign different, so each call logs in as
        // a new user; the returned token is stored under "token", where later requests find it.
        val sign = AESCBCUtil.encrypt(System.currentTimeMillis().toString() + "test-" + UUID.randomUUID())
        SPUtils.getInstance().put("token", api.userLogin(sign, 0).blockingFirst().result.token)
    }

    /** Finishes the daily task of [code] [times] times (each grants its coins and one energy point). */
    fun finishTask(code: String, times: Int = 1) = repeat(times) {
        // Every repetition fetches its own key and spends it on one submit; check throws
        // IllegalStateException when the server answers not ok, so the test fails during setup.
        val key = api.loadTaskKey().blockingFirst().result.key
        check(api.submitTaskKey(key, code).blockingFirst().isOk)
    }

    fun coins() = api.userInfo().blockingFirst().result.coinNum
}

/** MainActivity built from the server's menu (ISSHANGJIA false, set by the caller), opened on tab "3". */
fun openUserTab(): ActivityController<MainActivity> {
    // The "selectid" extra "3" opens the activity on that tab, and setup() takes it through
    // create, start and resume.
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("selectid", "3")).setup()
    val user = userFragment(main)
    // Balls are only looked up after llLjtx is visible and customView has children, meaning the
    // server data has been drawn.
    idleUntil { user.binding.llLjtx.visibility == View.VISIBLE && user.binding.customView.childCount > 0 }
    return main
}

fun userFragment(main: ActivityController<MainActivity>): UserFragment {
    val fm = main.get().supportFragmentManager
    // The fragment is added after setup returns, so wait for its tag first; the cast fails if tag
    // "3" belongs to some other fragment type.
    idleUntil { fm.findFragmentByTag("3") != null }
    return fm.findFragmentByTag("3") as UserFragment
}

@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {
    /**
     * Only tests that open the tab set this, so restore tears down the activity only when there is
     * one.
     */
    private var main: ActivityController<MainActivity>? = null
    /**
     * JUnit makes a new instance for each test, so this reads the flag before signIn overwrites
     * it.
     */
    private val shangjia = AppApplication.ISSHANGJIA

    @Before
    fun signIn() {
        Account.signInNew()
        AppApplication.ISSHANGJIA = false
    }

    @After
    fun restore() {
        // Destroying the activity ends its fragments and callbacks before the next test starts.
        main?.pause()?.stop()?.destroy()
        AppApplication.ISSHANGJIA = shangjia
    }

    private fun userTab(): UserFragment = openUserTab().also { main = it }.let { userFragment(it) }

    /**
     * Balls are the TextView children of customView, matched by their text; first throws
     * NoSuchElementException when no ball carries the name.
     */
    private fun UserFragment.ball(name: String) =
        (0 until binding.customView.childCount).map { binding.customView.getChildAt(it) as TextView }.first { it.text == name }

    /**
     * Points are compared as the displayed text, for example "0" or "5", not as numbers.
     */
    private val UserFragment.points get() = binding.tvHuoyuedu.text.toString()

    @Test
    fun selectIdAddsItsTabOnce() {
        userTab()
        // Counting fragments with tag "3" shows the selected tab was added exactly once.
        assertEquals(1, main!!.get().supportFragmentManager.fragments.count { it.tag == "3" })
    }

    @Test
    fun collectingTwoBallsRaisesPointsByTheirSum() {
        Account.finishTask("101", 2) // 领红包: 2 points
        Account.finishTask("104", 3) // 美化照片: 3 points
        val user = userTab()
        // The finished tasks do not count yet: their points wait in the balls until those are
        // collected.
        assertEquals("0", user.points)
        user.ball("领红包").performClick()
        idleUntil { user.points == "2" }
        user.ball("美化照片").performClick()
        idleUntil { user.points == "5" }
    }

    @Test
    fun collectAllTakesEveryBallOneByOne() {
        Account.finishTask("101")
        Account.finishTask("102", 2) // 看头条
        Account.finishTask("104")
        val user = userTab()
        // Collect-all takes 1 + 2 + 1 points from the three tasks, giving 4.
        user.binding.tvLjlq.performClick()
        idleUntil { user.points == "4" }
        // nothing left: a second collect-all sends nothing
        user.binding.tvLjlq.performClick()
        idleUntil { user.points == "4" }
    }

    @Test
    fun ballsWithNothingToCollectAreShortcuts() {
        val user = userTab()
        user.ball("攻略").performClick()
        assertTrue(ShadowDialog.getLatestDialog() is GongLueDialog)
        user.ball("看视频").performClick() // posts MainUiEventBus("6"): MainActivity shows the video tab
        // Tab tag "6" is at index 5, so selecttab reads 5 once the video tab is chosen.
        idleUntil { main!!.get().selecttab == 5 }
        val fm = main!!.get().supportFragmentManager
        idleUntil { fm.findFragmentByTag("6")?.isHidden == false }
        // Switching tabs hides the user fragment behind the shown tab "6".
        assertTrue(user.isHidden)
    }

    @Test
    fun exchangeNeedsTenPointsAndTurnsThemIntoCoins() {
        // Five plus five tasks make the 10 points that exchange needs.
        Account.finishTask("101", 5)
        Account.finishTask("102", 5)
        val user = userTab()
        val coins = Account.coins()
        user.binding.duijinbi.performClick() // 0 points: refused by the code's own check, nothing sent
        user.binding.tvLjlq.performClick()
        idleUntil { user.points == "10" }
        // Collecting points does not touch coins; only the exchange below does.
        assertEquals(coins, Account.coins())
        user.binding.duijinbi.performClick()
        idleUntil { user.points == "0" }
        // Exchanging 10 points adds 1000 coins on the server and leaves 0 points.
        assertEquals(coins + 1000, Account.coins())
        assertEquals("金币:${coins + 1000}", user.binding.tvJinbi.text.toString())
    }

    @Test
    fun redEnvelopeWithAFilledRewardAdRaisesCoins() {
        val user = userTab()
        val coins = Account.coins()
        user.ball("领红包").performClick() // nothing to collect: the ball opens the red envelope
        val envelope = ShadowDialog.getLatestDialog() as RedEnvelopeDialog
        envelope.findViewById<View>(R.id.tv_commit).performClick()
        // The ad is recognised as a showing dialog of exactly class Dialog (not a subclass) that
        // is not the envelope.
        idleUntil { ShadowDialog.getLatestDialog().let { it !is RedEnvelopeDialog && it.isShowing && it.javaClass == Dialog::class.java } }
        ShadowDialog.getLatestDialog().dismiss() // the ad is closed
        idleUntil { ShadowDialog.getLatestDialog() is RewardDialog }
        val reward = ShadowDialog.getLatestDialog()
        assertEquals("+300", reward.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals("再拆一个", reward.findViewById<TextView>(R.id.tv_commit).text.toString())
        // The reward dialog's "+300" matches the server balance, which rose by 300 from the count
        // read before the envelope.
        assertEquals(coins + 300, Account.coins())
        idleUntil { user.binding.tvJinbi.text.toString() == "金币:${coins + 300}" }
    }
}
