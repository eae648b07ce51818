/*
 * Groups the view contracts that presenters call back into, all rooted in BaseBookView, which
 * extends YXBaseMvpView. Splashiew receives startup config, token, stay info and ad codes;
 * MainView receives download progress, completion and failure; ADConfigView receives ad plot data.
 * Every BaseBookView reaches one shared MainAbstractView through its default getAbstractView.
 */
package com.live.appbase.presenter

import com.live.appbase.base.YXBaseMvpView
import com.live.appbase.common.AdCode
import com.live.appbase.common.AdPlot
import com.live.appbase.common.AppConfig
import com.live.appbase.common.UserStayInfo
import com.live.appbase.common.UserToken
import com.live.appbase.netreq.callback.ResultState
import com.live.appbase.netreq.load.JsonData

open class MainAbstractView : com.live.appbase.base.CommonView() {

    open class AbstractViewInstance {
        companion object {
            private var mAbstractView: MainAbstractView? = null
            /**
             * Creates the instance on the first call and returns that same instance on every later
             * call.
             */
            fun getAbstractView(): MainAbstractView {
                if (mAbstractView == null) {
                    mAbstractView = MainAbstractView()
                }
                return mAbstractView!!
            }
        }
    }

    interface BaseBookView : YXBaseMvpView {
        fun getAbstractView(): MainAbstractView = AbstractViewInstance.getAbstractView()
    }

    interface Splashiew : BaseBookView{
        fun onConfig(appConfig: AppConfig)
        fun onUserToken(userToken: UserToken)
        fun userStayInfo(userStayInfo: UserStayInfo)
        fun allAdCode(adCodes : ArrayList<AdCode>)
    }

    interface MainView : BaseBookView {
        fun onDownloadProgressChange(percent: Int)
        fun onDownloadFinish(savePath: String)
        fun onDownloadFail(errorMsg: String)
    }

    interface ADConfigView : CommonView{
        fun adPlotByAdCode(data : JsonData<AdPlot>)
        fun berryPoint(any: Any)
    }

    interface CommonView : BaseBookView {
        /**
         * Empty defaults for the base view callbacks, so implementing views override only the ones
         * they need.
         */
        override fun onShowToast(message: String) {}
        override fun onShowToast(resId: Int) {}
        override fun onShowLoading() {}
        override fun dialogDismiss() {}
        override fun onCompleted(state: ResultState, showState : Boolean) {}
    }
}
