/*
 * Lists the files of a fixed download folder under external storage and shows them in a
 * RecyclerView so selected ones can be deleted. A worker thread scans the folder and turns each
 * file into a WxRes record in wxResList. It then posts back to the list view, so the adapter gets
 * its data and refreshes on the main thread. The clear button deletes the file of every selected
 * entry and leaves only the unselected entries in the adapter.
 */
package com.common.resclean.ui.activity

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.common.resclean.R
import com.common.resclean.ui.adapter.WxResCacheAdapter
import com.common.resclean.utils.FileUtil
import com.common.resclean.views.ResCleanView.MainView
import com.live.appbase.base.NBaseMVPActivity
import com.live.appbase.common.WxRes
import com.live.appbase.presenter.MainAbstractView
import com.live.appbase.presenter.MainPresenter
import com.live.appbase.utils.CommonUtil

import java.io.File

class WXFileRepetition : NBaseMVPActivity<MainPresenter, MainView>(), MainView {
    /**
     * Gets one WxRes per scanned file from getResData and becomes the adapter's data once the scan
     * ends.
     */
    val wxResList = ArrayList<WxRes>()
    private lateinit var adapter: WxResCacheAdapter;
    override fun getAbstractView(): MainAbstractView {
        return super<MainView>.getAbstractView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_album_files_wx
    }

    override fun initPresenter() {
        this.setPresenter(MainPresenter())
    }

    override fun init(savedInstanceState: Bundle?) {
        val linearParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Makes the spacer view exactly as tall as the status bar, so the content starts below it.
        linearParams.height = CommonUtil.getStatusBarHeight(this)
        findViewById<View>(R.id.wx_res_files_statusbar).setLayoutParams(linearParams)
        adapter = WxResCacheAdapter(this, R.layout.item_album_photos, 1)
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.wx_files_recycler).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.wx_files_recycler).adapter = adapter
        val filePath = Environment.getExternalStorageDirectory().path + "/Android/data/com.tencent.mm/MicroMsg/Download"
        // Listing the folder and reading file metadata run off the main thread; the adapter is
        // only touched inside the posted block.
        Thread(Runnable {
            val fileList = FileUtil.getFilesByPath(filePath)
            for (fileItem in fileList) {
                getResData(fileItem)
            }
            // postDelayed runs the block on the main thread after 10 ms, which is where the
            // adapter can change its data and notify the RecyclerView.
            findViewById<RecyclerView>(R.id.wx_files_recycler).postDelayed(
                {
                    adapter.data = wxResList
                    adapter.notifyDataSetChanged()
                }, 10
            )
        }).start()
        findViewById<ImageView>(R.id.wx_clean_files_ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.wx_res_files_clear).setOnClickListener {
            cleanSelectFiles()
        }

    }

    /**
     * Splits the adapter data in one pass into selected and unselected entries; for example, with
     * 5 entries of which 2 are selected, it deletes those 2 files and the list keeps the other 3.
     */
    private fun cleanSelectFiles() {
        val cleanFiles = ArrayList<WxRes>()
        val keptFiles = ArrayList<WxRes>()
        for (item in adapter.data) {
            if (!item.isSelected) {
                keptFiles.add(item)
                continue
            }
            cleanFiles.add(item)
        }
        // With nothing selected, it shows a prompt to choose files and returns without changing
        // the list.
        if (cleanFiles.size <= 0) {
            ToastUtils.showLong("请选择要删除的文件~")
            return
        }
        for (item in cleanFiles) {
            val file = item.resFile
            // The result of delete() is not checked, so the entry leaves the list whether or not
            // the file was removed.
            file.delete()
        }
        adapter.data = keptFiles
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Records the name, absolute path, last-modified time in milliseconds and size in bytes;
     * java.io.File returns 0 for both numbers when the file does not exist.
     */
    fun getResData(fileItem: File) {
        val resName = fileItem.name
        val resPath = fileItem.absolutePath
        val time = fileItem.lastModified()
        val length = fileItem.length()
        val wxRes = WxRes()
        wxRes.resFile = fileItem
        wxRes.resName = resName
        wxRes.time = time
        wxRes.resPath = resPath
        wxRes.resLength = length
        wxResList.add(wxRes)
    }
}
