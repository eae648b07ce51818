package com.fenvelia.tuwen

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmokeTest {
    @Test
    fun runs() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals("图文放大镜", a.getString(R.string.app_name))
    }
}
