package com.live.appbase.utils

import com.blankj.utilcode.util.SPUtils

object SpUtils {
    /**
     * The app's common preference store ("WTCommon"): CommonInfo keeps the same keys there as the
     * app's own CommonInfo, so values written through either are read through both.
     */
    fun commonSpUtil(): SPUtils = SPUtils.getInstance("WTCommon")
}
