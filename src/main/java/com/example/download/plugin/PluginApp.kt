/*
 * Holds the state shared by the plugin: an application context, a coroutine scope and a lazily
 * built Room database. init must run before db is first read, because building the database reads
 * appContext.
 */
package com.example.download.plugin

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Room
import com.example.download.plugin.down.AppDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 提供共享的 appContext、协程作用域和 Room 数据库访问。
 */
@SuppressLint("StaticFieldLeak")
object PluginApp {

    private const val DB_NAME = "download.db"

    lateinit var appContext: Context
        private set

    /**
     * SupervisorJob keeps one failed child from cancelling the others; the scope itself is never
     * cancelled.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * It is built on first access. Migration 4→5 runs in place, and upgrades with no migration
     * path drop and recreate the database.
     */
    val db: AppDb by lazy {
        Room.databaseBuilder(appContext, AppDb::class.java, DB_NAME)
            .addCallback(AppDb.CALLBACK)
            .fallbackToDestructiveMigration()
            .addMigrations(AppDb.MIGRATION_4_5)
            .build()
    }

    /**
     * 初始化共享上下文。
     */
    fun init(context: Context) {
        // The application context is stored, so this object never holds an Activity.
        appContext = context.applicationContext
    }
}
