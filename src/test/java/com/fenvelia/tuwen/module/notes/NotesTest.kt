package com.fenvelia.tuwen.module.notes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.database.Notes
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

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    private val notes get() = DaoUtilsStore.getInstance().notesDaoUtils

    /** The note database stays open across tests (DaoManager is a singleton): start each one empty. */
    @Before
    fun clear() {
        notes.queryAll().forEach { notes.delete(it) }
    }

    private fun addNote(text: String, data: String? = null) {
        val intent = Intent().putExtra("data", data)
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
        assertEquals(listOf("买菜", "开会"), notes.map { it.cont })
        val list = Robolectric.buildActivity(NotesListActivity::class.java).setup().get()
        assertEquals(2, list.binding.recyclerview.adapter!!.itemCount)
    }

    @Test
    fun editingKeepsOneNote() {
        addNote("旧内容")
        val saved = notes.queryAll()[0]
        addNote("新内容", Gson().toJson(saved))
        assertEquals(listOf("新内容"), notes.queryAll().map { it.cont })
    }

    @Test
    fun emptyNoteIsNotSaved() {
        val add = Robolectric.buildActivity(AddNotesActivity::class.java).setup().get()
        add.binding.tvOk.performClick()
        assertTrue(!add.isFinishing)
        assertEquals(0, notes.queryAll().size)
    }
}
