package com.live.appbase.common

/**
 * The images of one day; time is the DATE_ADDED (seconds) of one of them.
 */
class ImageTimes {
    var time: Long = 0
    var imageTimes: ArrayList<ImageTime> = ArrayList()
}
