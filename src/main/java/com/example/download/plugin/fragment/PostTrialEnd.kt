/*
 * Posts a trial-end event carrying the given task's id.
 */
package com.example.download.plugin.fragment

/** 发送体验结束事件 */
internal fun CloudFragment.postTrialEnd(task: com.example.download.plugin.down.DownloadTask) {
    com.example.download.plugin.event.TrialEndEvent.post(task.id)
}
