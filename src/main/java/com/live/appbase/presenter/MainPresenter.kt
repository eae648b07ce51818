/*
 * Downloads an app package to CommonUtil.APK_PATH and relays its progress, success and failure to
 * a MainView.
 */
package com.live.appbase.presenter

import com.live.appbase.install.download.DownloadUtil
import com.live.appbase.install.download.FileProgressListener
import com.live.appbase.utils.CommonUtil

open class MainPresenter : ApiPresenter() {

    /**
     * Set by onStart and cleared by onFinish; while it is true, download returns at once, so a
     * request made during a running download is ignored.
     */
    private var isDownloading = false

    fun download(appUrl: String, view: MainAbstractView.MainView) {
        if (isDownloading) {
            return
        }

        val downloadUtil = DownloadUtil(object : FileProgressListener {
            override fun onStart() {
                isDownloading = true
            }

            override fun onProgress(progress: Int) {
                view.onDownloadProgressChange(progress)
            }

            override fun onSuccess(savePath: String) {
                view.onDownloadFinish(savePath)
            }

            override fun onFinish() {
                isDownloading = false
            }

            override fun onFail(message: String) {
                view.onDownloadFail(message)
            }
        })

        // Passes the presenter's disposables along with the URL and the target path.
        downloadUtil.download(appUrl,CommonUtil.APK_PATH, disposables)
    }
}
