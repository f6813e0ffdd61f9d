/*
 * A Room DAO for the task table: it inserts, updates and deletes rows, reads them singly, in
 * serialNo order or as a Flow, and sets status, progress, VIP and dialog flags by id.
 * updateStatusAndStartTrialIfNeeded reads and rewrites one row inside a transaction, so startTime
 * is set only on the first move to downloading.
 */
package com.example.download.plugin.down

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Table task. Status: 0 waiting, 1 downloading, 2 done, 3 failed, 4 paused.
 * No method is suspend: Room 2.6.1's processor cannot read the metadata of Kotlin 2.1's
 * kotlin.coroutines.Continuation. Call them off the main thread.
 */
@Dao
abstract class TaskDao {
    /**
     * REPLACE means that inserting an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(task: DownloadTask)

    @Update
    abstract fun update(task: DownloadTask)

    @Delete
    abstract fun delete(task: DownloadTask)

    @Query("DELETE FROM task WHERE id = :id")
    abstract fun deleteById(id: Int)

    @Query("SELECT * FROM task WHERE id = :id")
    abstract fun getById(id: Int): DownloadTask?

    @Query("SELECT * FROM task ORDER BY serialNo")
    abstract fun getAll(): List<DownloadTask>

    /**
     * Room emits the list again whenever the task table changes.
     */
    @Query("SELECT * FROM task ORDER BY serialNo")
    abstract fun flowAll(): Flow<List<DownloadTask>>

    /**
     * Waiting, failed and paused tasks all count as unfinished.
     */
    @Query("SELECT * FROM task WHERE status != 2 ORDER BY serialNo")
    abstract fun getUnfinished(): List<DownloadTask>

    @Query("SELECT * FROM task WHERE status = 1")
    abstract fun getDownloadingTasks(): List<DownloadTask>

    @Query("SELECT COUNT(*) FROM task WHERE status = 1")
    abstract fun getDownloadingCount(): Int

    /**
     * COALESCE gives 0 on an empty table instead of null.
     */
    @Query("SELECT COALESCE(MAX(serialNo), 0) FROM task")
    abstract fun maxSerial(): Long

    /**
     * This returns the waiting task with the lowest serialNo, or null when none is waiting.
     */
    @Query("SELECT * FROM task WHERE status = 0 ORDER BY serialNo LIMIT 1")
    abstract fun nextWaiting(): DownloadTask?

    @Query("UPDATE task SET status = 0 WHERE id = :id")
    abstract fun markWaiting(id: Int)

    /**
     * Every downloading row becomes paused in one statement.
     */
    @Query("UPDATE task SET status = 4 WHERE status = 1")
    abstract fun pauseAllRunning()

    @Query("UPDATE task SET isVip = 1 WHERE id = :id")
    abstract fun setVip(id: Int)

    @Query("UPDATE task SET payDialogShown = 1 WHERE id = :id")
    abstract fun markPayDialogShown(id: Int)

    @Query("UPDATE task SET status = :status WHERE id = :id")
    abstract fun updateStatus(id: Int, status: Int)

    /**
     * speed defaults to 0 for callers that save only the bytes.
     */
    @Query("UPDATE task SET currentBytes = :current, totalBytes = :total, speedBps = :speed WHERE id = :id")
    abstract fun updateProgress(id: Int, current: Long, total: Long, speed: Long = 0)

    /**
     * With no WHERE clause, this sets every row.
     */
    @Query("UPDATE task SET lastActiveTime = :time")
    abstract fun updateLastActiveTime(time: Long)

    /** Sets the status; the first move to downloading (startTime still 0) starts the trial and calls onStart(id). */
    @Transaction
    open fun updateStatusAndStartTrialIfNeeded(id: Int, status: Int, onStart: (Int) -> Unit) {
        // For an unknown id nothing changes and onStart is not called.
        val task = getById(id) ?: return
        val start = status == 1 && task.startTime == 0L
        // Example: status 1 with startTime 0 stores the current time, a later call keeps that
        // time, and any other status keeps startTime as it is.
        update(task.copy(status = status, startTime = if (start) System.currentTimeMillis() else task.startTime))
        // onStart runs inside the transaction, after the row is written.
        if (start) onStart(id)
    }
}
