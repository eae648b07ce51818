/*
 * Tests for the SOS torch in SosActivity. backCamera supplies a back camera, and the test reads
 * flash mode from the parameters it returns. With camera permission granted, switching on makes
 * the activity toggle the torch on main-looper timers. The test samples the torch every 100 ms,
 * turns the samples into on and off run lengths and compares them with the SOS pattern, then
 * checks that switching off releases the camera and stops changes. Without the permission,
 * switching on opens the app's settings screen instead.
 */
package com.fenvelia.tuwen.module.sos

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.fenvelia.tuwen.module.home.Home
import com.fenvelia.tuwen.module.home.backCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SosTest {
    @Test
    fun sosBlinksThreeShortThreeLongThreeShortUntilSwitchedOff() {
        val parameters = backCamera()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val sos = Home().open(SosActivity::class.java) { it.llSos }.get()
        sos.binding.iv0ff.performClick()
        assertEquals(View.VISIBLE, sos.binding.ivOn.visibility)
        // The camera is read from the private field mCamera so its release can be checked at the
        // end.
        val camera: Camera = ReflectionHelpers.getField(sos, "mCamera")
        // the torch state every 100 ms over one whole call (6.8 s), as lengths of its on and off runs
        val states = (0 until 68).map {
            (parameters.flashMode == Camera.Parameters.FLASH_MODE_TORCH).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        val runs = mutableListOf<Pair<Boolean, Int>>()
        // Consecutive equal samples merge into one run; for example on, on, off becomes (true, 2),
        // (false, 1).
        states.forEach { on -> if (runs.lastOrNull()?.first == on) runs[runs.size - 1] = on to runs.last().second + 1 else runs += on to 1 }
        // Runs of 2 samples (200 ms) are short flashes and 6 (600 ms) long ones; on totals 3*2 +
        // 3*6 + 3*2 = 30 samples and off totals 38, together the 68 sampled.
        assertEquals(listOf(2, 2, 2, 6, 6, 6, 2, 2, 2), runs.filter { it.first }.map { it.second })
        // The final 14-sample off run is a 1.4 s pause after the ninth flash.
        assertEquals(listOf(2, 2, 6, 2, 2, 6, 2, 2, 14), runs.filter { !it.first }.map { it.second })
        sos.binding.ivOn.performClick()
        assertTrue(shadowOf(camera).isReleased)
        assertEquals(View.VISIBLE, sos.binding.iv0ff.visibility)
        val last = parameters.flashMode
        // Three more seconds of looper time would include flashes if the timers were still
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(last, parameters.flashMode) // no more blinks
    }

    @Test
    fun sosWithoutCameraPermissionOpensTheAppSettings() {
        val sos = Home().open(SosActivity::class.java) { it.llSos }.get()
        sos.binding.iv0ff.performClick()
        // Without the CAMERA grant, the click opens ACTION_APPLICATION_DETAILS_SETTINGS and the on
        // view stays hidden.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(sos).nextStartedActivity.action)
        assertEquals(View.GONE, sos.binding.ivOn.visibility)
    }
}
