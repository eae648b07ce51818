/*
 * Follows one path through the images tab: open tab 7 from the bottom bar, tap a material in the
 * grid and answer the photo picker. It then checks that MakeImageActivity receives the chosen
 * photo and that material's paths, and that it shows its sticker panel. TestServer's server and
 * baiduAi are both initialised before the main screen, and ISSHANGJIA is forced off for the test.
 */
package com.fenvelia.tuwen.module.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.fenvelia.tuwen.TestServer
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.module.make.MakeImageActivity
import com.fenvelia.tuwen.module.make.testPhoto
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ImagesFragmentTest {
    @Before
    fun setUp() {
        TestServer.server
        TestServer.baiduAi
        AppApplication.ISSHANGJIA = false
    }

    @After
    fun restore() {
        // Writes true back, not a value saved before the test.
        AppApplication.ISSHANGJIA = true
    }

    @Test
    fun gridItemOpensTheMakerWithItsTemplateAfterTheAd() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.iconlist.any { it.id == "7" } }
        val tabs = main.binding.bottomNavigationBar
            .findViewById<ViewGroup>(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)
        tabs.getChildAt(main.iconlist.indexOfFirst { it.id == "7" }).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("7") != null }
        val images = main.supportFragmentManager.findFragmentByTag("7") as ImagesFragment
        val grid = images.binding.recyerview
        // header, title, then the materials of 热门素材
        idleUntil { grid.adapter!!.itemCount == 2 + images.imageBeans.size && grid.findViewHolderForAdapterPosition(3) != null }
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        // the picker's gallery cannot run here: answer through the callback the fragment gave it
        val photo = testPhoto()
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { compressPath = photo.path }))
        // Dismisses the dialog shown after the pick, and the wait below then looks for the maker
        // among the started intents.
        ShadowDialog.getLatestDialog().dismiss()
        var found: Intent? = null
        idleUntil {
            // Pulls every started intent in turn, skipping others such as the picker, until one
            // targets MakeImageActivity.
            found = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == MakeImageActivity::class.java.name }
            found != null
        }
        val started = found!!
        assertEquals(photo.path, started.getStringExtra("userpath"))
        // Position 3 was clicked, so the index is 1 and the bgpath and uppath extras come from
        // imageBeans[1].
        assertEquals(1, started.getIntExtra("index", -1))
        assertEquals(images.imageBeans[1].basePath, started.getStringExtra("bgpath"))
        assertEquals(images.imageBeans[1].upperPath, started.getStringExtra("uppath"))

        val make = Robolectric.buildActivity(MakeImageActivity::class.java, started).setup().get()
        idleUntil { make.binding.stickerPanel.visibility == View.VISIBLE }
        assertEquals("热门素材", make.binding.title.text)
        // The maker lists the same materials as the grid's section.
        assertEquals(images.imageBeans.size, make.binding.recyerview.adapter!!.itemCount)
    }
}
