/*
 * Downloads an image from a URL off the main thread and passes the decoded Bitmap to a listener
 * the caller supplies. downLoadShareIcon stores the listener in a field and starts a
 * DownloadImageTask, which fetches and decodes the image in doInBackground. onPostExecute then
 * runs on the main thread and hands a non-null result to whichever listener is stored at that
 * moment. Any failure ends as a null bitmap, and no callback fires.
 */
package com.live.appbase.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.Log
import com.live.appbase.base.NBasePresenter
import java.net.HttpURLConnection
import java.net.URL

open class ApiPresenter : NBasePresenter() {

    /**
     * Every task this presenter starts shares this field, and each downLoadShareIcon call replaces
     * it.
     */
    private var mIDownloadShareIconListener: IDownloadShareIconListener? = null

    interface IDownloadShareIconListener {
        fun onShareIcon(bitmap: Bitmap)
    }

    fun downLoadShareIcon(
        shareIcon: String,
        iDownloadShareIconListener: IDownloadShareIconListener
    ) {
        mIDownloadShareIconListener = iDownloadShareIconListener
        DownloadImageTask().execute(shareIcon)
    }

    /**
     * 加载网络图片
     */
    private inner class DownloadImageTask : AsyncTask<String, Void, Bitmap>() {

        override fun doInBackground(vararg params: String?): Bitmap? {
            Log.i("SPAS", "doInBackground======")
            return try {
                // Only the first URL is used; a null entry yields null without opening a
                // connection.
                params[0]?.let { loadImageFromNetwork(it) }
            } catch (e: Exception) {
                null
            }
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            if (result == null) return
            Log.i("SPAS", "onPostExecute======")
            mIDownloadShareIconListener?.onShareIcon(result)
        }

        private fun loadImageFromNetwork(imageUrl: String): Bitmap? {
            var bitmap: Bitmap? = null
            var connection: HttpURLConnection? = null
            try {
                Log.i("SPAS", "loadImageFromNetwork====::$imageUrl")
                connection = URL(imageUrl).openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                Log.i("SPAS", "loadImageFromNetwork==connect=::$imageUrl")
                val inputStream = connection.inputStream
                Log.i("SPAS", "loadImageFromNetwork==inputStream==")
                // use closes the stream once decoding ends, whether or not decodeStream produced a
                // bitmap.
                bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                Log.i("SPAS", "loadImageFromNetwork==bitmap==")
            } catch (e: Exception) {
            } finally {
                connection?.disconnect()
            }
            return bitmap
        }
    }

    companion object
}
