/*
 * Nests event payload types as data classes: side-window ad and feed events, an app side-window
 * type, a list of images, and a setting type.
 */
package com.common.resclean.event

import android.app.Activity
import android.widget.FrameLayout
import com.live.appbase.common.ImageTime

class CleanEvent {
    /**
     * Only this event has defaults for every property, so it can be built with no arguments.
     */
    data class SideWindowAdEvent(var type: Int = 0, var contView: FrameLayout? = null, var activity: Activity? = null)
    data class SideWindowAdFeedEvent(var type: Int, var contView: FrameLayout?, var activity:Activity?)
    data class AppSideWindowEvent(var type: Int)
    data class WXImagesEvent(var contArrayList: ArrayList<ImageTime>)
    data class WapperSettingEvent(var type: Int)
}
