package com.example.util

import android.os.Handler
import android.os.Looper

/** The main thread's handler. */
class UIHandler private constructor() : Handler(Looper.getMainLooper()) {

    /** Runs r now when already on the main thread, else posts it there. */
    fun runOnUiThread(r: Runnable) {
        // On the main thread, r runs synchronously, before the caller's next statement.
        if (Looper.myLooper() == looper) r.run() else post(r)
    }

    companion object {
        private val instance by lazy { UIHandler() }

        @JvmStatic
        fun get(): UIHandler = instance
    }
}
