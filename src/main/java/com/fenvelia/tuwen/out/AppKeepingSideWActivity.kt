/*
 * Runs as a one-shot activity that does all its work in initView and then closes. It saves the
 * installed app list as a string and clears the in-app and send-time flags twice, once through the
 * library helpers imported under aliases and once through the package-level CommonInfo and
 * CommonUtil. Finally it sets the service's side-window click flag to 3.
 */
package com.fenvelia.tuwen.out

import com.live.appbase.utils.CommonInfo as CommonLInfo
import com.live.appbase.utils.CommonUtil as CommonLUtil
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.databinding.ActivityTimeKeepingSideBinding

/**
 * Stores the current app list, resets the in-app and send flags and closes itself.
 */
class AppKeepingSideWActivity: BaseActivity<ActivityTimeKeepingSideBinding>() {
    override fun initView() {
        // An exception stops the remaining resets at the step that failed, but finish() still
        // runs, so the activity never stays open.
        try {
            // The app list is converted to a string before it is stored.
            CommonInfo.saveAppInfos(CommonUtil.entity2String(Utils.getAppInfos(this)))
            CommonLInfo.saveInApp(false)
            CommonInfo.saveInApp(false)
            CommonUtil.isSendTimeDAppFlag = false
            CommonLUtil.setSendTimeDAppFlag(false)
            AppKeepingService.setClickSideWFlag(3)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_time_keeping_side
    }

}
