/*
 * Downloads a file by URL through Retrofit and OkHttp, writes it into a save directory under the
 * URL's last path segment, and reports start, progress, success, failure and finish to one
 * listener. Progress comes from DownloadInterceptor on the client. The stream copy runs on an io
 * thread and the callbacks on the main thread. The subscription goes into the caller's
 * CompositeDisposable so the caller can cancel it.
 */
package com.live.appbase.install.download

import com.live.appbase.utils.CommonInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class DownloadUtil(var listener: FileProgressListener) {
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(DownloadInterceptor(listener))
            .retryOnConnectionFailure(true).connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS).build()
    }

    private val retrofit:Retrofit by lazy {
        Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // The stored base URL is empty by default, which Retrofit rejects; download URLs are absolute,
            // so the placeholder is never called.
            .client(okHttpClient).baseUrl(CommonInfo.baseUrl.ifEmpty { "http://localhost/" }).build()
    }

    fun download(url: String, saveDir: String, disposable: CompositeDisposable) {
        listener.onStart()
        // For example, ".../app/v2.apk" gives "v2.apk"; a URL with no slash keeps the whole
        // string.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val file = File(saveDir, fileName)
        retrofit.create(FileApi::class.java).download(url).subscribeOn(Schedulers.io())
            .map { it.byteStream() }
            .doOnNext { inputStream ->
                // 将下载流写入目标文件
                inputStream.use { input -> file.outputStream().use { output -> input.copyTo(output) } }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<InputStream> {
                // Success fires on the emission, before onComplete calls onFinish. The error path
                // calls onFinish itself because onComplete then never runs.
                listener.onSuccess(file.absolutePath)
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    e.printStackTrace()
                    listener.onFail(e.message ?: "")
                    listener.onFinish()
                }
            }, object : Action {
                override fun run() {
                    listener.onFinish()
                }
            }, Consumer<Disposable> { disposable.add(it) })


    }


}
