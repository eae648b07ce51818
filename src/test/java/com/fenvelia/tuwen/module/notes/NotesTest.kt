/*
 * Tests for notes under Robolectric: AddNotesActivity writes a note and NotesListActivity lists,
 * selects and deletes notes, all stored through DaoUtilsStore's notes DAO. Both addNote helpers
 * drive the editor and require it to finish with RESULT_OK, which only happens when there is text.
 * write goes through the list's add button, runs the editor on the intent the list started and
 * hands the result back to the list, the way a user's round trip would. clear deletes every row
 * first, because the database outlives each test.
 */
package com.fenvelia.tuwen.module.notes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.NotesAdatapter
import com.fenvelia.tuwen.database.Notes
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.utils.sqlutils.DaoUtilsStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.fenvelia.tuwen.module.home.Home
import com.fenvelia.tuwen.module.home.toastText

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    /**
     * This is a getter, so each use fetches notesDaoUtils from the store.
     */
    private val notes get() = DaoUtilsStore.getInstance().notesDaoUtils

    /** The note database stays open across tests (DaoManager is a singleton): start each one empty. */
    @Before
    fun clear() {
        notes.queryAll().forEach { notes.delete(it) }
    }

    /**
     * A null "data" extra means a new note; a Notes object serialised with Gson means editing that
     * note (see editingKeepsOneNote).
     */
    private fun addNote(text: String, data: String? = null) = addNote(text, Intent().putExtra("data", data))

    private fun addNote(text: String, intent: Intent) {
        val add = Robolectric.buildActivity(AddNotesActivity::class.java, intent).setup().get()
        add.binding.tvNotes.setText(text)
        add.binding.tvOk.performClick()
        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    }

    @Test
    fun addedNoteIsSavedAndListed() {
        addNote("买菜")
        addNote("开会")
        val notes = notes.queryAll()
        // Rows come back in the order they were added.
        assertEquals(listOf("买菜", "开会"), notes.map { it.cont })
        val list = Robolectric.buildActivity(NotesListActivity::class.java).setup().get()
        assertEquals(2, list.binding.recyclerview.adapter!!.itemCount)
    }

    @Test
    fun editingKeepsOneNote() {
        addNote("旧内容")
        val saved = notes.queryAll()[0]
        // Passing the saved row as JSON makes the editor replace it, so the count stays at one.
        addNote("新内容", Gson().toJson(saved))
        assertEquals(listOf("新内容"), notes.queryAll().map { it.cont })
    }

    @Test
    fun emptyNoteIsNotSaved() {
        val add = Robolectric.buildActivity(AddNotesActivity::class.java).setup().get()
        add.binding.tvOk.performClick()
        // Saving with no text keeps the editor open and writes nothing.
        assertTrue(!add.isFinishing)
        assertEquals(0, notes.queryAll().size)
    }

    /** Writes a note through the list's add button, as the user does; the list gets the editor's result. */
    private fun NotesListActivity.write(text: String) {
        (if (binding.llAdd.visibility == View.VISIBLE) binding.llAdd else binding.tvOvlerAdd).performClick()
        // The request is taken from the shadow's queue; its intent starts the editor, then comes
        // back in receiveResult.
        val request = shadowOf(this).nextStartedActivityForResult
        addNote(text, request.intent)
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent())
    }

    @Test
    fun twoNotesAddedFromTheHomeTileThenOneSelectedAndDeleted() {
        val list = Home().open(NotesListActivity::class.java) { it.llNotes }.get()
        list.write("买菜")
        list.write("开会")
        assertEquals(2, list.binding.recyclerview.adapter!!.itemCount)
        // The first tvEdit click enters edit mode, and the label then reads 全选.
        list.binding.tvEdit.performClick()
        assertEquals("全选", list.binding.tvEdit.text.toString())
        list.binding.tvSettingYes.performClick() // nothing selected yet
        // The toast is posted, so the looper must run before toastText can read it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请删除要删除的备忘录", toastText())
        // Row 0 holds 买菜, so deleting the selection leaves only 开会.
        list.binding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.binding.tvSettingYes.performClick()
        assertEquals(listOf("开会"), notes.queryAll().map { it.cont })
        assertEquals(1, list.binding.recyclerview.adapter!!.itemCount)
        // In edit mode tvEdit selects every row, and its label turns to 取消全选.
        list.binding.tvEdit.performClick()
        assertEquals("取消全选", list.binding.tvEdit.text.toString())
        list.binding.tvSettingYes.performClick()
        assertEquals(0, notes.queryAll().size)
        // With no notes left, the list shows llAdd again.
        assertEquals(View.VISIBLE, list.binding.llAdd.visibility)
    }

    @Test
    fun selectedRowReusedForAnotherNoteKeepsTheFirstSelected() {
        addNote("买菜")
        addNote("开会")
        val list = Robolectric.buildActivity(NotesListActivity::class.java).setup().get()
        list.binding.tvEdit.performClick()
        val rows = list.binding.recyclerview
        // Each try advances the main looper by 20 ms until row 0 has been laid out.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!
        row.itemView.performClick()
        (rows.adapter as NotesAdatapter).bindViewHolder(row as BaseViewHolder, 1) // the row scrolled to 开会
        list.binding.tvSettingYes.performClick()
        assertEquals(listOf("开会"), notes.queryAll().map { it.cont })
    }
}
