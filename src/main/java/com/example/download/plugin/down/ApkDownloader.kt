/*
 * Downloads one URL into a local file and reports percent progress, the finished file or an error
 * through the three callbacks. Each call builds a client from the shared one with a progress
 * network interceptor, then enqueues the request, so every callback runs on an OkHttp background
 * thread.
 */
package com.example.download.plugin.down

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object ApkDownloader {

    /**
     * Shared base client with the connect and read timeouts; each call's derived client keeps
     * these settings.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    fun download(
        url: String,
        savePath: String,
        onProgress: (Int) -> Unit,
        onComplete: (File) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val file = File(savePath)
        // Creates missing parent folders so that outputStream can open the file; a mkdirs failure
        // is not checked here.
        file.parentFile?.mkdirs()

        // A new client per call, so the interceptor's lambda reports to this call's onProgress
        // only.
        val progressClient = client.newBuilder()
            .addNetworkInterceptor(ProgressInterceptor { done, total, isDone ->
                if (total > 0) {
                    // For example, 3,000,000 of 12,000,000 bytes gives 25; with an unknown total
                    // (zero or less) nothing is reported until the final 100.
                    onProgress.invoke((done * 100 / total).toInt())
                }
                if (isDone) {
                    onProgress.invoke(100)
                }
            })
            .build()

        val request = okhttp3.Request.Builder()
            .url(url)
            .build()

        progressClient.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                onError.invoke(e)
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // A non-2xx reply closes the response and reports only its status code, e.g.
                // "code=404".
                if (!response.isSuccessful) {
                    response.close()
                    onError.invoke(Throwable("code=${response.code}"))
                    return
                }
                // A null body skips the write but still reaches onComplete below. A stream that
                // breaks or a write that fails goes to onError.
                try {
                    response.body?.byteStream()?.use { input ->
                        file.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                } catch (e: IOException) {
                    onError.invoke(e)
                    return
                }
                onComplete.invoke(file)
            }
        })
    }
}
