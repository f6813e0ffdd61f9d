/*
 * Broadcasts a task's trial end on the default EventBus; @JvmStatic lets Java call post
 * statically.
 */
package com.example.download.plugin.event

import org.greenrobot.eventbus.EventBus

data class TrialEndEvent(val taskId: Int) {
    companion object {
        @JvmStatic
        fun post(taskId: Int) {
            EventBus.getDefault().post(TrialEndEvent(taskId))
        }
    }
}
