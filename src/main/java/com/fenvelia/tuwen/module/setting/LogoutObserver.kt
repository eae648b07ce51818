/*
 * Handles the reply to the account deletion request sent from SettingActivity and updates that
 * screen. A failed reply logs, calls the activity's network error handler and hides loading. A
 * successful reply clears the stored user's wxOpenid, saves the user, posts UpUserEventBus and
 * sets the "loginout" flag.
 */
package com.fenvelia.tuwen.module.setting

import android.util.Log
import com.allen.library.observer.CommonObserver
import com.fenvelia.tuwen.data.UserEntity
import com.fenvelia.tuwen.eventbus.UpUserEventBus
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.SPUtils
import com.fenvelia.tuwen.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class LogoutObserver : CommonObserver<BaseResponse<UserEntity>> {
    /**
     * Kept so both callbacks can hide the activity's loading state and change its button label.
     */
    private var activity:SettingActivity
    constructor(activity: SettingActivity){
        this.activity=activity
    }

    override fun onError(errorMsg: String) {
        Log.i(activity.tag, "onError: 请求失败$errorMsg")
        activity.noHttpNet()
        activity.hindLoading()
    }

    override fun onSuccess(bean: BaseResponse<UserEntity>) {
        activity.hindLoading()
        // A reply the server marks as not ok goes through onError, so it gets the same cleanup as
        // a transport error, and then its message is shown.
        if (!bean.isOk) {
            onError(bean.message)
            ToastUtils.showLong(bean.message)
            return
        }
        val user =DataLocalUtils.getInstance().user
        // The safe call skips clearing when no user is stored, but saveUser is still called with
        // that result.
        user?.wxOpenid = ""
        DataLocalUtils.getInstance().saveUser(user)
        ToastUtils.showLong("注销成功")
        EventBus.getDefault().post(UpUserEventBus())
        // SettingActivity reads this flag to show the login label and to send the next tap to
        // WeChat authorization.
        SPUtils.getInstance().put("loginout",true)
        activity.binding.tvLoginout.setText("立即登陆")
    }
}
