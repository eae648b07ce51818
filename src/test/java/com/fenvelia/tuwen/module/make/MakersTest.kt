/*
 * Tests for the two photo makers, MakeImageActivity and ChildrenFaceImageActivity, fed a PNG that
 * testPhoto draws with AWT and passes as the "userpath" extra. setUp initialises TestServer's
 * server and baiduAi, stores null in DataLocalUtils' image coin task and empties the public
 * Pictures folder. Because of that, saved() only finds files written by the running test. Each
 * test waits with idleUntil for the loading views to settle, then checks visibility, saves past a
 * rewarded-ad dialog and compares the newest saved file with the input. restore detaches the
 * WeChat listener that the first test installs on the shared platform object.
 */
package com.fenvelia.tuwen.module.make

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.TestServer
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.util.HashMap
import javax.imageio.ImageIO

/** Photo in two colours, made outside the app as a PNG file. */
fun testPhoto(name: String = "photo.png", left: Int = 0x3366CC): File {
    // This is a 60 by 40 image: columns 0 to 29 take left and columns 30 to 59 take 0xCC6633. With
    // the default 0x3366CC, the left half's red channel is 0x33.
    val img = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 60) for (y in 0 until 40) img.setRGB(x, y, if (x < 30) left else 0xCC6633)
    // The file goes into the app cache dir; its path is what the tests pass as "userpath".
    return File(RuntimeEnvironment.getApplication().cacheDir, name).also { ImageIO.write(img, "png", it) }
}

@RunWith(RobolectricTestRunner::class)
class MakersTest {
    /**
     * This is a getter, so the directory is looked up on every access.
     */
    private val pictures get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    /**
     * Returns the most recently modified file, or null when the folder is missing (listFiles gives
     * null) or empty.
     */
    private fun saved(): File? = pictures.listFiles()?.maxByOrNull { it.lastModified() }

    @Before
    fun setUp() {
        TestServer.server
        TestServer.baiduAi
        DataLocalUtils.getInstance().saveImageCointask(null)
        // Emptying the folder makes the "nothing saved yet" check and saved() refer to this test's
        // files only.
        pictures.listFiles()?.forEach { it.delete() }
    }

    @After
    fun restore() {
        // Platform objects from ShareSDK.getPlatform are shared across tests, so the listener is
        // cleared so it does not record later actions.
        ShareSDK.getPlatform(Wechat.NAME).platformActionListener = null
    }

    @Test
    fun cutOutOnAnotherTemplateIsSavedAfterTheAdAndShared() {
        val input = testPhoto()
        val intent = Intent().putExtra("userpath", input.path).putExtra("menuId", 2).putExtra("title", "表情包定制")
        val make = Robolectric.buildActivity(MakeImageActivity::class.java, intent).setup().get()
        val b = make.binding
        // Template row 1 must be bound before the test can click it, and the sticker panel must
        // show that loading finished.
        idleUntil { b.stickerPanel.visibility == View.VISIBLE && b.recyerview.findViewHolderForAdapterPosition(1) != null }
        assertEquals(View.VISIBLE, b.tvSave.visibility)
        assertEquals(View.GONE, b.rrload.visibility)

        // a template other than the first one: saving waits for the rewarded ad
        b.recyerview.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        b.tvSave.performClick()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // Nothing has been written yet, because saving waits for the ad dialog to close.
        assertTrue(pictures.listFiles().isNullOrEmpty())
        ad.dismiss()
        idleUntil { b.rrload.visibility == View.GONE && saved() != null }
        // Differing bytes show that the saved file is the made picture, not a copy of the input.
        assertFalse(saved()!!.readBytes().contentEquals(input.readBytes()))

        // the share dialog's button reaches the WeChat share
        val actions = mutableListOf<Int>()
        ShareSDK.getPlatform(Wechat.NAME).platformActionListener = object : PlatformActionListener {
            // Both onComplete and onError record the action, so the check below only needs the
            // share to be attempted, whether it succeeds or fails.
            override fun onComplete(p: Platform, action: Int, r: HashMap<String, Any>) { actions += action }
            override fun onError(p: Platform, action: Int, t: Throwable) { actions += action }
            override fun onCancel(p: Platform, action: Int) {}
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_outimage).performClick()
        assertEquals(listOf(Platform.ACTION_SHARE), actions)
    }

    @Test
    fun childFaceShowsTheEditedPhotoSavesItAndTriesAnother() {
        val input = testPhoto()
        val face = Robolectric.buildActivity(ChildrenFaceImageActivity::class.java,
            Intent().putExtra("userpath", input.path)).setup().get()
        val b = face.binding
        idleUntil { b.tvSave.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.tvNulldata.visibility)
        // The edited photo is shown in ivBg once loading ends.
        assertTrue(b.ivBg.drawable != null)
        b.tvSave.performClick()
        idleUntil { b.rrload.visibility == View.GONE && saved() != null }
        assertFalse(saved()!!.readBytes().contentEquals(input.readBytes()))
        // the saved picture is the server's edit: the photo brightened (red 0x33 of the left half raised)
        val out = ImageIO.read(saved()!!)
        assertEquals(60, out.width)
        // Pixel (5, 5) lies in the left half; shr 16 and 0xFF takes its red channel, which is 0x33
        // (51) in the input, so anything above 0x60 (96) means it was raised.
        assertTrue((out.getRGB(5, 5) shr 16 and 0xFF) > 0x60)

        // 再试一张: another photo, after a rewarded ad, is edited in turn
        b.tvZsyz.performClick()
        // A black left half has red 0, so its edit should stay below the 0x60 that the first
        // photo's edit exceeded.
        val second = testPhoto("second.png", left = 0x000000)
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { compressPath = second.path }))
        ShadowDialog.getLatestDialog().dismiss()
        // ivBg's red dropping under 0x60 shows it now holds the second photo's result rather than
        // the first one's.
        idleUntil { ((b.ivBg.drawable as BitmapDrawable).bitmap.getPixel(5, 5) shr 16 and 0xFF) < 0x60 }
    }

    @Test
    fun childFaceShowsNoDataWhenTheServerRefusesThePicture() {
        // A text file with a .txt name is sent as the photo, so the server edit is refused and no
        // picture results.
        val notAPhoto = File(RuntimeEnvironment.getApplication().cacheDir, "note.txt").apply { writeText("not a picture") }
        val face = Robolectric.buildActivity(ChildrenFaceImageActivity::class.java,
            Intent().putExtra("userpath", notAPhoto.path)).setup().get()
        val b = face.binding
        idleUntil { b.tvNulldata.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.tvSave.visibility)
        assertEquals(View.GONE, b.rrload.visibility)
    }

    @Test
    fun bothMakersShowNoDataForAPhotoThatCannotBeRead() {
        // This file is never created, so neither maker can read the photo.
        val missing = Intent().putExtra("userpath", File(RuntimeEnvironment.getApplication().cacheDir, "gone.png").path)
        for (type in listOf(MakeImageActivity::class.java, ChildrenFaceImageActivity::class.java)) {
            // Intent(missing) copies the extras, and both activity types get the same "userpath"
            // and menuId 2.
            val b = Robolectric.buildActivity(type, Intent(missing).putExtra("menuId", 2)).setup().get().binding
            idleUntil { b.tvNulldata.visibility == View.VISIBLE && b.rrload.visibility == View.GONE }
            assertEquals(View.GONE, b.tvSave.visibility)
        }
    }
}
