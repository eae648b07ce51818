/*
 * Exercises the reading reward end to end. The test signs in, opens tab "5", taps a news or video
 * row in the feed and builds the AppActivity it starts, then watches the reward counter past the
 * prize time. openRowPage does the navigation and returns the page's controller. paysOneReading
 * checks the counter, the +100 label and the account's coins. After each test the news type and
 * taskKey go back to their earlier values, because both are AppApplication statics.
 */
package com.fenvelia.tuwen.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.baidu.mobads.sdk.api.AppActivity
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.cpu.VideoViewHolder
import com.fenvelia.tuwen.data.Appconfig
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.module.main.Account
import com.fenvelia.tuwen.module.main.MainActivity
import com.fenvelia.tuwen.module.main.NewsInfoFragment
import com.fenvelia.tuwen.module.main.openUserTab
import com.fenvelia.tuwen.utils.DataLocalUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The reading reward: LifecycleCallback adds it to the content SDK's page that a feed row opens. */
@RunWith(RobolectricTestRunner::class)
class JiangLiViewTest {
    companion object {
        /** AppApplication.onCreate registers LifecycleCallback only in the listed mode. */
        @JvmStatic @BeforeClass
        fun switchOff() { AppApplication.ISSHANGJIA = false }

        @JvmStatic @AfterClass
        fun switchOn() { AppApplication.ISSHANGJIA = true }
    }

    /**
     * Captured when the test instance is created, before the test body runs, so restore can put
     * back the value it found.
     */
    private val newsType = AppApplication.showNesType

    @After
    fun restore() {
        AppApplication.showNesType = newsType
        AppApplication.taskKey = ""
    }

    /** Opens the user tab (it stores the day's tasks), then taps a [video] or news row of tab "5". */
    private fun openRowPage(video: Boolean): ActivityController<AppActivity> {
        Account.signInNew()
        // A prize time of 3000 ms fits the 3100 ms idle in paysOneReading, just past it.
        DataLocalUtils.getInstance().saveAppConfig(Appconfig().apply { prizeTime = 3000 })
        // Cleared here so paysOneReading can wait for the page to set it.
        AppApplication.taskKey = ""
        val main = openUserTab().get()
        // The index is looked up by id, so the test follows whatever order iconlist has.
        main.binding.bottomNavigationBar.selectTab(main.iconlist.indexOfFirst { it.id == "5" }, true)
        var feed: NewsInfoFragment? = null
        // Waits until the feed fragment nested in tab "5" exists and its list has laid out at
        // least one row.
        idleUntil {
            feed = main.supportFragmentManager.findFragmentByTag("5")?.childFragmentManager?.fragments
                ?.filterIsInstance<NewsInfoFragment>()?.firstOrNull()
            (feed?.binding?.recyerview?.childCount ?: 0) > 0
        }
        val list = feed!!.binding.recyerview
        // Takes the first laid-out row that is a VideoViewHolder when video is true, or is not one
        // when it is false; first throws if none matches.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (list.findContainingViewHolder(it) is VideoViewHolder) == video }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A DOWN then an UP at the same instant, 5 px inside the row's corner, reaches the
            // list as a tap.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, row.left + 5f, row.top + 5f, 0))
        }
        // Advancing 400 ms runs whatever the tap posted with a delay, before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AppActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(AppActivity::class.java, opened).setup()
    }

    /** The page shows 0/10, then after the prize time 1/10 and +100, with the server's coins raised. */
    private fun ActivityController<AppActivity>.paysOneReading() {
        val coins = Account.coins()
        val progress = get().findViewById<TextView>(R.id.tv_jindu)
        assertEquals("0/10", progress.text.toString())
        // The clock is advanced only once taskKey is set, so the 3100 ms falls after the page's
        // task has begun.
        idleUntil { AppApplication.taskKey.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        idleUntil { progress.text.toString() == "1/10" }
        assertEquals("+100", get().findViewById<TextView>(R.id.tv_money).text.toString())
        // coins was read before the reading, so the server balance must have risen by exactly 100.
        assertEquals(coins + 100, Account.coins())
    }

    @Test
    fun rowTapOpensThePageWhoseTimerCountsTheReading() {
        val page = openRowPage(video = false)
        page.paysOneReading()
        // The local copy of the news task counts the same single reading.
        assertEquals(1, DataLocalUtils.getInstance().getNewsCointask()!!.finishNum)

        // After pause the reward view is gone from the page, so findViewById returns null.
        page.pause()
        assertNull(page.get().findViewById<View>(R.id.cont_jiangli))
    }

    @Test
    fun videoRowPagePaysTheVideoTask() {
        openRowPage(video = true).paysOneReading()
    }
}
