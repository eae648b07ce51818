/*
 * Lists all stored notes and lets the user add notes or delete a chosen set. Both add buttons open
 * AddNotesActivity for a result; an OK reply under REQUEST_CODE reloads the list through queryAll.
 * The adapter is built once over the shared list, which queryAll clears and refills in place. The
 * tvEdit label also serves as state: its text ("编辑", "全选" or "取消全选") decides which branch a tap
 * takes.
 */
package com.fenvelia.tuwen.module.notes

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.NotesAdatapter
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.database.Notes
import com.fenvelia.tuwen.databinding.ActivityNotesListBinding
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.utils.sqlutils.DaoUtilsStore

class NotesListActivity : BaseActivity<ActivityNotesListBinding>() {
    override fun getLayoutID(): Int {
        return R.layout.activity_notes_list
    }
    var notesAdatapter:NotesAdatapter? = null
    /**
     * The adapter holds this same list object, so it must be refilled in place and never
     * reassigned.
     */
    var list: MutableList<Notes> = arrayListOf()
    var iseidt:Boolean = false
    override fun initView() {
        binding.tvFinsh.setOnClickListener { finish() }
        binding.llAdd.setOnClickListener {
            startActivityForResult(Intent(this, AddNotesActivity::class.java), REQUEST_CODE)
        }
        binding.tvOvlerAdd.setOnClickListener {
            startActivityForResult(Intent(this, AddNotesActivity::class.java), REQUEST_CODE)
        }
        // Leaves edit mode and hides the selection bar; the items' selection flags are hidden but
        // not cleared.
        binding.tvSettingNo.setOnClickListener {
            iseidt = false
            binding.tvEdit.setText("编辑")
            binding.settingLl.visibility = View.GONE
            notesAdatapter?.setShowSelect(iseidt)
            notesAdatapter?.notifyDataSetChanged()
        }
        binding.tvSettingYes.setOnClickListener {
            // Deletes every adapter item flagged isIsslect. For example, with 2 of 5 checked, num
            // becomes 2 and the reload shows 3 notes. When num is 0 a toast is shown, and the
            // reload still runs.
            var num = 0
            notesAdatapter?.data?.forEach {
                if(it.isIsslect){
                    num++
                    DaoUtilsStore.getInstance().getNotesDaoUtils().delete(it)
                }
            }
            if(num == 0){
                ToastUtils.showLong("请删除要删除的备忘录")
            }
            queryAll()
            notesAdatapter?.notifyDataSetChanged()
        }
        binding.tvEdit.setOnClickListener {//编辑
            // Edit mode only ever sets one of these two labels, so a tap here toggles select-all
            // and returns before iseidt can flip. Edit mode is left only through tvSettingNo.
            if(iseidt){
                if (binding.tvEdit.text.toString().equals("全选")){
                    binding.tvEdit.setText("取消全选")
                    binding.settingLl.visibility = View.VISIBLE
                    notesAdatapter?.setAllSelect(true)
                    notesAdatapter?.notifyDataSetChanged()
                    return@setOnClickListener
                }else if(binding.tvEdit.text.toString().equals("取消全选")){
                    binding.tvEdit.setText("全选")
                    binding.settingLl.visibility = View.VISIBLE
                    notesAdatapter?.setAllSelect(false)
                    notesAdatapter?.notifyDataSetChanged()
                    return@setOnClickListener
                }

            }
            iseidt = !iseidt

            // Entering edit mode starts with nothing selected.
            if(iseidt){
                binding.tvEdit.setText("全选")
                binding.settingLl.visibility = View.VISIBLE
                notesAdatapter?.setAllSelect(false)
            }else{
                binding.tvEdit.setText("编辑")
                binding.settingLl.visibility = View.GONE
            }
            notesAdatapter?.setShowSelect(iseidt)
            notesAdatapter?.notifyDataSetChanged()
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        notesAdatapter = NotesAdatapter(this,list)
        binding.recyclerview.adapter = notesAdatapter
        queryAll()
    }




    /**
     * Pushes the current mode to the adapter, then reloads every note from the DAO. With notes
     * present it shows the floating add button and edit; when empty it shows only the llAdd
     * placeholder.
     */
    private fun queryAll() {
        notesAdatapter?.setShowSelect(iseidt)
        list.clear()
        list.addAll(DaoUtilsStore.getInstance().getNotesDaoUtils().queryAll())
        notesAdatapter?.notifyDataSetChanged()
        if(list.isNotEmpty()){
            //有数据
            binding.tvOvlerAdd.visibility= View.VISIBLE
            binding.tvEdit.visibility = View.VISIBLE
            binding.llAdd.visibility = View.GONE
        }else{
            binding.llAdd.visibility = View.VISIBLE
            binding.tvOvlerAdd.visibility = View.GONE
            binding.tvEdit.visibility = View.GONE
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only after a successful save started from this screen; a cancelled add screen
        // leaves the list untouched.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            queryAll()
        }
    }
    companion object{
        /**
         * Any value works here, since the same constant is used to start the request and to match
         * the result.
         */
        var REQUEST_CODE = 12456
    }
}
