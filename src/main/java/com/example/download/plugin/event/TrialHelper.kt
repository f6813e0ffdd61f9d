package com.example.download.plugin.event

import java.util.concurrent.ConcurrentHashMap

/**
 * Per-task trial state of a non-VIP download, kept for the process. markWritten records the real
 * start (TaskDao.updateStatusAndStartTrialIfNeeded calls it once per task, when its startTime is
 * first set); the worker lets the trial run DownloadLimit.TRIAL_MS from there, then limits the speed.
 */
object TrialHelper {
    /**
     * All state lives only in memory. After a process restart, getRealStartMs gives 0, so the
     * worker treats the trial as already over.
     */
    private val realStartMs = ConcurrentHashMap<Int, Long>()
    private val trialEnd = ConcurrentHashMap.newKeySet<Int>()
    private val trialPopShown = ConcurrentHashMap.newKeySet<Int>()
    private val lastProgress = ConcurrentHashMap<Int, Float>()
    private val sizeRatio = ConcurrentHashMap<Int, Double>()

    /**
     * Removes every piece of a task's state, so the same id starts with none.
     */
    fun clear(id: Int) {
        realStartMs.remove(id)
        trialEnd.remove(id)
        trialPopShown.remove(id)
        lastProgress.remove(id)
        sizeRatio.remove(id)
    }

    fun hasWritten(id: Int) = realStartMs.containsKey(id)

    fun markWritten(id: Int) {
        // putIfAbsent keeps the first start time, so a second call does not restart the trial.
        realStartMs.putIfAbsent(id, System.currentTimeMillis())
    }

    /** 0 when no trial was started in this process. */
    fun getRealStartMs(id: Int) = realStartMs[id] ?: 0L

    fun hasTrialEnd(id: Int) = id in trialEnd

    fun markTrialEnd(id: Int) {
        trialEnd.add(id)
    }

    fun hasTrialPopShown(id: Int) = id in trialPopShown

    fun markTrialPopShown(id: Int) {
        trialPopShown.add(id)
    }

    fun getLastProgress(id: Int) = lastProgress[id] ?: 0f

    fun setLastProgress(id: Int, progress: Float) {
        lastProgress[id] = progress
    }

    /**
     * Gives 0.0 when unset, unlike DownloadWorker.getSizeRatio, which gives 1.0 for an unknown
     * size.
     */
    fun getSizeRatio(id: Int) = sizeRatio[id] ?: 0.0

    fun setSizeRatio(id: Int, ratio: Double) {
        sizeRatio[id] = ratio
    }
}
