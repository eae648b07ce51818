/*
 * Runs MainPresenter.download against a local HttpServer and records what it reports to a
 * MainView: progress percentages, the saved path or the failure message. The server returns a
 * fixed 200,000-byte body for any path ending in /cleaner.apk, with or without a length, and 404
 * for anything else. Setup mounts external storage and deletes any earlier cleaner.apk under
 * CommonUtil.APK_PATH. The tests cover progress order, a failure followed by a new download,
 * unknown length, and a second call made while one is running.
 */
package com.live.appbase.presenter

import android.os.Environment
import com.fenvelia.tuwen.idleUntil
import com.live.appbase.netreq.callback.ResultState
import com.live.appbase.utils.CommonUtil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * Byte values cycle through 0 to 250, so a truncated or shifted copy fails assertArrayEquals.
     */
    private val apk = ByteArray(200_000) { (it % 251).toByte() }
    private lateinit var server: HttpServer
    private lateinit var base: String

    /** What MainPresenter hands to its view. */
    private class View : MainAbstractView.MainView {
        /**
         * Percentages in arrival order.
         */
        val progress = ArrayList<Int>()
        var saved: String? = null
        var failed: String? = null
        override fun onDownloadProgressChange(percent: Int) { progress.add(percent) }
        override fun onDownloadFinish(savePath: String) { saved = savePath }
        override fun onDownloadFail(errorMsg: String) { failed = errorMsg }
        override fun onShowToast(message: String) {}
        override fun onShowToast(resId: Int) {}
        override fun onShowLoading() {}
        override fun dialogDismiss() {}
        override fun onCompleted(state: ResultState, showState: Boolean) {}
    }

    @Before
    fun start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/files/") { ex ->
            if (ex.requestURI.path.endsWith("/cleaner.apk")) {
                // under /files/chunked/ the length is not sent (contentLength -1)
                ex.sendResponseHeaders(200, if (ex.requestURI.path.contains("chunked")) 0 else apk.size.toLong())
                ex.responseBody.use { it.write(apk) }
            } else {
                // A 404 with no body, which the presenter reports as a failure whose message
                // contains 404.
                ex.sendResponseHeaders(404, -1)
                ex.close()
            }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}/files/"
        // Deleted so a file left by another test cannot satisfy the byte comparison.
        File(CommonUtil.APK_PATH, "cleaner.apk").delete()
    }

    @After
    fun stop() {
        server.stop(0)
        // Set back to removed, so later tests do not inherit mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED)
    }

    @Test
    fun apkIsSavedUnderItsNameWithProgress() {
        val view = View()
        MainPresenter().download(base + "cleaner.apk", view)
        idleUntil { view.saved != null }
        val file = File(CommonUtil.APK_PATH, "cleaner.apk")
        assertEquals(file.absolutePath, view.saved)
        assertArrayEquals(apk, file.readBytes())
        assertEquals(100, view.progress.last())
        // Percentages must never fall: for example 10, 40, 40, 100 passes, and 100 must come last.
        assertTrue(view.progress.zipWithNext().all { (a, b) -> a <= b })
    }

    @Test
    fun failedDownloadReportsAndLetsTheNextOneRun() {
        val presenter = MainPresenter()
        val view = View()
        presenter.download(base + "missing.apk", view)
        idleUntil { view.failed != null }
        // The message doubles as the assertion text, so a failing run shows what the presenter
        // reported.
        assertTrue(view.failed!!, view.failed!!.contains("404"))
        assertEquals(null, view.saved)

        // Same presenter as before, so the failed download must have cleared its busy state for
        // this one to run.
        presenter.download(base + "cleaner.apk", view)
        idleUntil { view.saved != null }
        assertArrayEquals(apk, File(view.saved!!).readBytes())
    }

    @Test
    fun downloadOfUnknownLengthReportsNoProgress() {
        val view = View()
        MainPresenter().download(base + "chunked/cleaner.apk", view)
        idleUntil { view.saved != null }
        assertArrayEquals(apk, File(view.saved!!).readBytes())
        // With no length, no percentage can be computed and none is reported, yet the bytes still
        // arrive intact.
        assertEquals(emptyList<Int>(), view.progress)
    }

    @Test
    fun callWhileDownloadingIsIgnored() {
        val presenter = MainPresenter()
        val first = View()
        val second = View()
        presenter.download(base + "cleaner.apk", first)
        // Issued while the first download is running. The presenter ignores it, so second never
        // hears of the 404.
        presenter.download(base + "missing.apk", second)
        idleUntil { first.saved != null }
        assertEquals(null, second.failed)
    }
}
