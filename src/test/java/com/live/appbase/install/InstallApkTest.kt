/*
 * Checks that InstallApk starts the package installer at once when unknown sources are allowed.
 * When they are not, it first opens the unknown-app-sources settings and installs once that screen
 * returns. InstallScreen is a bare FragmentActivity that hosts it. started drains every queued
 * activity intent, so each step can assert exactly one.
 */
package com.live.appbase.install

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

class InstallScreen : FragmentActivity()

@RunWith(RobolectricTestRunner::class)
class InstallApkTest {
    /**
     * generateSequence stops at the first null, so this empties the queue and the next call sees
     * only new starts.
     */
    private fun started(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity.application).nextStartedActivity }.toList()

    private fun assertInstalls(intent: Intent, apk: File) {
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The data must be a content URI under this provider authority, not a file path.
        assertEquals("com.fenvelia.tuwen.utilcode.fileprovider", intent.data!!.authority)
    }

    @Test
    fun installRunsAtOnceOrAfterUnknownSourcesAreAllowed() {
        val activity = Robolectric.buildActivity(InstallScreen::class.java).setup().get()
        // Utils.init has to come before installApk, because AppUtils starts the installer from the
        // Application that blankj holds.
        Utils.init(activity.application) // AppUtils starts the installer from blankj's app, a static kept across tests
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val apk = File(activity.filesDir, "cleaner.apk").apply { writeBytes(ByteArray(10)) }

        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        InstallApk(activity).installApk(apk)
        assertInstalls(started(activity).single(), apk)

        shadowOf(activity.packageManager).setCanRequestPackageInstalls(false)
        InstallApk(activity).installApk(apk)
        val settings = started(activity).single()
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        assertEquals("package:com.fenvelia.tuwen", settings.dataString)
        // Settings answers RESULT_CANCELED even after the user allows unknown sources.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        // Permission is now granted, so a canceled result still leads to the install.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertInstalls(started(activity).single(), apk)
    }
}
