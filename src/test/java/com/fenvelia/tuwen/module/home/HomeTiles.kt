package com.fenvelia.tuwen.module.home

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvelia.tuwen.databinding.FragmentHomeBinding
import com.fenvelia.tuwen.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast

/** MainActivity as the app starts it: with ISSHANGJIA (default) it shows HomeFragment locally. */
class Home {
    val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val fragment: HomeFragment

    init {
        shadowOf(Looper.getMainLooper()).idle()
        fragment = main.supportFragmentManager.findFragmentByTag("1") as HomeFragment
    }

    /** Clicks a home tile; returns the intent it started. */
    fun click(tile: (FragmentHomeBinding) -> View): Intent {
        while (shadowOf(main).nextStartedActivity != null) Unit
        tile(fragment.binding).performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** Clicks a home tile and brings up the screen it starts. */
    fun <A : Activity> open(type: Class<A>, tile: (FragmentHomeBinding) -> View): ActivityController<A> {
        val intent = click(tile)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }
}

/** The device's back camera 0: facing back, mounted at 90°, zoom up to 60, torch supported. */
fun backCamera(): Camera.Parameters {
    ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
    val camera = Camera.open(0)
    val parameters = camera.parameters
    parameters.set("zoom-supported", "true")
    parameters.set("max-zoom", "60")
    parameters.set("flash-mode-values", "off,torch")
    parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
    camera.release()
    return parameters
}

/** The text of the latest toast: the app's ToastUtils (utilcode) shows it in its own view, not through setText. */
fun toastText(): String? {
    fun text(v: View?): String? = when (v) {
        is TextView -> v.text?.toString()?.takeIf { it.isNotEmpty() }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }
    return text(ShadowToast.getLatestToast()?.view)
}
