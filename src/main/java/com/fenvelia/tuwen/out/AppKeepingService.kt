package com.fenvelia.tuwen.out

import com.common.resclean.service.AppKeepingLibService

/**
 * The app's keep-alive service: the library service's work, plus the side-window flags the app
 * shares between its screens.
 */
class AppKeepingService : AppKeepingLibService() {
    companion object {
        /** Set to 3 once the side window was tapped; 1 or more makes BaseActivity.outWindow finish. */
        @JvmField
        var isClickSideWFlag: Int = 0

        /** Set to -1 when the app goes to the background. */
        var sideExitFlag: Int = 0

        fun setClickSideWFlag(flag: Int) {
            isClickSideWFlag = flag
        }
    }
}
