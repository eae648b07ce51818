/*
 * Wraps every response body in a DownloadResponseBody, so reading the body reports percent
 * progress to the given listener.
 */
package com.live.appbase.install.download

import okhttp3.Interceptor
import okhttp3.Response

class DownloadInterceptor (var progressListener: FileProgressListener): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder().body(DownloadResponseBody(originalResponse.body()!!,progressListener)).build()
    }
}
