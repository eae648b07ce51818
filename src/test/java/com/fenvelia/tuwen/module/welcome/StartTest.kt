/*
 * Drives the welcome flow under Robolectric. Each test builds WelcomeActivity and clicks a button
 * in the latest dialog, then waits with idleUntil for the next started activity. It then checks
 * what ended up in SPUtils and which fragment sits under which tag on the main screen. Setup
 * clears the "argee" flag and the token, so every test starts at the consent dialog with no
 * session. The update tests change TestServer's "needUpdateVersion" config and set it back to 1 in
 * a finally block, because that config is reached statically and outlives the test.
 */
package com.fenvelia.tuwen.module.welcome

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.blankj.utilcode.util.Utils
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.TestServer
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.module.accelerate.AccelerateFragment
import com.fenvelia.tuwen.module.home.HomeFragment
import com.fenvelia.tuwen.module.main.MainActivity
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** The app's start: privacy dialog, device login against the server stand-in, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun server() {
        // Read only for its side effect, so the server is initialised before the activity makes
        // its requests.
        TestServer.server
        // With the flag false, WelcomeActivity shows the consent dialog each test clicks through.
        // The empty token means a session can only come from the login answer.
        SPUtils.getInstance().put("argee", false)
        SPUtils.getInstance().put("token", "")
    }

    @After
    fun restore() {
        // serverMenuBuildsTheTabs turns the switch off. Restoring it after every test keeps later
        // tests, in any order, on true.
        AppApplication.ISSHANGJIA = true
    }

    @Test
    fun agreeLogsInAndOpensHome() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // iv_yes is the consent button. The login it starts is asynchronous, hence the idleUntil
        // below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_yes).performClick()
        val app = shadowOf(welcome.application)
        var next: android.content.Intent? = null
        // nextStartedActivity pops the queue, so the lambda saves what it saw in next before the
        // loop ends.
        idleUntil { next = app.nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(welcome.isFinishing)
        assertTrue(SPUtils.getInstance().getBoolean("argee"))
        // the token and user id come only from the server's login answer
        assertTrue(SPUtils.getInstance().getString("token").isNotEmpty())
        assertTrue(SPUtils.getInstance().getString("userId").toLong() > 0)

        // Building MainActivity from the captured intent carries over whatever extras
        // WelcomeActivity put in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Tag "1" is added only after start-up work finishes, so the test waits instead of
        // checking at once.
        idleUntil { main.supportFragmentManager.findFragmentByTag("1") != null }
        assertTrue(main.supportFragmentManager.findFragmentByTag("1") is HomeFragment)
    }

    @Test
    fun updateOfferCancelGoesOnToLoginAndUpdateDownloadsAndInstalls() {
        // With 2 required and the app's reported version code below that, the server's config now
        // triggers the update offer; the next test raises the installed code to 2 to suppress it.
        TestServer.server.config["needUpdateVersion"] = 2
        try {
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_yes).performClick()
            idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val offer = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("发现新版本 1.0.0", shadowOf(offer).title)
            assertEquals("修复已知问题", shadowOf(offer).message)
            // Declining must not stop the flow: login and MainActivity still follow.
            offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            val app = shadowOf(welcome.application)
            var next: Intent? = null
            idleUntil { next = app.nextStartedActivity; next != null }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            assertTrue(SPUtils.getInstance().getString("token").isNotEmpty())

            // On the second launch the consent flag is already stored, so no click is needed and
            // the offer comes again. Waiting for a dialog other than offer avoids clicking the
            // declined one.
            val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            idleUntil { ShadowAlertDialog.getLatestAlertDialog() !== offer }
            // Utils.init is called before the click, so the installer starts from welcome's
            // application; otherwise blankj would still hold an earlier test's Application.
            Utils.init(welcome.application) // blankj keeps an earlier test's Application; the installer starts from this one
            // Accepting downloads the apk and then starts the installer, which shows up as the
            // next started activity.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            var install: Intent? = null
            idleUntil { install = app.nextStartedActivity; install != null }
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The bytes fetched straight from appDownUrl are the expected content for the copy
            // saved under xupdate/ in files dir.
            val served = URL(DataLocalUtils.getInstance().appconfig!!.appDownUrl).readBytes()
            assertArrayEquals(served, File(again.filesDir, "xupdate/app.apk").readBytes())
        } finally {
            TestServer.server.config["needUpdateVersion"] = 1
        }
    }

    @Test
    fun noUpdateOfferWhenTheAppHasTheRequiredVersion() {
        TestServer.server.config["needUpdateVersion"] = 2
        try {
            val context = RuntimeEnvironment.getApplication()
            // An installed versionCode of 2 meets the required 2, so no offer is made and login
            // goes straight on.
            shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionCode = 2
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_yes).performClick()
            var next: Intent? = null
            idleUntil { next = shadowOf(welcome.application).nextStartedActivity; next != null }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            // Null means no alert dialog was shown at any point in this test.
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        } finally {
            TestServer.server.config["needUpdateVersion"] = 1
        }
    }

    @Test
    fun disagreeCloses() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // iv_no declines: the activity finishes at once, with no waiting, and the flag stays
        // false.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_no).performClick()
        assertTrue(welcome.isFinishing)
        assertTrue(!SPUtils.getInstance().getBoolean("argee"))
    }

    @Test
    fun serverMenuBuildsTheTabs() {
        TestServer.server
        // With the switch false, MainActivity builds its tabs from the server menu; seven ids, "1"
        // to "7", are expected in order.
        AppApplication.ISSHANGJIA = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.iconlist.isNotEmpty() }
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "7"), main.iconlist.map { it.id })
        val bar = main.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        assertEquals(View.VISIBLE, bar.visibility)
        // Index 1 is the second tab, "2". Switching hides tab "1" rather than removing it, so both
        // stay findable by tag.
        bar.selectTab(1, true)
        idleUntil { main.supportFragmentManager.findFragmentByTag("2")?.isVisible == true }
        assertTrue(main.supportFragmentManager.findFragmentByTag("2") is AccelerateFragment)
        assertTrue(main.supportFragmentManager.findFragmentByTag("1")!!.isHidden)
    }
}
