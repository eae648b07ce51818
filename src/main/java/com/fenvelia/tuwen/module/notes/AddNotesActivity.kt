/*
 * Lets the user type a note and save it. If the launching intent carries a non-empty "data" extra,
 * Gson parses it into the note being edited and a save updates it; otherwise a save inserts a new
 * note. The current time is stamped on the note in both cases. A successful save sets isOk, so
 * finish() sends RESULT_OK back to the caller.
 */
package com.fenvelia.tuwen.module.notes

import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.database.Notes
import com.fenvelia.tuwen.databinding.ActivityAddNotesBinding
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.utils.sqlutils.DaoUtilsStore

class AddNotesActivity : BaseActivity<ActivityAddNotesBinding>(){

    var isOk:Boolean = false//是否保存成功
    var note: Notes? = null
    /**
     * Picks insert (true) or update (false) on save; initView sets it from whether the "data"
     * extra is present.
     */
    var isadd:Boolean = true

    override fun getLayoutID(): Int {
        return R.layout.activity_add_notes
    }

    override fun initView() {
        var data:String? = intent.getStringExtra("data")
        Log.i(TAG, "initView: 获取到数据${data}")
        // A missing or empty extra means add mode, and note stays null until the first save
        // creates it.
        if(data == null|| data.length == 0){
            isadd = true
        }else{
            note = Gson().fromJson(data,Notes::class.java)
            binding.tvNotes.setText(note?.getCont())
            isadd = false
        }
        binding.tvFinsh.setOnClickListener { finish() }
        binding.tvOk.setOnClickListener {
            // Only zero-length text is rejected, so text made only of spaces still gets saved.
            if(binding.tvNotes.text.toString().length == 0){
                ToastUtils.showLong("请输入记事本内容")
                return@setOnClickListener
            }
            if(isadd){
                if(note == null)
                note = Notes()
                note?.setCreatetime(System.currentTimeMillis())
                note?.setCont(binding.tvNotes.text.toString())
                if(DaoUtilsStore.getInstance().getNotesDaoUtils().insert(note)){
                    ToastUtils.showLong("保存成功")
                    isOk = true
                    finish()
                }else{
                    ToastUtils.showShort("请重试")
                }
            }else{
                // Editing overwrites the creation time with now, so the stored time becomes the
                // time of the last save.
                note?.setCreatetime(System.currentTimeMillis())
                note?.setCont(binding.tvNotes.text.toString())
                if(DaoUtilsStore.getInstance().getNotesDaoUtils().update(note)){
                    ToastUtils.showLong("保存成功")
                    isOk = true
                    finish()
                }else{
                    ToastUtils.showShort("请重试")
                }
            }
        }
    }

    /**
     * Every exit goes through here, including the tvFinsh button. Without a successful save no
     * result is set, so the caller gets Android's default RESULT_CANCELED and skips its reload.
     */
    override fun finish() {
        if(isOk){
            setResult(RESULT_OK, Intent())
        }
        super.finish()
    }
}
