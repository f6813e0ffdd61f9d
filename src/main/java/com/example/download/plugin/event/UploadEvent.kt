/*
 * Singleton relay for upload state: upload starts and history refreshes go out through LiveData,
 * progress goes through a channel read as a Flow, and completion shows a toast at once.
 */
package com.example.download.plugin.event

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import toast.ToastHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object UploadEvent {
    private val _upload = MutableLiveData<Triple<Int, String, Long>>()
    val upload: LiveData<Triple<Int, String, Long>> get() = _upload

    // Conflated: only the latest progress update is kept for the collector
    private val channel = Channel<Progress>(Channel.CONFLATED)
    /**
     * receiveAsFlow fans out, so each update reaches only one collector; several collectors would
     * split the updates rather than each seeing all of them.
     */
    val progress: Flow<Progress> = channel.receiveAsFlow()

    private val _refreshHistory = MutableLiveData<Unit>()
    val refreshHistory: LiveData<Unit> get() = _refreshHistory

    fun postUpload(id: Int, name: String, size: Long) {
        _upload.postValue(Triple(id, name, size))
    }

    fun postUploadComplete(context: Context, name: String) {
        ToastHelper.show("上传完成：${name}")
    }

    fun postProgress(id: Int, name: String, progress: Int, speed: String) {
        // trySend never suspends; on the conflated channel it replaces any value that has not been
        // read yet.
        channel.trySend(Progress(id, name, progress, speed))
    }

    data class Progress(val id: Int, val name: String, val percent: Int, val speed: String)

    fun postRefreshHistory() {
        _refreshHistory.postValue(Unit)
    }
}
