/*
 * Typed getters and setters over an SPUtils store named WTCommon, which is created on first use.
 * Each pair reads and writes a single key. When a key was never saved, the getter returns false, 0
 * or 0L, so callers cannot tell "never recorded" from a stored zero.
 */
package com.tf.speedwifi.util

import com.fenvelia.tuwen.utils.SPUtils

object WiFiCommonInfo {

    /**
     * by lazy is synchronized by default, so concurrent first calls still share one instance.
     */
    val spUtil: SPUtils by lazy {
        SPUtils.getInstance("WTCommon")
    }
    /**
     * 标识进入
     */
    fun saveInApp(cont: Boolean) {
        spUtil.put("inApp", cont)
    }

    fun getInApp(): Boolean {
        return spUtil.getBoolean("inApp", false)
    }

    /**
     * 清理时间记录
     */
    fun saveQXTime(cont: Long) {
        spUtil.put("signQXTime", cont)
    }

    fun getQXTime(): Long {
        // Returns 0L until saveQXTime has stored a value.
        return spUtil.getLong("signQXTime", 0L)
    }

    /**
     * 侧边时间记录
     */
    fun saveSideWTime(cont: Long) {
        spUtil.put("sideWTime", cont)
    }

    fun getSideWTime(): Long {
        return spUtil.getLong("sideWTime", 0L)
    }

    /**
     * QXL时间记录
     */
    fun saveQXLTime(cont: Long) {
        spUtil.put("signQXLTime", cont)
    }

    fun getQXLTime(): Long {
        return spUtil.getLong("signQXLTime", 0L)
    }
    /**
     * 清理后时间记录
     */
    fun saveCleanTime(cont: Long) {
        spUtil.put("cleanTime", cont)
    }

    fun getCleanTime(): Long {
        return spUtil.getLong("cleanTime", 0L)
    }
    /**
     * 网连接次数
     */
    fun saveWFConnSum(cont: Int) {
        // Stores the count as an Int under "wFConnSum"; getWFConnSum returns 0 until it is saved.
        spUtil.put("wFConnSum", cont)
    }

    fun getWFConnSum(): Int {
        return spUtil.getInt("wFConnSum", 0)
    }

    /**
     * 网连接标识
     */
    fun saveWFConnFlag(cont: Boolean) {
        // Stored under "wFConnFlag"; getWFConnFlag returns false until it is saved.
        spUtil.put("wFConnFlag", cont)
    }

    fun getWFConnFlag(): Boolean {
        return spUtil.getBoolean("wFConnFlag", false)
    }

}
