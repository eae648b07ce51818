/*
 * Robolectric tests that drive the cleaning screens, side popups, the uninstall receiver and the
 * keeping service through their views, then check the activity each one starts, the toast it
 * shows, the files left on disk and the rows left in the image table. setUp registers
 * TestMediaStore under MediaStore.AUTHORITY, so the screens' image queries and deletes reach its
 * shared rows list, which image() fills alongside real files. Every test starts with that list
 * empty and the started-activity queue drained, so nextStarted() returns only intents from the
 * current test. EventBus listeners and the stored "appconfig" are removed in finally blocks, so a
 * failing test does not leave them for the next one.
 */
package com.common.resclean.ui.activity

import android.app.AlarmManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.resclean.R
import com.common.resclean.anim.ClearActivity
import com.common.resclean.anim.SafetyActivity
import com.common.resclean.anim.WiFiVelocityActivity
import com.common.resclean.event.CleanEvent
import com.common.resclean.receiver.MonitorBroadcastReceiver
import com.common.resclean.service.AppKeepingLibService
import com.common.resclean.ui.adapter.ImageItemAdapter
import com.common.resclean.utils.FileUtil
import com.fenvelia.tuwen.data.Appconfig
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.module.accelerate.nextStarted
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.SPUtils
import com.google.gson.Gson
import com.live.appbase.common.ImageTime
import com.live.appbase.common.ImageTimes
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.time.Duration

/** The system's image table for these tests: rows of (DATA, DATE_ADDED in seconds). */
class TestMediaStore : ContentProvider() {
    /**
     * Kept in the companion, so every provider instance and every test share one list; setUp
     * clears it before each test.
     */
    companion object { val rows = ArrayList<Pair<String, Long>>() }
    override fun onCreate() = true
    /**
     * Ignores the uri, selection and sort order it is given and always returns every row, newest
     * DATE_ADDED first.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // The cursor's columns are exactly the projection the caller asked for.
        val cursor = MatrixCursor(projection)
        // Each requested column gets the row's seconds if it is DATE_ADDED and the path otherwise.
        // For example, projection [DATA, DATE_ADDED] and row ("/x/a.jpg", 100) give the cursor row
        // ["/x/a.jpg", 100].
        rows.sortedByDescending { it.second }.forEach { row ->
            cursor.addRow(projection!!.map { if (it == MediaStore.Images.Media.DATE_ADDED) row.second else row.first })
        }
        return cursor
    }
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val before = rows.size
        // Removes rows only when the selection is exactly the DATA column followed by "=?",
        // matching the path in args[0]; any other selection removes nothing.
        rows.removeAll { "${MediaStore.MediaColumns.DATA}=?" == selection && it.first == args!![0] }
        // Returns how many rows went; two rows with the same path give 2.
        return before - rows.size
    }
    /**
     * Insert, update and type lookups do nothing here: insert gives null and update reports 0
     * rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
class ResCleanTest {
    /**
     * These are getters, so every use reads the current test's application and main looper.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        TestMediaStore.rows.clear()
        // After this, content-resolver calls for the media authority are answered by
        // TestMediaStore.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        // nextStarted() removes one queued intent per call, so this loop empties the queue.
        while (nextStarted() != null) { }
    }

    /**
     * Writes a 2048-byte file, creating its folder if needed, and adds a row dated secondsAgo
     * before now, in seconds; with 3 * 86400 the row is three days old.
     */
    private fun image(dir: File, name: String, secondsAgo: Long = 0): File {
        val file = File(dir.apply { mkdirs() }, name).apply { writeBytes(ByteArray(2048)) }
        TestMediaStore.rows.add(file.path to System.currentTimeMillis() / 1000 - secondsAgo)
        return file
    }

    /** The text of utilcode's latest toast (a system toast with its own view). */
    private fun toastText(): String? {
        // Runs posted work first, so a toast shown from a posted task is in place before it is
        // read.
        looper.idle()
        // Depth-first search that returns the first TextView's text, trying a group's children in
        // order; any other view gives null.
        fun find(v: View?): String? = if (v is TextView) v.text.toString()
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(ShadowToast.getLatestToast()?.view)
    }

    /** The rows a RecyclerView shows, laid out on a tall screen. */
    private fun RecyclerView.rows(): List<View> {
        // A MeasureSpec of 0 means unspecified. The 5000-pixel height lets every row be laid out
        // as a child, so none is left out of the count.
        measure(0, 0); layout(0, 0, 1080, 5000)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun sideWindowCountsDownThenOpensItsAnimation() {
        // The extras give the popup's message, its button label and its kind.
        val side = Robolectric.buildActivity(AppSideWindowActivity::class.java, Intent()
            .putExtra("sideToast", "垃圾较多").putExtra("sideApplayCont", "立即清理").putExtra("sideType", "cacheclean"))
            .setup().get()
        // At 1.1 s the label still counts down; by 3.1 s the popup has finished and opened the
        // animation screen for the "cacheclean" kind.
        looper.idleFor(Duration.ofMillis(1100))
        assertEquals("立即清理(1s)", side.findViewById<TextView>(R.id.app_side_applay).text.toString())
        assertFalse(side.isFinishing)
        looper.idleFor(Duration.ofMillis(2000))
        assertTrue(side.isFinishing)
        assertEquals(ClearActivity::class.java.name, nextStarted()!!.component!!.className)

        // A tap just before the countdown ends sends one broadcast, not two
        val tapped = Robolectric.buildActivity(AppSideWindowActivity::class.java, Intent()
            .putExtra("sideApplayCont", "立即清理").putExtra("sideType", "cacheclean")).setup().get()
        // The tap comes at 2.9 s, and the extra second lets the countdown reach its end as well.
        looper.idleFor(Duration.ofMillis(2900))
        tapped.findViewById<View>(R.id.app_side_applay).performClick()
        looper.idleFor(Duration.ofMillis(1000))
        assertTrue(tapped.isFinishing)
        assertEquals(ClearActivity::class.java.name, nextStarted()!!.component!!.className)
        // Only one ClearActivity intent was queued, so the tap and the countdown did not both
        // start the screen.
        assertNull(nextStarted())
    }

    @Test
    fun sideWindowReusedByANewIntentCountsAndClosesForTheNewSide() {
        val events = ArrayList<Int>()
        // EventBus finds the @Subscribe method on this anonymous object by reflection and records
        // each event's type.
        val listener = object { @Subscribe fun on(e: CleanEvent.SideWindowAdEvent) { events.add(e.type) } }
        EventBus.getDefault().register(listener)
        // The default EventBus is one instance for the whole process, so unregistering in finally
        // keeps this listener out of later tests.
        try {
            val popup = Robolectric.buildActivity(AppSideWindowActivity::class.java, Intent()
                .putExtra("sideApplayCont", "立即清理").putExtra("sideType", "cacheclean")).setup()
            looper.idleFor(Duration.ofMillis(2000))
            // The same activity gets a new intent 2 s into its first countdown.
            popup.newIntent(Intent().putExtra("sideApplayCont", "立即检查").putExtra("sideType", "neterror"))
            // The first countdown would have ended 1 s after the new intent
            looper.idleFor(Duration.ofMillis(1500))
            // 1.5 s after the new intent, the new label shows 2 s left, so the countdown restarted
            // from the new intent rather than continuing the old one.
            assertEquals("立即检查(2s)", popup.get().findViewById<TextView>(R.id.app_side_applay).text.toString())
            assertFalse(popup.get().isFinishing)
            looper.idleFor(Duration.ofMillis(2000))
            assertTrue(popup.get().isFinishing)
            // The "neterror" kind opens WiFiVelocityActivity.
            assertEquals(WiFiVelocityActivity::class.java.name, nextStarted()!!.component!!.className)
            // Clears the events from before, so only those sent during destroy are counted.
            events.clear()
            popup.destroy()
            // Destroying the popup posts exactly one SideWindowAdEvent, with type 4.
            assertEquals(listOf(4), events)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun chargingPopupShowsLevelAndShortcutsOpenTheirScreens() {
        val battery = app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // With a full battery and no "isShowAdFlag" extra, the popup shows its full-charge text
        // and hides the ad area.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 100)
        val full = Robolectric.buildActivity(AppSidePowerActivity::class.java).setup().get()
        assertEquals("电量已充满", full.findViewById<TextView>(R.id.app_side_power_level).text.toString())
        assertEquals(View.GONE, full.findViewById<View>(R.id.app_side_power_ad_layout).visibility)

        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 55)
        // At 55% with the flag set, the level is shown as a percentage and the ad area is visible.
        val power = Robolectric.buildActivity(AppSidePowerActivity::class.java,
            Intent().putExtra("isShowAdFlag", true)).setup().get()
        assertEquals("55%", power.findViewById<TextView>(R.id.app_side_power_level).text.toString())
        assertEquals(View.VISIBLE, power.findViewById<View>(R.id.app_side_power_ad_layout).visibility)
        // The safety shortcut finishes the popup; its intent is read only after the main looper
        // has run posted work.
        power.findViewById<View>(R.id.app_side_power_safety).performClick()
        assertTrue(power.isFinishing)
        looper.idle()
        assertEquals(SafetyActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun checkedPhotosAreDeletedWithTheirMediaRows() {
        val dir = File(app.cacheDir, "photos")
        val photos = listOf("a.jpg", "b.jpg", "c.jpg").map { image(dir, it) }
        // Each ImageTime carries only its path; intentType 2 chooses the burst-photo title checked
        // below.
        val json = Gson().toJson(photos.map { ImageTime().apply { filePath = it.path } })
        val screen = Robolectric.buildActivity(PhotosRepetitionActivity::class.java,
            Intent().putExtra("intentType", 2).putExtra("intentData", json)).setup().get()
        assertEquals("连拍照片清理", screen.findViewById<TextView>(R.id.photosi_title).text.toString())
        val grid = screen.findViewById<RecyclerView>(R.id.redundance_photosi_recycler)
        // Each file is 2048 bytes: 2048 / 1024 gives the "2.00KB" label.
        assertEquals("2.00KB", grid.rows()[0].findViewById<TextView>(R.id.photosi_size).text.toString())

        // With nothing ticked, clear only shows a toast and every file stays on disk.
        screen.findViewById<View>(R.id.photo_clear).performClick()
        assertEquals("请选择要删除的文件~", toastText())
        assertTrue(photos.all { it.exists() })

        // Ticks the first two photos by clicking their images.
        grid.rows().take(2).forEach { it.findViewById<View>(R.id.iv_imagesi).performClick() }
        screen.findViewById<View>(R.id.photo_clear).performClick()
        // Only the ticked files are gone, and their rows were removed through the DATA=? delete,
        // so only c.jpg is left in the table and on screen.
        assertEquals(listOf(false, false, true), photos.map { it.exists() })
        assertEquals(listOf(photos[2].path), TestMediaStore.rows.map { it.first })
        assertEquals(1, grid.rows().size)
    }

    @Test
    fun wechatDownloadsListedAndCheckedOnesDeleted() {
        val dir = File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/MicroMsg/Download")
        // One file sits in a subfolder, so the list must include nested files; its row shows only
        // the name "b.doc".
        val files = listOf("a.pdf", "sub/b.doc", "c.zip").map { File(dir, it).apply { parentFile!!.mkdirs(); writeText("x") } }
        val screen = Robolectric.buildActivity(WXFileRepetition::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.wx_files_recycler)
        // The list loads off the main thread; idleUntil runs the looper until all three files are
        // in the adapter.
        idleUntil { list.adapter!!.itemCount == 3 }
        // The titles are sorted before comparing, so the test does not depend on the order of the
        // listing.
        assertEquals(listOf("a.pdf", "b.doc", "c.zip"),
            list.rows().map { it.findViewById<TextView>(R.id.item_cache_wx_res_title).text.toString() }.sorted())

        screen.findViewById<View>(R.id.wx_res_files_clear).performClick()
        assertEquals("请选择要删除的文件~", toastText())

        val rows = list.rows()
        // Records which names were ticked, because the row order is not fixed.
        val picked = rows.take(2).map { it.findViewById<TextView>(R.id.item_cache_wx_res_title).text.toString() }
        rows.take(2).forEach { it.performClick() }
        assertTrue(rows[0].findViewById<CheckBox>(R.id.item_cache_wx_res_check).isChecked)
        screen.findViewById<View>(R.id.wx_res_files_clear).performClick()
        // Exactly the unticked file is left on disk.
        assertEquals(files.filter { it.name !in picked }, files.filter { it.exists() })
        assertEquals(1, list.rows().size)
    }

    @Test
    fun albumGroupsPhotosByDay() {
        val dir = File(app.cacheDir, "album")
        // Two photos are from now and one second ago; the third is three days old, so the album
        // has two day groups.
        image(dir, "today1.jpg"); image(dir, "today2.jpg", 1)
        image(dir, "old.jpg", 3 * 86400)
        val album = Robolectric.buildActivity(AlbumPhotos::class.java).setup().get()
        val days = album.findViewById<RecyclerView>(R.id.album_photos_recycler)
        idleUntil { days.adapter?.itemCount == 2 }
        val rows = days.rows()
        // The newest group comes first and carries the "today" header, with both recent photos in
        // it.
        assertEquals("今天", rows[0].findViewById<TextView>(R.id.tv_time_header).text.toString())
        val today = rows[0].findViewById<RecyclerView>(R.id.item_photos_recycler)
        assertEquals(2, today.adapter!!.itemCount)
        assertEquals(1, rows[1].findViewById<RecyclerView>(R.id.item_photos_recycler).adapter!!.itemCount)
        // Ticking a photo here has no listener to tell
        today.rows()[0].findViewById<View>(R.id.iv_imagesi).performClick()
        assertTrue(today.rows()[0].findViewById<CheckBox>(R.id.photosi_check).isChecked)
    }

    @Test
    fun albumReportsOnlyTheTicksShownAfterAReload() {
        val dir = File(app.cacheDir, "album")
        val photos = listOf(image(dir, "a.jpg"), image(dir, "b.jpg", 1))
        val album = Robolectric.buildActivity(AlbumPhotos::class.java).setup().get()
        val days = album.findViewById<RecyclerView>(R.id.album_photos_recycler)
        idleUntil { days.adapter?.itemCount == 1 }
        // The adapter is cast so the test can attach a listener and read its data list directly.
        val adapter = days.adapter as ImageItemAdapter
        var reported = listOf<ImageTime>()
        adapter.setIMediaItemClickListener { reported = it }
        // Lays the rows out again on every call, because a reload replaces the child views.
        fun tick(i: Int) = days.rows()[0].findViewById<RecyclerView>(R.id.item_photos_recycler).rows()[i]
            .findViewById<View>(R.id.iv_imagesi).performClick()
        tick(0)
        // Keeps the list instance so the reload can be detected by identity.
        val shown: ArrayList<ImageTimes> = adapter.data
        // The media table changes while the album is open: it loads again with nothing ticked
        album.loaderManager.getLoader<Cursor>(1)!!.onContentChanged()
        // Waits until the adapter holds a new list, not just new contents.
        idleUntil { adapter.data !== shown }
        tick(1)
        // After the reload only the second photo is reported as ticked; the first photo's earlier
        // tick is not carried over.
        assertEquals(listOf(photos[1].path), reported.filter { it.isSelected }.map { it.filePath })
    }

    @Test
    fun cleaningAFolderTreeKeepsItsFoldersAndTakesAFilePath() {
        val dir = File(app.cacheDir, "tree")
        val files = listOf("a.log", "sub/b.log").map { File(dir, it).apply { parentFile!!.mkdirs(); writeText("x") } }
        // Given a file path, only that file is deleted.
        FileUtil.delDirAllFiles(files[0].path)
        // Given a folder, the call deletes the files in it and in its subfolders but leaves the
        // folders themselves, as the check on "sub" shows.
        FileUtil.delDirAllFiles(dir.path)
        assertEquals(listOf(false, false), files.map { it.exists() })
        assertTrue(File(dir, "sub").isDirectory)
    }

    @Test
    fun noticeGuideOpensAppSettingsAndWallpaperGuidePostsItsEvent() {
        val notice = Robolectric.buildActivity(NoticeCleanActivity::class.java).setup().get()
        // Apply opens the system's app-management settings.
        notice.findViewById<View>(R.id.notice_clean_applay).performClick()
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, nextStarted()!!.action)
        notice.findViewById<View>(R.id.notice_clean_ivBack).performClick()
        assertTrue(notice.isFinishing)

        val events = ArrayList<Int>()
        val listener = object { @Subscribe fun on(e: CleanEvent.WapperSettingEvent) { events.add(e.type) } }
        EventBus.getDefault().register(listener)
        try {
            val wallpaper = Robolectric.buildActivity(WapperSettingActivity::class.java).setup().get()
            // Apply posts exactly one WapperSettingEvent, with type 1.
            wallpaper.findViewById<View>(R.id.wapper_setter_applay).performClick()
            assertEquals(listOf(1), events)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun uninstallSchedulesTheSideWindowWithTheAppName() {
        // Saves a package-to-name list, so the receiver can turn the removed package into the name
        // shown in the message.
        com.fenvelia.tuwen.out.CommonInfo.saveAppInfos("""[{"packageName":"com.example.notes","appName":"记事本"}]""")
        // The receiver is called directly with a "package:" URI, in the form the system uses for
        // removed packages.
        MonitorBroadcastReceiver().onReceive(app,
            Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The alarm's PendingIntent holds the side-window intent the receiver scheduled.
        val side = shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        assertEquals(AppSideWindowActivity::class.java.name, side.component!!.className)
        assertEquals("uninstall", side.getStringExtra("sideType"))
        // The message puts the app's saved name between 【】.
        assertEquals("【记事本】已卸载，残留多个垃圾文件，\n建议立即清理。", side.getStringExtra("sideToast"))
    }

    @Test
    fun keepingServiceOpensChargingPopupWhenPowerConnects() {
        // Saves a default Appconfig for the service to read; finally removes it, so later tests
        // find no stored config.
        DataLocalUtils.instance.saveAppConfig(Appconfig())
        try {
            // Creating the service registers its receivers; onDestroy below removes them.
            val service = Robolectric.buildService(AppKeepingLibService::class.java).create().get()
            app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
            // Runs the main looper so the broadcast is delivered before the queue is checked.
            looper.idle()
            val popup = nextStarted()!!
            assertEquals(AppSidePowerActivity::class.java.name, popup.component!!.className)
            // With the default config, the charging popup is told to show its ad area.
            assertTrue(popup.getBooleanExtra("isShowAdFlag", false))
            service.onDestroy()
        } finally {
            SPUtils.getInstance().remove("appconfig")
        }
    }

    @Test
    fun keepingServicePromptsNothingOnAStrongSignalAndRoomyStorage() {
        DataLocalUtils.instance.saveAppConfig(Appconfig())
        try {
            // Total 1000 blocks with 900 free and 900 available, so 90% of storage is free.
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().absolutePath, 1000, 900, 900)
            val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // An RSSI of -40 dBm marks a strong Wi-Fi signal.
            shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setRssi(-40) })
            val receiver = AppKeepingLibService.OtherSideEventBroadCastReceiver()
            // Each battery broadcast draws one of four prompts at random
            repeat(60) {
                // Resets the stored side-window time to 0 before each broadcast, so each of the 60
                // broadcasts starts from the same stored state.
                com.common.resclean.utils.CommonInfo.saveSideWTime(0)
                // If one of four prompts is drawn at random each time, the chance that any one of
                // them never comes up in 60 draws is (3/4)^60, about 3e-8.
                receiver.onReceive(app, Intent(Intent.ACTION_BATTERY_CHANGED))
            }
            looper.idle()
            // No prompt was started at all, including the storage and signal ones.
            assertNull(nextStarted())
        } finally {
            SPUtils.getInstance().remove("appconfig")
        }
    }
}
