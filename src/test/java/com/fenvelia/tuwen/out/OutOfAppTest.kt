/*
 * Checks the out-of-app side windows that AppKeepingService drives while the ISSHANGJIA switch is
 * off for the whole class. Each test pops the keep-alive service from the started-services queue
 * and builds it. It then sends a system broadcast (package removed, Wi-Fi state or connectivity)
 * and inspects the next started activity or a stored flag. setUp saves a default Appconfig and
 * marks the user as out of the app, since the receivers open a window only when inApp is false;
 * tests needing the in-app case flip it themselves.
 */
package com.fenvelia.tuwen.out

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.common.resclean.R
import com.common.resclean.anim.WiFiVelocityActivity
import com.common.resclean.ui.activity.AppSideWindowActivity
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.data.Appconfig
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.live.appbase.utils.CommonInfo as LibCommonInfo
import com.tf.speedwifi.util.WiFiCommonInfo
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** Out-of-app side windows: they run when the store-review switch (ISSHANGJIA) is off. */
@RunWith(RobolectricTestRunner::class)
class OutOfAppTest {
    companion object {
        /** AppApplication.onCreate reads the switch, so it is off before each test's application starts. */
        @JvmStatic @BeforeClass
        fun switchOff() { AppApplication.ISSHANGJIA = false }

        /**
         * Restored after the class, so later test classes see the switch on again.
         */
        @JvmStatic @AfterClass
        fun switchOn() { AppApplication.ISSHANGJIA = true }
    }

    /**
     * A getter, so each access returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the keep-alive service that AppApplication asked for. */
    private fun startKeepingService(): AppKeepingService {
        // nextStartedService pops the first queued service intent, so a second call in the same
        // test would not see this one again.
        val started = shadowOf(app).nextStartedService
        assertEquals(AppKeepingService::class.java.name, started.component!!.className)
        // create followed by startCommand with the captured intent runs the service as the system
        // would, so it reacts to the broadcasts below and posts its foreground notification.
        return Robolectric.buildService(AppKeepingService::class.java, started).create().startCommand(0, 1).get()
    }

    /** The side window the receivers opened, shown. */
    private fun nextSideWindow(): AppSideWindowActivity {
        // Idling first lets the broadcast receivers run and queue their activity start before the
        // queue is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AppSideWindowActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(AppSideWindowActivity::class.java, started).setup().get()
    }

    @Before
    fun setUp() {
        // A fresh config each time keeps one test's stored values from reaching another.
        DataLocalUtils.getInstance().saveAppConfig(Appconfig())
        LibCommonInfo.saveInApp(false)
    }

    @Test
    fun packageRemovalNamesTheAppFromTheStoredList() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.gone"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.gone"; nonLocalizedLabel = "Gone App" }
        })
        val service = startKeepingService()
        // The foreground notification opens AppKeepingSideWActivity, which stores the app list and leaves the app.
        val notification = shadowOf(service).lastForegroundNotification
        val tap = shadowOf(notification.contentIntent)
        // Only the immutable bit is tested, so other flags may be set as well.
        assertTrue(tap.flags and PendingIntent.FLAG_IMMUTABLE != 0)
        assertEquals(AppKeepingSideWActivity::class.java.name, tap.savedIntent.component!!.className)
        // Set to true first, so the assertion below proves that AppKeepingSideWActivity is what
        // clears it.
        LibCommonInfo.saveInApp(true)
        val sideW = Robolectric.buildActivity(AppKeepingSideWActivity::class.java, tap.savedIntent).setup().get()
        assertTrue(sideW.isFinishing)
        assertEquals(false, LibCommonInfo.inApp)
        // isClickSideWFlag is a static on AppKeepingService, so it keeps the value after the side
        // activity finishes.
        assertEquals(3, AppKeepingService.isClickSideWFlag)

        // The package is deleted before the broadcast, yet the window still names it, so the label
        // must come from the list the side activity stored earlier.
        shadowOf(app.packageManager).deletePackage("com.example.gone")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")))
        val window = nextSideWindow()
        assertTrue(window.findViewById<TextView>(R.id.app_side_toast).text.startsWith("【Gone App】已卸载"))
    }

    @Test
    fun wifiOffOutOfTheAppOpensNetErrorAndItsCountdownOpensWifiSpeed() {
        startKeepingService()
        val wifiOff = Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)
        // In the app: no side window.
        LibCommonInfo.saveInApp(true)
        app.sendBroadcast(wifiOff)
        shadowOf(Looper.getMainLooper()).idle()
        // While inApp is true the receiver starts nothing, so the queue is still empty after
        // idling.
        assertNull(shadowOf(app).nextStartedActivity)

        LibCommonInfo.saveInApp(false)
        app.sendBroadcast(wifiOff)
        val window = nextSideWindow()
        assertEquals("neterror", window.intent.getStringExtra("sideType"))
        assertNotEquals("", window.findViewById<TextView>(R.id.app_side_toast).text.toString())
        // The 3 s countdown sends "app.side.type"; MAppSideBroadcastReceiver opens the network check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(window.isFinishing)
        assertEquals(WiFiVelocityActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun mobileDataGoingOffLeavesWifiConnected() {
        startKeepingService()
        // Wi-Fi CONNECTED is sent first and mobile DISCONNECTED second. The later mobile event
        // must not clear the Wi-Fi connection flag.
        for ((type, state) in listOf(ConnectivityManager.TYPE_WIFI to NetworkInfo.State.CONNECTED,
                ConnectivityManager.TYPE_MOBILE to NetworkInfo.State.DISCONNECTED)) {
            // The arguments are detailed state (null), type, subtype 0, available and state.
            val info = ShadowNetworkInfo.newInstance(null, type, 0, true, state)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(WiFiCommonInfo.getWFConnFlag())
    }
}
