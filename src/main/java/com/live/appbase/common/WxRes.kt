package com.live.appbase.common

import java.io.File

/**
 * One file row: time is its last-modified time in ms, resLength its size in bytes.
 */
class WxRes {
    lateinit var resFile: File
    var resName: String = ""
    var resPath: String = ""
    var time: Long = 0
    var resLength: Long = 0
    var isSelected: Boolean = false
    var resLogo: Int = 0
    var type: String = ""
}
