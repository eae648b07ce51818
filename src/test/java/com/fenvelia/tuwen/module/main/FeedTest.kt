/*
 * Drives the news and video feeds on the main screen against TestServer and NativeCPUManager,
 * whose fail flag the tests set to make loads error out. start saves the globals the tests change,
 * ISSHANGJIA and the app size, and restore writes them back, so test order does not matter. Every
 * wait goes through pump, which runs main-looper work in bounded rounds and fails after ten
 * seconds. openFeed selects a bottom tab by id and returns its first NewsInfoFragment, whose rows
 * titles reads.
 */
package com.fenvelia.tuwen.module.main

import android.content.Intent
import android.view.ContextThemeWrapper
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.TestServer
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.base.app.AppSizeConfig
import com.fenvelia.tuwen.module.seach.RecommendChannelActivity
import com.fenvelia.tuwen.module.seach.SeachActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private var shangjia = false
    private var size = 1
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // Referenced so the server object is initialised before the main screen is built.
        TestServer.server
        shangjia = AppApplication.ISSHANGJIA
        size = AppSizeConfig.getAppSize()
        AppApplication.ISSHANGJIA = false
        NativeCPUManager.fail = false
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // openFeed looks tabs up in iconlist by id, so it must be filled first.
        pump { main.iconlist.isNotEmpty() }
    }

    @After
    fun restore() {
        AppApplication.ISSHANGJIA = shangjia
        AppSizeConfig.upDataAppSize(size)
        NativeCPUManager.fail = false
    }

    /** Runs main-looper tasks and frames, a bounded number per round, until [done]: an endless chain of tasks fails. */
    private fun pump(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10000
        while (true) {
            var n = 0
            // At most 200 tasks per round: a chain of tasks that keeps posting more cannot spin
            // inside one round, and the deadline below fails the test.
            while (!looper.isIdle && n++ < 200) looper.runOneTask()
            // done is checked only when idle, after a 20 ms frame advance, so views have had a
            // layout pass.
            if (looper.isIdle) {
                looper.idleFor(Duration.ofMillis(20))
                if (done()) return
            }
            check(System.currentTimeMillis() < end) { "timed out" }
            // A real sleep gives work on other threads time to post to the main looper.
            Thread.sleep(20)
        }
    }

    /** Selects the bottom tab of [id] and returns its first feed page once it has settled. */
    private fun openFeed(id: String): NewsInfoFragment {
        main.binding.bottomNavigationBar.selectTab(main.iconlist.indexOfFirst { it.id == id }, true)
        var page: NewsInfoFragment? = null
        pump {
            // The feed page is a child fragment of the tab's fragment; the wait ends once it has a
            // view, so its binding can be read.
            page = main.supportFragmentManager.findFragmentByTag(id)?.childFragmentManager?.fragments
                ?.filterIsInstance<NewsInfoFragment>()?.firstOrNull()
            page?.view != null
        }
        return page!!
    }

    private fun titles(page: NewsInfoFragment): List<String> {
        val adapter = page.binding.recyerview.adapter as NewsAdapter
        // Reads the adapter's data rather than laid-out rows, so items off screen count too.
        return (0 until adapter.itemCount).map { adapter.getItem(it).title }
    }

    @Test
    fun feedShowsPageOneThenAppendsPageTwo() {
        val page = openFeed("5")
        pump { titles(page).size == NativeCPUManager.PAGE_SIZE }
        assertTrue(titles(page).all { it.startsWith("频道1022 第1页") })
        var told = 0
        // Counts rows reported as inserted, to check that page two is appended as an insert.
        page.binding.recyerview.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
        })
        page.binding.smrtrefreshlayout.autoLoadMore()
        pump { titles(page).size == 2 * NativeCPUManager.PAGE_SIZE && page.binding.smrtrefreshlayout.state == RefreshState.None }
        assertTrue(titles(page).drop(NativeCPUManager.PAGE_SIZE).all { it.startsWith("频道1022 第2页") })
        assertEquals("the list is told of the appended rows", NativeCPUManager.PAGE_SIZE, told)
    }

    @Test
    fun dislikeRemovesTheRow() {
        val page = openFeed("5")
        pump { titles(page).size == NativeCPUManager.PAGE_SIZE }
        val before = titles(page)
        // Dismissing position 2 must drop just that row and keep the rest in order.
        page.onDisLikeAdClick(2, "不感兴趣")
        assertEquals(before.filterIndexed { i, _ -> i != 2 }, titles(page))
    }

    @Test
    fun sdkErrorShowsEmptyViewOnceAndRefreshButtonLoads() {
        NativeCPUManager.fail = true
        val page = openFeed("5")
        // pump fails on an endless retry chain: the error must leave the looper idle.
        pump { page.binding.nulldata.visibility == View.VISIBLE }
        // After the error there are no rows and no refresh left running.
        assertEquals(0, titles(page).size)
        assertEquals(RefreshState.None, page.binding.smrtrefreshlayout.state)
        NativeCPUManager.fail = false
        // The empty view's refresh button loads again once fail is cleared.
        page.binding.llshuaxin.performClick()
        pump { titles(page).isNotEmpty() && page.binding.smrtrefreshlayout.state == RefreshState.None }
        assertEquals(View.GONE, page.binding.nulldata.visibility)
    }

    @Test
    fun sizeSettingResizesTheFeed() {
        // Size 1 shows the clM header, so its setting button is clicked, and size 2 must swap it
        // for clL.
        AppSizeConfig.upDataAppSize(1)
        val page = openFeed("6")
        pump { titles(page).isNotEmpty() }
        val videos = main.supportFragmentManager.findFragmentByTag("6") as VideosFragment
        videos.binding.clM.findViewById<View>(R.id.tv_setting).performClick()
        // Setting progress in code fires the seekbar's change listener, which stores the new size.
        ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.seekbar).progress = 2
        pump { true }
        assertEquals(2, AppSizeConfig.getAppSize())
        assertEquals(View.VISIBLE, videos.binding.clL.visibility)
        assertEquals(View.GONE, videos.binding.clM.visibility)
        val row = page.binding.recyerview.getChildAt(0).findViewById<TextView>(R.id.cpu_title)
        val px24 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, main.resources.displayMetrics)
        // Size 2 gives 24sp titles, compared in pixels at the test display's density.
        assertEquals(px24, row.textSize, 0.01f)
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun sizeDialogOfANewMainScreenOpensOnIt() {
        AppSizeConfig.upDataAppSize(1)
        // Two rounds: the second main screen must get its own dialog, not one tied to the
        // destroyed first screen.
        for (round in 1..2) {
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            main = screen.get()
            pump { main.iconlist.isNotEmpty() }
            openFeed("6")
            val videos = main.supportFragmentManager.findFragmentByTag("6") as VideosFragment
            videos.binding.clM.findViewById<View>(R.id.tv_setting).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertTrue((dialog.context as ContextThemeWrapper).baseContext === main)
            dialog.dismiss()
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun searchShowsRowsMadeFromTheWord() {
        AppSizeConfig.upDataAppSize(2)
        openFeed("6")
        val videos = main.supportFragmentManager.findFragmentByTag("6") as VideosFragment
        videos.binding.clL.findViewById<View>(R.id.tv_seach).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SeachActivity::class.java.name, started.component!!.className)
        val seach = Robolectric.buildActivity(SeachActivity::class.java, started).setup().get()
        pump { seach.binding.listview.adapter.count >= 20 }
        seach.binding.etSeach.setText("天气")
        // Sends the keyboard's search action, as the search key would.
        seach.binding.etSeach.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val result: Intent = shadowOf(seach).nextStartedActivity
        assertEquals(RecommendChannelActivity::class.java.name, result.component!!.className)
        // Size 2 is passed to the result screen as text size 24.
        assertEquals(24, result.getIntExtra("textSize", 0))
        val screen = Robolectric.buildActivity(RecommendChannelActivity::class.java, result).setup().get()
        val rows = screen.findViewById<ListView>(R.id.listview).adapter
        pump { rows.count > 0 }
        assertEquals("天气", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        // Each result row starts with the word and a space.
        assertTrue((0 until rows.count).all { (rows.getItem(it) as String).startsWith("天气 ") })
    }

    @Test
    fun searchLoadErrorEndsTheRefreshSoItCanBeRetried() {
        NativeCPUManager.fail = true
        // Built without an intent; with fail set, the first load errors out.
        val seach = Robolectric.buildActivity(SeachActivity::class.java).setup().get()
        val layout = seach.binding.smrtrefreshlayout
        var refreshed = false
        layout.setOnMultiListener(object : SimpleMultiListener() {
            // Records that a refresh started, so the state None from before any load cannot end
            // the wait early.
            override fun onStateChanged(l: RefreshLayout, old: RefreshState, new: RefreshState) {
                refreshed = refreshed || new == RefreshState.Refreshing
            }
        })
        // The refresh must return to None after the error, because autoRefresh starts nothing
        // while the layout is in another state.
        pump { refreshed && layout.state == RefreshState.None }
        NativeCPUManager.fail = false
        layout.autoRefresh()
        pump { seach.binding.listview.adapter.count > 0 }
    }
}
