/*
 * Posts a trial-end event that carries only the task's id.
 */
package com.example.download.plugin.down

import com.example.download.plugin.event.TrialEndEvent

internal fun DownloadWorker.Companion.postTrialEnd(task: DownloadTask) {
    TrialEndEvent.post(task.id)
}
