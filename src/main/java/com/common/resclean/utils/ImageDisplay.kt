/*
 * Builds Glide request options, loads images into ImageViews with rounded corners, copies a stream
 * into a file and announces it to the media scanner, and reads a local file as one-line Base64.
 * Every option builder starts from getOption, so they all share the same placeholder and error
 * image and have no animation, and each adds its own cache or transform settings. display and
 * displayS differ only in the scaling applied before the corners are rounded.
 */
package com.common.resclean.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

//图片加载
object ImageDisplay {

    /**
     * The same resource is shown as the placeholder while loading and as the fallback when loading
     * fails.
     */
    fun getOption(defaultImg: Int): RequestOptions {
        return RequestOptions()
            .placeholder(defaultImg)
            .error(defaultImg)
            .dontAnimate()
    }

    /**
     * Keeps the memory cache on and stores only the decoded, transformed result on disk, not the
     * source data.
     */
    fun sourceOption(defaultImg: Int): RequestOptions {
        return getOption(defaultImg)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    }

    /**
     * Adds a center crop and lets Glide pick the disk caching for each data source.
     */
    fun skipOption(defaultImg: Int): RequestOptions {
        return getOption(defaultImg)
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }

    /**
     * Crops to fill the view first and then rounds, so the corners land on the view's edges; the
     * one-argument RoundedCorners call inside resolves to Glide's transformation class, not to
     * this two-argument function.
     */
    fun RoundedCorners(radius: Int, defaultImg: Int): RequestOptions {
        return getOption(defaultImg).transforms(
            CenterCrop(),
            RoundedCorners(radius)
        )
    }

    /**
     * url goes straight to Glide's load, so any model Glide accepts can be passed; a null
     * imageView throws before any request is built.
     */
    fun display(
        imageView: ImageView?,
        url: Any?,
        radius: Int,
        defaultImg: Int = 0
    ) {
        Glide.with(imageView!!.context)
            .load(url)
            .apply(RoundedCorners(radius, defaultImg))
            .into(imageView)
    }

    /**
     * Scales to fit inside the view without cropping, so the rounded corners sit on the image's
     * own edges, which can be smaller than the view.
     */
    fun RoundedSCorners(radius: Int, defaultImg: Int): RequestOptions {
        return getOption(defaultImg).transforms(
            CenterInside(),
            RoundedCorners(radius)
        )
    }

    fun displayS(
        imageView: ImageView?,
        url: Any?,
        radius: Int,
        defaultImg: Int = 0
    ) {
        Glide.with(imageView!!.context)
            .load(url)
            .apply(RoundedSCorners(radius, defaultImg))
            .into(imageView)
    }

    //将图片存储到系统相册
    fun onFile2Gallery(
        inputStream: InputStream,
        context: Context,
        path: String,
        name: String
    ): File? {
        // The target is path + name joined as strings, so path must end with a separator. Any
        // existing file is replaced. On an error it is logged, a partly written file is removed,
        // nothing is broadcast and null is returned. The caller owns inputStream; it is never
        // closed here.
        var file1: File? = null
        try {
            val dir = File(path)
            // mkdirs creates every missing parent; its result is not checked, so a failure shows
            // up when the file is created and is handled by the outer catch.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            file1 = File(path + name)
            if (file1.exists()) {
                file1.delete()
            }
            file1.createNewFile()
            val outputStream = FileOutputStream(file1)
            // Copies in 1 KB chunks until read returns -1; a 2500-byte stream takes writes of
            // 1024, 1024 and 452 bytes.
            try {
                val buffer = ByteArray(1024)
                var length = inputStream.read(buffer)
                while (length != -1) {
                    outputStream.write(buffer, 0, length)
                    length = inputStream.read(buffer)
                }
                outputStream.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                file1.delete()
                return null
            } finally {
                // Runs on both the success and the error path, so the output handle is released
                // even when null is returned.
                outputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file1?.delete()
            return null
        }
        // 最后通知图库更新
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file1)
        context.sendBroadcast(intent)
        return file1
    }

    //本地图片转Base64
    fun imageToBase64(path: String?):String? {
        // Returns null for a null or empty path, and also when opening or reading fails, because
        // result is then never set.
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var `is`: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            `is` = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(`is`.available())
            //写入数组
            `is`.read(data)
            //不换行编码
            result = Base64.encodeToString(data, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (null != `is`) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return result
    }
}
