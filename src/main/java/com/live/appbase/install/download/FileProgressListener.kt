/*
 * Callbacks for a download's start, percent progress, saved path, failure message and finish.
 */
package com.live.appbase.install.download

interface FileProgressListener{
  /* 进度监听*/
  fun onProgress(progress:Int)
  /*下载成功*/
  fun onSuccess(savePath:String)
  /*下载失败*/
  fun onFail(message:String)
  /*结束*/
  fun  onFinish()
  fun onStart()
}
