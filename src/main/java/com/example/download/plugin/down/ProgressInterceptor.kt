/*
 * Wraps each response body so that reading it reports a running byte count to the listener.
 * intercept swaps in a ProgressResponseBody. Its source forwards every read and then calls the
 * listener with bytes read so far, the total and an end flag.
 */
package com.example.download.plugin.down

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 *  每次读取块都回调 progress / finished
 */
class ProgressInterceptor(private val listener: (Long, Long, Boolean) -> Unit) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .body(response.body?.let { ProgressResponseBody(it, listener) })
            .build()
    }

    class ProgressResponseBody(
        private val delegate: ResponseBody,
        val listener: (Long, Long, Boolean) -> Unit
    ) : ResponseBody() {
        /**
         * contentLength is -1 when the length is unknown, and then the listener is never called.
         */
        private val totalLen = delegate.contentLength()
        /**
         * lazy returns one wrapped source, so the running count survives repeated source() calls.
         */
        private val progressSource: BufferedSource by lazy {
            object : ForwardingSource(delegate.source()) {
                var bytesRead = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // For a 1000-byte body read as 600, then 400, then EOF, the calls are
                    // (600,1000,false), (1000,1000,false) and (1000,1000,true).
                    bytesRead += if (read != -1L) read else 0
                    // 可以在这里监听进度
                    if (totalLen > 0) {
                        listener(bytesRead, totalLen, read == -1L) // 读到 -1 代表 EOF
                    }
                    return read
                }
            }.buffer()
        }

        override fun contentLength() = totalLen
        override fun contentType(): MediaType? = delegate.contentType()
        override fun source() = progressSource

    }
}
