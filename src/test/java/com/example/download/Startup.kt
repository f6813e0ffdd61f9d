package com.example.download

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Creates the manifest's androidx.startup InitializationProvider, which starts ProcessLifecycleOwner,
 * as a device does for a new process before its first screen; Robolectric does not (its issue 8461).
 * Every test of this JVM shares one process's statics, so what a new process would not have yet is
 * dropped first: the AppInitializer kept for an earlier test's app, ProcessLifecycleOwner's count of
 * started and resumed screens, and the observers that earlier tests' applications added to it (this
 * test's application added its own last).
 */
fun createStartupProvider() {
    // Clearing sInstance makes the provider build a new AppInitializer for this test's app.
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val owner = ProcessLifecycleOwner.get()
    // Zero counts and both sent flags true are the state of a process with no screen yet.
    mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
    val registry = owner.lifecycle as LifecycleRegistry
    @Suppress("UNCHECKED_CAST")
    val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }
        .get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>
    val app = RuntimeEnvironment.getApplication().javaClass
    // Observers declared inside the application class are kept only if last, which is this test's
    // own. Those of earlier tests' applications are removed.
    observers.map { it.key }.filter { it.javaClass.enclosingClass == app }.dropLast(1).forEach(registry::removeObserver)
    // Created last, so it starts from the state reset above.
    Robolectric.buildContentProvider(InitializationProvider::class.java).create()
}
