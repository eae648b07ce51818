/*
 * Lists the device's external images grouped by day, newest first. init builds the adapter and
 * starts loader 1, which queries MediaStore for file path and date-added, sorted by date-added
 * descending. onLoadFinished reads each row into an ImageTime and files it into an ImageTimes
 * group keyed by the value from getZeroClockTimestamp. fileInfoTime holds those keys at the same
 * indices as the groups. The grouped list then goes to the adapter, and the RecyclerView gets a
 * vertical layout.
 */
package com.common.resclean.ui.activity

import android.app.LoaderManager
import android.content.CursorLoader
import android.content.Loader
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.resclean.R
import com.common.resclean.ui.adapter.ImageItemAdapter
import com.common.resclean.utils.DateUtils
import com.common.resclean.views.ResCleanView
import com.live.appbase.base.NBaseMVPActivity
import com.live.appbase.common.ImageTime
import com.live.appbase.common.ImageTimes
import com.live.appbase.presenter.MainAbstractView
import com.live.appbase.presenter.MainPresenter
import java.io.File

class AlbumPhotos : NBaseMVPActivity<MainPresenter, ResCleanView.MainView>(), ResCleanView.MainView, LoaderManager.LoaderCallbacks<Cursor> {

    private var adapter: ImageItemAdapter? = null
    /**
     * Grouping keys in the same order as the groups built in onLoadFinished, so indexOf on a key
     * gives its group's index.
     */
    private val fileInfoTime = ArrayList<Long>()
    override fun getLayoutId(): Int {
        return R.layout.activity_album_photos
    }

    override fun initPresenter() {
        setPresenter(MainPresenter())
    }

    override fun getAbstractView(): MainAbstractView {
        return super<ResCleanView.MainView>.getAbstractView()
    }

    override fun init(savedInstanceState: Bundle?) {
        adapter = ImageItemAdapter(this, R.layout.item_album_photos, 1)
        // Results arrive in onLoadFinished. If a loader with id 1 already exists, it is reused
        // rather than started again.
        loaderManager.initLoader(1, null, this)

    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val projection = arrayOf(MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATA)
        // With newest rows first, the first row seen for each key creates that key's group.
        return CursorLoader(this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")

    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        val imageTimes = ArrayList<ImageTimes>()
        // Days are indexed in parallel with imageTimes, so start over on every load
        fileInfoTime.clear()
        // From the start position, moveToNext goes to the first row. On an empty cursor the block
        // is skipped and the adapter gets an empty list.
        if (cursor!!.moveToNext()) {
            val pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val timeIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
            val filePathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            do {
                val imagePath: String = cursor.getString(pathIndex)
                val imageTime = cursor.getLong(timeIndex)
                val filePath: String = cursor.getString(filePathIndex)
                // DATE_ADDED is in seconds, so for example 1700000000 becomes 1700000000000
                // milliseconds for DateUtils.
                val date = imageTime * 1000

                // Rows that share this value end up in one group.
                val datetime = DateUtils.getZeroClockTimestamp(date)
                val time = DateUtils.getFriendlyTime(date)
                Log.i("APhotos", "date:contains:${fileInfoTime.contains(datetime)}")
                val photo = ImageTime()
                val file = File(filePath)
                // Keeps the raw seconds value, not the milliseconds.
                photo.time = imageTime
                photo.thumbPath = imagePath
                photo.filePath = filePath
                photo.fileName = file.name

                // The first row for a key starts a group and appends the key, so both lists grow
                // together and their indices stay aligned.
                if (!fileInfoTime.contains(datetime)) {
                    val imageTimeList = ArrayList<ImageTime>()
                    Log.i("APhotos", "date:time:$time")
                    Log.i("APhotos", "date:fileInfos:${imageTimes.size}")
                    val times = ImageTimes()
                    imageTimeList.add(photo)
                    times.time = imageTime
                    times.imageTimes = imageTimeList
                    imageTimes.add(times)
                    fileInfoTime.add(datetime)
                } else {
                    // Otherwise the photo joins the existing group, and the group's time is
                    // overwritten with this row's. Because rows run newest first, the oldest time
                    // wins: rows at 18:00 and then 09:00 on one day leave the group at 09:00.
                    val position = fileInfoTime.indexOf(datetime)
                    Log.i("APhotos", "date:index:$position")
                    val formerTimes = imageTimes[position]
                    formerTimes.time = imageTime
                    formerTimes.imageTimes.add(photo)
                    imageTimes[position] = formerTimes
                }
            } while (cursor.moveToNext())
        }
        Log.i("APhotos", "date:size:${imageTimes.size}")
        // The adapter and layout manager are set on every load, so a reload replaces the whole
        // list.
        adapter!!.setData(imageTimes)
        findViewById<RecyclerView>(R.id.album_photos_recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.album_photos_recycler).adapter = adapter

    }

    /**
     * The groups hold values copied out of the cursor, so no cursor reference remains to release
     * here.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {

    }
}
