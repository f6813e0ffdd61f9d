/*
 * Declares the Room database at version 5, with the task and share tables and their DAOs. The
 * 4-to-5 migration reads the task table's current columns and adds only the missing ones, so it
 * works whether the version-4 table had some, none or all of them. The callback is passed to the
 * database builder and runs on create and open.
 */
package com.example.download.plugin.down

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.data.SaveShareBean

/**
 * Because exportSchema is false, Room writes no schema JSON. The migration below must therefore
 * keep the task table matching the DownloadTask entity without that record to check against.
 */
@Database(entities = [DownloadTask::class, SaveShareBean::class], version = 5, exportSchema = false)
abstract class AppDb : RoomDatabase() {
    abstract fun taskDao(): TaskDao
    abstract fun getSaveShareDao(): SaveShareDao

    companion object {
        /**
         * Must be added to the database builder; otherwise Room has no path from a version-4 file
         * to version 5.
         */
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val cursor = database.query("PRAGMA table_info(task)")
                val columns = mutableListOf<String>()
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")))
                }
                // The cursor is closed before any ALTER runs, so no read is still open while the
                // schema changes.
                cursor.close()

                if (!columns.contains("type")) {
                    // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given,
                    // so each added column carries a default: 0 for numbers and flags and '' for
                    // text. Existing rows take these values.
                    database.execSQL("ALTER TABLE task ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("isVip")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN isVip INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("urlVip")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN urlVip TEXT NOT NULL DEFAULT ''")
                }
                if (!columns.contains("urlNormal")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN urlNormal TEXT NOT NULL DEFAULT ''")
                }
                if (!columns.contains("payDialogShown")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN payDialogShown INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("speedBps")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN speedBps INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("currentBytes")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN currentBytes INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("totalBytes")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN totalBytes INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("progress")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN progress INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("lastActiveTime")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN lastActiveTime INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("startTime")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN startTime INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("logo")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN logo TEXT NOT NULL DEFAULT ''")
                }
                if (!columns.contains("status")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("forceNoLimit")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN forceNoLimit INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        val CALLBACK: RoomDatabase.Callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {}
        }
    }
}
