package com.fenvelia.tuwen

import android.os.Looper
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.server.AppServer
import com.fenvelia.tuwen.server.BaiduAiServer
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** The app-server stand-in on the port that -Dtuwen.baseurl (pom) gives the app. */
object TestServer {
    val server: AppServer by lazy { AppServer().also { it.start(URI(AppApplication.BASEURL).port) } }

    /** Baidu's AI server stand-in on the port that -Dtuwen.baiduai (pom) gives the app. */
    val baiduAi: BaiduAiServer by lazy { BaiduAiServer().also { it.start(URI(System.getProperty("tuwen.baiduai")).port) } }
}

/** Runs the main looper until [done] holds; network answers arrive from Rx's io threads meanwhile. */
fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
