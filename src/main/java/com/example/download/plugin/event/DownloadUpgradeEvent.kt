package com.example.download.plugin.event

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Ids of tasks made VIP (DownloadVIPManager.upgradeAllToVip); each running DownloadWorker listens
 * for its own id.
 */
object DownloadUpgradeEvent {
    /**
     * The extra buffer lets up to 64 ids be emitted without suspending. With no subscriber, an
     * emitted id is dropped.
     */
    val channel = MutableSharedFlow<Int>(extraBufferCapacity = 64)
}
