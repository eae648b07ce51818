/*
 * Covers the flashlight screen, both when it works and when it cannot, and the floating magnifier
 * button with and without overlay permission. Screens are reached through Home, which starts
 * MainActivity and clicks a home tile. Camera behaviour comes from Robolectric's shadow camera,
 * replaced in one test by a stricter shadow. The float window library keeps its windows in a
 * static map that outlives a single test.
 */
package com.fenvelia.tuwen.module.home

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.module.camer.CameraActivity
import com.fenvelia.tuwen.view.dialog.ShowPremissionDialog
import com.yhao.floatwindow.FloatWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class HomeToolsTest {
    /** The float window registry is static: each test starts without the floating button. */
    @Before
    fun noFloatWindow() {
        // The map is private, so it is reached by reflection; otherwise a window from an earlier
        // test would still be registered under floatTag.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FloatWindow::class.java, "windows").clear()
    }

    @Test
    fun flashlightTurnsTheTorchOnAndOff() {
        // Camera 0 must be registered before the screen opens; the returned Parameters show the
        // flash mode the screen sets.
        val parameters = backCamera()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = Home().open(FlashlightActivity::class.java) { it.llSdt }.pause().resume()
        val torch = screen.get()
        val camera: Camera = ReflectionHelpers.getField(torch, "mCamera")
        // The extra pause and resume must not add a second preview to carmeview.
        assertEquals(1, torch.binding.carmeview.childCount) // one preview, though the screen resumed twice
        assertEquals(View.GONE, torch.binding.ivOn.visibility)
        // iv0ff and ivOn swap visibility as the torch state changes, and each click sets the flash
        // mode on the camera.
        torch.binding.iv0ff.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.flashMode)
        assertEquals(View.VISIBLE, torch.binding.ivOn.visibility)
        torch.binding.ivOn.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, parameters.flashMode)
        assertEquals(View.VISIBLE, torch.binding.iv0ff.visibility)
        screen.pause().stop().destroy()
        assertTrue(shadowOf(camera).isReleased)
    }

    /** A camera whose driver refuses flash modes it does not list (as devices do). */
    @Implements(Camera::class)
    class CameraRefusingFlashModes : ShadowCamera() {
        @Implementation
        override fun setParameters(parameters: Camera.Parameters) {
            // This test calls no backCamera, so the listed modes lack torch (auto, on and off
            // only) and asking for torch throws here.
            if (parameters.flashMode !in parameters.supportedFlashModes.orEmpty()) throw RuntimeException("setParameters failed")
            super.setParameters(parameters)
        }
    }

    @Test
    @Config(shadows = [CameraRefusingFlashModes::class])
    fun flashlightOnACameraWithoutTorchSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val torch = Home().open(FlashlightActivity::class.java) { it.llSdt }.get() // this camera: auto,on,off only
        torch.binding.iv0ff.performClick()
        // Idles the main looper so the toast shown after the failure is there to read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("该设备不支持闪光灯", toastText())
    }

    @Test
    fun flashlightWithoutCameraPermissionAsksOnceForSettings() {
        val torch = Home().open(FlashlightActivity::class.java) { it.llSdt }.get()
        // Counts every shown permission dialog, so a second prompt from a repeated check would
        // fail.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is ShowPremissionDialog })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请手动打开相机权限", dialog.findViewById<TextView>(R.id.cont).text)
        dialog.findViewById<View>(R.id.tv_yes).performClick()
        // The positive button opens this app's details settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(torch).nextStartedActivity.action)
    }

    @Test
    fun floatingMagnifierTapOpensTheMagnifier() {
        // With overlay drawing allowed, llfloat creates the floating window instead of the prompt.
        ShadowSettings.setCanDrawOverlays(true)
        val home = Home()
        home.fragment.binding.llfloat.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val window = FloatWindow.get("floatTag")
        // The button view is reached by reflection: the window's field b, then that object's view
        // field.
        val button = ReflectionHelpers.getField<Any>(window, "b").let { ReflectionHelpers.getField<ImageView>(it, "view") }
        assertTrue(button.isAttachedToWindow)
        button.performClick()
        val intent = shadowOf(home.main).nextStartedActivity
        // The button starts a deep link, and the manifest must resolve it to CameraActivity.
        assertEquals(Uri.parse("openapp://window:8000/enlarge"), intent.data)
        val target = home.main.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!
        assertEquals(CameraActivity::class.java.name, target.activityInfo.name)
    }

    @Test
    fun floatingMagnifierWithoutOverlayPermissionOffersTheSetting() {
        ShadowSettings.setCanDrawOverlays(false)
        val home = Home()
        home.fragment.binding.llfloat.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("请您打开在其他应用上层显示权限", shadowOf(dialog).message)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles so that a start posted after the button click has run before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home.main).nextStartedActivity.action)
    }
}
