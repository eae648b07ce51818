/*
 * Exercises the magnifier screen opened from its home tile: preview, zoom, brightness, torch,
 * shutter, gallery pick and the permission-denied paths. setUp empties the photo table and
 * registers back camera 0 through backCamera, keeping its Parameters so assertions can read the
 * zoom and flash mode the screen sets. The screen's camera and the camera's JPEG callback are
 * private and are read by reflection. The picker and the sensor are answered by calling their
 * callbacks directly.
 */
package com.fenvelia.tuwen.module.camer

import android.Manifest
import android.hardware.Camera
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.module.home.Home
import com.fenvelia.tuwen.module.home.backCamera
import com.fenvelia.tuwen.module.photo.PhotoActivity
import com.fenvelia.tuwen.utils.sqlutils.DaoImageUtilsStore
import com.fenvelia.tuwen.view.camera.CameraPreview
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    /**
     * A getter, so each use asks the store for the DAO instead of holding one across tests.
     */
    private val photos get() = DaoImageUtilsStore.getInstance().photoImageDaoUtils
    private lateinit var parameters: Camera.Parameters

    @Before
    fun setUp() {
        // Clears saved photos so the single() and size checks below see only this test's rows.
        photos.queryAll().forEach { photos.delete(it) }
        parameters = backCamera()
    }

    /**
     * Grants camera and both storage permissions; the last two tests skip it or grant storage
     * alone to reach the refusal paths.
     */
    private fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun openMagnifier() = Home().open(CameraActivity::class.java) { it.ljfd }

    /**
     * Reads the private mCamera field; it is null when no camera was opened.
     */
    private fun camera(activity: CameraActivity): Camera = ReflectionHelpers.getField(activity, "mCamera")

    @Test
    fun magnifierPreviewsZoomsAndLightsTheTorch() {
        grant()
        // The extra pause and resume check that coming back does not add a second preview.
        val screen = openMagnifier().pause().resume()
        val activity = screen.get()
        val camera = camera(activity)
        // one preview, though three permissions were granted and the screen resumed again
        assertEquals(1, (0 until activity.binding.cameralayout.childCount).count { activity.binding.cameralayout.getChildAt(it) is CameraPreview })
        val zoom = activity.binding.slidFangda
        assertEquals("放大", zoom.findViewById<TextView>(R.id.tv_ok).text)
        repeat(3) { zoom.findViewById<View>(R.id.tv_ok).performClick() }
        // max-zoom is 60 from backCamera, so a step is 60 / 30 = 2 and three clicks give 6.
        assertEquals(6, parameters.zoom) // step maxZoom / 30
        activity.binding.slidLiangdu.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(0.6f, activity.window.attributes.screenBrightness, 0.001f)
        activity.binding.rlSgd.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.flashMode)
        // The same button toggles, so a second click turns the torch off.
        activity.binding.rlSgd.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, parameters.flashMode)
        activity.binding.tvFinsh.performClick()
        assertTrue(activity.isFinishing)
        // isFinishing only marks the finish; the camera is released once the screen is destroyed.
        screen.pause().stop().destroy() // the screen goes away: the camera is given back
        assertTrue(shadowOf(camera).isReleased)
    }

    @Test
    fun shutterSavesAJpegShownInPhotoActivity() {
        grant()
        val activity = openMagnifier().get()
        activity.binding.rlPaizhao.performClick()
        // the sensor delivers the JPEG to the callback the screen handed to takePicture
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // Calls the JPEG callback that takePicture stored, with real 4 by 3 JPEG bytes, so the
        // save path runs on a valid image.
        ReflectionHelpers.getField<Camera.PictureCallback>(camera(activity), "mJpegCallback")
            .onPictureTaken(jpeg.toByteArray(), camera(activity))
        // single() fails unless exactly one row was saved.
        val saved = photos.queryAll().single()
        assertTrue(File(saved.path).length() > 0)
        assertTrue(saved.path.contains("DCIM/Camera/IMG_"))
        assertTrue(activity.isFinishing)
        val intent = shadowOf(activity).nextStartedActivity
        val photo = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        assertEquals(saved, photo.data)
        // PhotoActivity opens on index 0, the photo just saved.
        assertEquals(0, photo.adatapter!!.oldindex)
        photo.binding.tvDelect.performClick()
        // Deleting from PhotoActivity removes the row from the same table.
        assertEquals(0, photos.queryAll().size)
    }

    @Test
    fun galleryPickOpensThePhotoInPhotoActivity() {
        grant()
        val activity = openMagnifier().get()
        activity.binding.rlSelectimget.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity != null) // the picker
        // The result listener gets one media path, and the screen stores it and opens
        // PhotoActivity.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = "/sdcard/DCIM/a.jpg" }))
        assertEquals(listOf("/sdcard/DCIM/a.jpg"), photos.queryAll().map { it.path })
        val photo = Robolectric.buildActivity(PhotoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("/sdcard/DCIM/a.jpg", photo.data!!.path)
    }

    @Test
    fun refusedPermissionAsksForSettingsAndOpensNoCamera() {
        val activity = openMagnifier().get()
        // With nothing granted, no preview view is added and no camera is opened.
        assertEquals(0, activity.binding.cameralayout.childCount)
        assertNull(ReflectionHelpers.getField<Camera?>(activity, "mCamera"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("需获手动开启读写和相机权限", dialog.findViewById<TextView>(R.id.cont).text)
        // Declining the prompt closes the magnifier.
        dialog.findViewById<View>(R.id.tv_no).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storageGrantWithoutCameraGrantOpensNoCamera() {
        // Storage alone is not enough for the screen to open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = openMagnifier().get()
        assertNull(ReflectionHelpers.getField<Camera?>(activity, "mCamera"))
        assertEquals(0, activity.binding.cameralayout.childCount)
    }
}
