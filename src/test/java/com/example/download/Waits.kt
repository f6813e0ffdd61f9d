package com.example.download

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Runs the main thread until condition holds; requests run on their own threads. Fails after 10 s. */
fun until(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // The condition is checked before each idle, so one that already holds returns without
        // running the looper.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Room refuses the main thread, which the tests run on. */
fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }
