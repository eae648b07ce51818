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

    private val newsType = AppApplication.showNesType

    @After
    fun restore() {
        AppApplication.showNesType = newsType
        AppApplication.taskKey = ""
    }

    @Test
    fun rowTapOpensThePageWhoseTimerCountsTheReading() {
        Account.signInNew()
        DataLocalUtils.getInstance().saveAppConfig(Appconfig().apply { prizeTime = 3000 })
        DataLocalUtils.getInstance().saveNewsCointask(Account.api.coinTask().blockingFirst().result.first { it.name == "看头条" })
        AppApplication.taskKey = ""
        val coins = Account.coins()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.iconlist.isNotEmpty() }
        main.binding.bottomNavigationBar.selectTab(main.iconlist.indexOfFirst { it.id == "5" }, true)
        var feed: NewsInfoFragment? = null
        idleUntil {
            feed = main.supportFragmentManager.findFragmentByTag("5")?.childFragmentManager?.fragments
                ?.filterIsInstance<NewsInfoFragment>()?.firstOrNull()
            (feed?.binding?.recyerview?.childCount ?: 0) > 0
        }
        val list = feed!!.binding.recyerview
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { list.findContainingViewHolder(it) !is VideoViewHolder }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, row.left + 5f, row.top + 5f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AppActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(AppActivity::class.java, opened).setup()
        val progress = page.get().findViewById<TextView>(R.id.tv_jindu)
        assertEquals("0/10", progress.text.toString())
        idleUntil { AppApplication.taskKey.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        idleUntil { progress.text.toString() == "1/10" }
        assertEquals("+100", page.get().findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals(coins + 100, Account.coins())
        assertEquals(1, DataLocalUtils.getInstance().getNewsCointask()!!.finishNum)

        page.pause()
        assertNull(page.get().findViewById<View>(R.id.cont_jiangli))
    }
}
