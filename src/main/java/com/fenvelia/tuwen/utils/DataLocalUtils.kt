/*
 * Persists a few app objects as JSON strings in SPUtils storage through one lazily created shared
 * instance. Each save serializes with a single Gson and writes under a fixed key, and each reader
 * returns null when the stored string is empty, otherwise it deserializes. Saving null writes the
 * text "null", which Gson reads back as null. saveCointasks routes a task list to per-task keys by
 * the task's name.
 */
package com.fenvelia.tuwen.utils

import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.fenvelia.tuwen.data.Appconfig
import com.fenvelia.tuwen.data.CoinTaskBean
import com.fenvelia.tuwen.data.UserInfoBean

class DataLocalUtils private constructor() {
    val user: UserInfoBean?
        get() {
            // An empty string means nothing is stored, so null is returned without parsing.
            val json = SPUtils.getInstance().getString(userkey)
            return if (json.isEmpty()) {
                null
            } else gson.fromJson(
                json, UserInfoBean::class.java
            )
        }

    fun saveUser(con: UserInfoBean?) {
        SPUtils.getInstance().put(userkey, gson.toJson(con))
    }

    //保存新闻阅读任务
    fun saveNewsCointask(con: CoinTaskBean?) {
        SPUtils.getInstance().put(newCointask, gson.toJson(con))
    }

    /**
     * Reads the key that saveNewsCointask writes; a malformed JSON string makes fromJson throw
     * here, since only getAMapLocation catches parse errors.
     */
    fun getNewsCointask(): CoinTaskBean? {
        val json = SPUtils.getInstance().getString(newCointask)
        return if (json.isEmpty()) {
            null
        } else gson.fromJson(
            json, CoinTaskBean::class.java
        )
    }

    //保存提肾任务
    fun saveTiSuCointask(con: CoinTaskBean?) {
        SPUtils.getInstance().put(videoCointask, gson.toJson(con))
    }

    fun getVideoCointask(): CoinTaskBean? {
        val json = SPUtils.getInstance().getString(videoCointask)
        return if (json.isEmpty()) {
            null
        } else gson.fromJson(
            json, CoinTaskBean::class.java
        )
    }

    //保存广告配置
    fun saveAppConfig(con: Appconfig?) {
        // Companion is needed because the member property appconfig shadows the constant of the
        // same name inside the class.
        SPUtils.getInstance().put(Companion.appconfig, gson.toJson(con))
    }

    val appconfig: Appconfig?
        get() {
            val json = SPUtils.getInstance().getString(Companion.appconfig)
            return if (json.isEmpty()) {
                null
            } else gson.fromJson(
                json, Appconfig::class.java
            )
        }

    //保存图片任务
    fun saveImageCointask(con: CoinTaskBean?) {
        // Qualified for the same reason: the property imageCointask hides the companion constant.
        SPUtils.getInstance().put(Companion.imageCointask, gson.toJson(con))
    }

    val imageCointask: CoinTaskBean? get() {
        val json = SPUtils.getInstance().getString(Companion.imageCointask)
        return if (json.isEmpty()) {
            null
        } else gson.fromJson(
            json, CoinTaskBean::class.java
        )
    }
    /**
     * Stores the headline, video and photo tasks under their own keys. Other tasks are only
     * displayed, so they are not stored.
     */
    fun saveCointasks(tasks: List<CoinTaskBean>) {
        // Names must match exactly; other tasks are skipped, and if two tasks share a name the
        // later one overwrites the earlier under the same key.
        for (task in tasks) {
            when (task.name) {
                "看头条" -> saveNewsCointask(task)
                "看视频" -> saveTiSuCointask(task)
                "美化照片" -> saveImageCointask(task)
            }
        }
    }
    fun saveLocation(con: AMapLocation?) {
        SPUtils.getInstance().put(localcity, gson.toJson(con))
    }
    /**
     * Unlike the other readers, this one catches parse failures and returns null instead of
     * throwing.
     */
    fun getAMapLocation(): AMapLocation? {
        val json = SPUtils.getInstance().getString(localcity)
        if (json.isEmpty()) {
            return null
        }
        try {
            return gson.fromJson(
                json, AMapLocation::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    companion object {
        private val gson = Gson()
        private var dataLocalUtils: DataLocalUtils? = null
        private const val userkey = "userinfo"
        /**
         * These strings are the storage keys, so renaming one makes previously saved data
         * unreachable.
         */
        private const val newCointask = "newCotask"
        private const val videoCointask = "videoCotask"
        private const val appconfig = "appconfig"
        private const val imageCointask = "imageCointask"
        private const val localcity = "localcity"
        val instance: DataLocalUtils
            /**
             * The JVM name avoids a clash with the explicit getInstance() below, which would
             * otherwise compile to the same method signature.
             */
            @JvmName("instance") get() {
                // The instance is created on first access and the same object is returned
                // afterwards.
                if (dataLocalUtils == null) {
                    dataLocalUtils = DataLocalUtils()
                }
                return dataLocalUtils as DataLocalUtils
            }

        fun getInstance(): DataLocalUtils = instance
    }
}
