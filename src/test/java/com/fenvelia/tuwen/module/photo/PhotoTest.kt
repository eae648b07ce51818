/*
 * Tests for PhotoActivity run under Robolectric in NATIVE graphics mode, so bitmaps are encoded
 * and decoded with their real pixels. Photos enter as the picture selector's result, handed
 * straight to PictureSelectionConfig.listener, and are stored through DaoImageUtilsStore. The
 * tests check the adapter's oldindex and use awaitShown to wait until imageview displays the
 * colour of the selected photo. They also press the zoom and brightness sliders and delete. clear
 * empties the photo table first, because the database outlives each test.
 */
package com.fenvelia.tuwen.module.photo

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.database.PhotoImage
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.module.camer.CameraActivity
import com.fenvelia.tuwen.module.home.Home
import com.fenvelia.tuwen.utils.sqlutils.DaoImageUtilsStore
import com.google.gson.Gson
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {
    /**
     * This is a getter, so the DAO is fetched on every use.
     */
    private val photos get() = DaoImageUtilsStore.getInstance().photoImageDaoUtils

    /** The photo database stays open across tests (DaoManager is a singleton): start each one empty. */
    @Before
    fun clear() {
        photos.queryAll().forEach { photos.delete(it) }
    }

    private fun PhotoActivity.addFromGallery(path: String) {
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", 0L) // a second pick, not a double tap
        binding.add.performClick()
        // Clicking add starts the picker activity, which is consumed here but never run.
        assertNotNull(shadowOf(this).nextStartedActivity) // the picker
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { this.path = path }))
        // Runs the main-thread work the result posted, so the list and DB are updated before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A one-colour PNG file, as the gallery hands on a picked photo's path. */
    private fun picture(name: String, color: Int): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // This is a 40 by 30 bitmap in one colour, so any pixel, such as the centre at (20, 15),
        // equals color.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** Waits until the big view shows the picture of [color] (Glide decodes off the main thread). */
    private fun PhotoActivity.awaitShown(color: Int) = idleUntil {
        val bitmap = (binding.imageview.drawable as? BitmapDrawable)?.bitmap
        // as? gives null while no BitmapDrawable is set, which keeps the wait going instead of
        // failing.
        bitmap != null && bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) == color
    }

    @Test
    fun addedPhotosAreStrippedViewedZoomedAndDeleted() {
        val photo = Home().open(PhotoActivity::class.java) { it.llTpfd }.get()
        assertEquals(View.GONE, photo.binding.tvDelect.visibility)
        val a = picture("a.png", Color.RED)
        val b = picture("b.png", Color.BLUE)
        photo.addFromGallery(a)
        photo.addFromGallery(b)
        assertEquals(2, photo.binding.recyerview.adapter!!.itemCount)
        // Index 1 is b, the second photo added.
        assertEquals(1, photo.adatapter!!.oldindex) // the one just added is shown
        photo.awaitShown(Color.BLUE)
        photo.binding.recyerview.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(0, photo.adatapter!!.oldindex)
        photo.awaitShown(Color.RED)
        photo.binding.slidFangda.findViewById<View>(R.id.tv_ok).performClick()
        // A single tv_ok press on the zoom slider leaves imageview at scaleX 1.1.
        assertEquals(1.1f, photo.binding.imageview.scaleX, 0.001f)
        photo.binding.slidLiangdu.findViewById<View>(R.id.tv_no).performClick()
        // A single tv_no press on the brightness slider sets the window's screenBrightness to 0.4.
        assertEquals(0.4f, photo.window.attributes.screenBrightness, 0.001f)
        photo.binding.tvDelect.performClick()
        // The selected photo was a, at index 0, so b is the only row left.
        assertEquals(listOf(b), photos.queryAll().map { it.path })
        assertEquals(1, photo.binding.recyerview.adapter!!.itemCount)
        photo.awaitShown(Color.BLUE) // the photo now selected, not the deleted one
    }

    @Test
    fun photoPassedAsJsonIsSelectedAndDeleted() {
        // Rows go straight into the database; their paths need not exist for selecting and
        // deleting.
        val rows = listOf("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg").map { p ->
            PhotoImage().apply { path = p; createtime = System.currentTimeMillis() }.also { photos.insert(it) }
        }
        // The JSON of the middle row under KEY_IMAGE_PATH makes the activity select index 1.
        val intent = android.content.Intent().putExtra(CameraActivity.KEY_IMAGE_PATH, Gson().toJson(rows[1]))
        val photo = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        assertEquals(1, photo.adatapter!!.oldindex)
        photo.binding.tvDelect.performClick()
        assertEquals(listOf("/sdcard/a.jpg", "/sdcard/c.jpg"), photos.queryAll().map { it.path })
    }
}
