/*
 * Wraps a response body so that each read reports how much of it has arrived, as a percentage
 * posted to the listener through a main-looper Handler. The buffered source is built once and
 * reused. Length and type come from the wrapped body.
 */
package com.live.appbase.install.download

import android.os.Handler
import android.os.Looper
import android.os.Message

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class DownloadResponseBody(var responseBody: ResponseBody,var progressListener: FileProgressListener) : ResponseBody() {
    private var bufferedSource:BufferedSource? = null
    var handler= ProgressHandler(progressListener)

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
       return  responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource==null){
          bufferedSource = Okio.buffer(source(responseBody.source()))
        }
        return bufferedSource!!
    }

    private fun source(source:Source):Source{
      return object :ForwardingSource(source){
          var totalReadBytes:Long = 0L
          override fun read(sink: Buffer, byteCount: Long): Long {
              val bytesRead = super.read(sink, byteCount)
              // End of stream returns -1, which adds nothing to the running total.
              totalReadBytes += (if (bytesRead==-1L)0L else bytesRead)
              // Only reported when the length is known and positive. For example, 512 of 2048
              // bytes sends 25 as the message code.
              if (contentLength() > 0) handler.sendEmptyMessage((totalReadBytes*100 / contentLength()).toInt())
              return bytesRead
          }
      }
    }

    class ProgressHandler(var listener:FileProgressListener):Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            // The percentage travels in Message.what and is handled on the main thread.
            listener.onProgress(msg.what)
        }
    }


}
