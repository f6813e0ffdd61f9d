package com.example.download.plugin.event

import e3.c

data class TrialEndEvent(val taskId: Int) {
    companion object {
        /**
         * Lets Java callers write TrialEndEvent.post(taskId) without going through Companion.
         */
        @JvmStatic
        fun post(taskId: Int) {
            c.c().l(TrialEndEvent(taskId))
        }
    }
}
