/*
 * Shows a three-column grid of photos passed in as JSON in the "intentData" extra, and deletes the
 * ones the user selects. init parses the extra with Gson into fileInfo and hands it to
 * ImageSiAdapter. The adapter's media callback replaces vecMediaFiles with the list it reports.
 * cleanSelectPhotos splits that list by selection, deletes each selected file and its MediaStore
 * row, then resets the adapter to the unselected remainder.
 */
package com.common.resclean.ui.activity

import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.common.resclean.R
import com.common.resclean.ui.adapter.ImageSiAdapter
import com.common.resclean.views.ResCleanView
import com.google.gson.reflect.TypeToken
import com.live.appbase.base.NBaseMVPActivity
import com.live.appbase.common.ImageTime
import com.live.appbase.presenter.MainAbstractView
import com.live.appbase.presenter.MainPresenter
import com.live.appbase.utils.CommonUtil

import java.lang.reflect.Type

class PhotosRepetitionActivity : NBaseMVPActivity<MainPresenter, ResCleanView.MainView>(), ResCleanView.MainView {
    /**
     * Created in init; the later non-null assertions rely on init having run first.
     */
    private var adapter: ImageSiAdapter? = null
    /**
     * Set only by the adapter's callback. Until that fires it stays empty, and the clean button
     * just shows the "choose files" toast.
     */
    var vecMediaFiles: ArrayList<ImageTime> = ArrayList()
    var fileInfo: ArrayList<ImageTime> = ArrayList()
    override fun getAbstractView(): MainAbstractView {
        return super<ResCleanView.MainView>.getAbstractView()
    }

    override fun initPresenter() {
        setPresenter(MainPresenter())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_redundance_photos
    }

    override fun init(savedInstanceState: Bundle?) {
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        params.height = CommonUtil.getStatusBarHeight(this)
        findViewById<View>(R.id.photosi_res_statusbar).setLayoutParams(params)
        adapter = ImageSiAdapter(this, R.layout.item_album_photos, 1)
        // Defaults to 1; 1 selects the duplicate-photo title, and any other value selects the
        // burst-photo title.
        val intType: Int = getIntent().getIntExtra("intentType", 1)
        if (intType == 1) {
            findViewById<TextView>(R.id.photosi_title).setText("重复照片清理")
        } else {
            findViewById<TextView>(R.id.photosi_title).setText("连拍照片清理")
        }
        val intentData: String? = getIntent().getStringExtra("intentData")
        val fileListType: Type = object : TypeToken<ArrayList<ImageTime>>() {}.getType()
        // If parsing throws, the screen falls back to an empty list instead of crashing.
        fileInfo = try {
            CommonUtil.getGson().fromJson(intentData, fileListType)
        } catch (e: Exception) {
            ArrayList()
        }
        val manager: GridLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.redundance_photosi_recycler).setLayoutManager(manager)
        adapter!!.setData(fileInfo)
        findViewById<RecyclerView>(R.id.redundance_photosi_recycler).setAdapter(adapter)
        findViewById<ImageView>(R.id.photosi_clean_ivBack).setOnClickListener(View.OnClickListener { finish() })
        findViewById<TextView>(R.id.photo_clear).setOnClickListener(View.OnClickListener { cleanSelectPhotos() })
        // Replaces the whole list reference rather than merging into it.
        adapter!!.setIMediaItemClickListener { vecMediaFiles = it }
    }

    //删除选中的照片
    private fun cleanSelectPhotos() {
        val cleanPhotos: ArrayList<ImageTime> = ArrayList()
        val newPhotos: ArrayList<ImageTime> = ArrayList()
        // Splits the entries into those kept for display and those to delete, according to each
        // entry's selected flag.
        for (bean: ImageTime in vecMediaFiles) {
            if (!bean.isSelected()) {
                newPhotos.add(bean)
            } else cleanPhotos.add(bean)
        }
        // With nothing selected, it warns and returns before any deletion.
        if (cleanPhotos.size <= 0) {
            ToastUtils.showLong("请选择要删除的文件~")
            return
        }
        for (bean: ImageTime in cleanPhotos) {
            // Deletes the file from storage, then removes the MediaStore row whose DATA column
            // equals the same path.
            bean.getImageFile().delete()
            contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?",
                    arrayOf(bean.getFilePath()))
        }
        // After clearing, another tap only warns until the adapter reports a new list.
        vecMediaFiles.clear()
        adapter!!.setData(newPhotos)
        adapter!!.notifyDataSetChanged()
    }
}
