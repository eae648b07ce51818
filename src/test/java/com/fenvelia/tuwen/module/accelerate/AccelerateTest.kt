package com.fenvelia.tuwen.module.accelerate

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.resclean.anim.MobileAccelerateActivity
import com.common.resclean.ui.activity.CacheCleanActivity
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.module.main.MainActivity
import com.fenvelia.tuwen.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper with the clock moving (Lottie loads off the main thread, then plays by frames) until [done]. */
fun playUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/** The next activity started anywhere in the app (activities, receivers). */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Plays an AccelerateActivity for [intent] to its end; returns the screen and the CacheCleanActivity intent it opened. */
fun playAccelerate(intent: Intent): Pair<Activity, Intent> {
    val screen = Robolectric.buildActivity(AccelerateActivity::class.java, intent).setup().get()
    val lottie = screen.binding!!.lottieanimationview
    playUntil { lottie.composition != null }
    // Robolectric leaves the window's visibility GONE, so Lottie would wait for its drawable to be shown
    lottie.drawable.setVisible(true, false)
    var next: Intent? = null
    playUntil {
        // the full-screen ad after the animation: the user closes it
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.javaClass == Dialog::class.java }?.dismiss()
        next = nextStarted(); next != null
    }
    return screen to next!!
}

@RunWith(RobolectricTestRunner::class)
class AccelerateTest {

    /** Tab "2" of the main screen, opened as the program does (extra "selectid"). */
    private fun accelerateTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent().putExtra("selectid", "2")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (nextStarted() != null) { }
        return main
    }

    private fun MainActivity.click(id: Int): Intent {
        findViewById<android.view.View>(id).performClick()
        return nextStarted()!!
    }

    @Test
    fun tilesOpenTheirAnimationAndJunkButtonFollowsLastClear() {
        SPUtils.getInstance().put("cleartime", System.currentTimeMillis() - AppApplication.CLEATIME * 2)
        SPUtils.getInstance().put("laji", "37.5GB")
        val main = accelerateTab()
        val ids = listOf(R.id.accelerate1, R.id.accelerate2, R.id.accelerate3, R.id.accelerate4, R.id.accelerate5, R.id.accelerate6)
        val opened = ids.map { main.click(it) }
        assertEquals(listOf(1, 2, 3, 4, 5, 6), opened.map { it.getIntExtra("type", -1) })
        opened.forEach { assertEquals(AccelerateActivity::class.java.name, it.component!!.className) }

        // Past CLEATIME: clear with the shown size
        assertEquals("立即清理", main.findViewById<TextView>(R.id.tv_clearlaji).text.toString())
        assertEquals("37.5GB", main.findViewById<TextView>(R.id.tv_laji).text.toString())
        val clear = main.click(R.id.tv_clearlaji)
        assertEquals(7, clear.getIntExtra("type", -1))
        assertEquals("37.5GB", clear.getStringExtra("title"))

        // The clear's animation stores the time; back on the tab it offers a scan
        val (screen, result) = playAccelerate(clear)
        assertTrue(screen.isFinishing)
        assertEquals(CacheCleanActivity::class.java.name, result.component!!.className)
        assertEquals("清理成功", result.getStringExtra("contTitle"))
        assertEquals("共清理37.5GB垃圾", result.getStringExtra("contToast"))
        val again = accelerateTab()
        assertEquals("扫描垃圾", again.findViewById<TextView>(R.id.tv_clearlaji).text.toString())
        assertEquals("0.00GB", again.findViewById<TextView>(R.id.tv_laji).text.toString())
        val scan = again.click(R.id.tv_clearlaji)
        assertEquals(8, scan.getIntExtra("type", -1))
        assertEquals("共找到0.00GB垃圾", playAccelerate(scan).second.getStringExtra("contToast"))
    }

    @Test
    fun cardBroadcastOpensItsAnimationScreen() {
        val cards = Robolectric.buildActivity(CacheCleanActivity::class.java,
            Intent().putExtra("contTitle", "紧急降温").putExtra("contToast", "降温成功！")).setup().get()
        assertEquals("降温成功！", cards.findViewById<TextView>(R.id.cache_clean_toast).text.toString())
        ShadowDialog.getLatestDialog().dismiss() // the page's interstitial: the user closes it
        val list = cards.findViewById<RecyclerView>(R.id.rvWifi)
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_cache_clean_name).text.toString() }
        assertEquals(listOf("WIFI提速", "网络测速", "防蹭网", "安全监测", "极致加速", "手机降温", "深度清理"), names)

        // "极致加速" (code 6) → MAppSideBroadcastReceiver → MobileAccelerateActivity → AccelerateActivity type 4
        list.getChildAt(4).findViewById<TextView>(R.id.item_cache_clean_handle).performClick()
        assertTrue(cards.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        val side = nextStarted()!!
        assertEquals(MobileAccelerateActivity::class.java.name, side.component!!.className)
        Robolectric.buildActivity(MobileAccelerateActivity::class.java, side).setup()
        val anim = nextStarted()!!
        assertEquals(4, anim.getIntExtra("type", -1))
        assertEquals("极致加速成功！", playAccelerate(anim).second.getStringExtra("contToast"))
    }
}
