/*
 * Sends one OkHttp request through CommonInterceptor to a local HttpServer and reads the headers
 * that arrived. The server records the request's headers in seen and answers 204 with no body.
 * call builds a fresh client for each request. stop clears the stored user agent, token and user
 * id, plus the consent and OAID statics, so each test starts with no session and no storage
 * consent.
 */
package com.live.appbase.netreq.util

import android.provider.Settings
import com.fenvelia.tuwen.out.CommonUtil as AppCommonUtil
import com.live.appbase.utils.CommonInfo
import com.live.appbase.utils.CommonUtil
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class CommonInterceptorTest {
    private lateinit var server: HttpServer
    private var seen: Headers? = null

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 means no response body is sent.
        server.createContext("/") { ex -> seen = ex.requestHeaders; ex.sendResponseHeaders(204, -1); ex.close() }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
        CommonInfo.saveUserAgent("")
        CommonInfo.saveUserToken("")
        CommonInfo.saveUserId("")
        AppCommonUtil.isOpenStorageFlagQX = false
        AppCommonUtil.mOAID = ""
    }

    private fun call(): Headers {
        val client = OkHttpClient.Builder()
            .addInterceptor(CommonInterceptor(RuntimeEnvironment.getApplication())).build()
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/api/user")
            .header("User-Agent", "caller").build()).execute().close()
        return seen!!
    }

    private fun decrypt(ts: String): String {
        // Mirrors the interceptor's cipher: AES/CBC with the bytes of CommonUtil.AECKEY, carried
        // as Base64 in the header.
        val key = CommonUtil.AECKEY.toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        return String(cipher.doFinal(Base64.getDecoder().decode(ts)))
    }

    @Test
    fun sessionHeadersAndEncryptedTimestamp() {
        CommonInfo.saveUserAgent("Cleaner/2.1 (Android)")
        CommonInfo.saveUserToken("tok-9")
        CommonInfo.saveUserId("77")
        val before = System.currentTimeMillis()
        val headers = call()
        assertEquals("Cleaner/2.1 (Android)", headers.getFirst("User-Agent"))
        assertEquals("tok-9", headers.getFirst("token"))
        assertEquals("77", headers.getFirst("userId"))
        assertEquals("service.example", headers.getFirst("refer"))
        // ts decrypts to the request time in milliseconds, bounded by the clock readings taken
        // around call.
        val ts = decrypt(headers.getFirst("ts")).toLong()
        assertTrue(ts in before..System.currentTimeMillis())
        // Without storage consent, no device identifier header is sent.
        assertFalse(headers.containsKey("oaid") || headers.containsKey("android") || headers.containsKey("imei"))
    }

    @Test
    fun noSessionNoTokenHeaders() {
        val headers = call()
        // Empty stored values mean these headers are left out, not sent empty.
        assertFalse(headers.containsKey("token") || headers.containsKey("userId"))
    }

    @Test
    fun deviceHeadersOnlyWithStorageConsent() {
        AppCommonUtil.isOpenStorageFlagQX = true
        AppCommonUtil.mOAID = "oaid-5"
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3")
        val headers = call()
        assertEquals("oaid-5", headers.getFirst("oaid"))
        assertEquals("a1b2c3", headers.getFirst("android"))
        // Only the presence of imei is checked, not its value.
        assertTrue(headers.containsKey("imei"))
        // A release build keeps the identifiers out of the system log.
        assertFalse(ShadowLog.getLogsForTag("YOUYATAG").any { "a1b2c3" in it.msg || "oaid-5" in it.msg })
    }
}
