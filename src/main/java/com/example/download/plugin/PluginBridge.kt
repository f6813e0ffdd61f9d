/*
 * Bridges a host-side plugin engine to this download module. registerLifecycleCallback initializes
 * the database, stores the application context, starts the ad helper and registers a reflective
 * proxy of PluginLifecycleCallback with PluginEngine. The proxy's PluginCallbackHandler maps
 * lifecycle method names to work on appScope: on background it records a last-active timestamp,
 * and on foreground it reconciles stored task statuses with WorkManager. appContext is the shared
 * state, and handlers that need it do nothing until registration has set it.
 */
package com.example.download.plugin

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import com.blankj.utilcode.util.LogUtils
import com.example.download.plugin.down.DownloadWorker
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.engine.PluginEngine
import com.example.download.plugin.engine.PluginLifecycleCallback
import com.example.download.plugin.util.gdutil.TTAdManagerHolder
import com.example.provider.ICallback
import com.example.provider.error.ApiException
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PluginBridge {

    private const val TAG = "PluginBridge"

    /**
     * 大退检测阈值（毫秒）
     * 上次活跃时间距今超过此值 → 判定为大退
     */
    private const val BIG_EXIT_THRESHOLD = 30_000L  // 30 秒

    /**
     * Set by registerLifecycleCallback to the application context. Handler branches read it and
     * return early while it is still null.
     */
    internal var appContext: Context? = null

    /**
     * 检查并恢复中断的下载任务
     *
     * 在 App 进入前台时调用：
     * 1. WAITING → requestStart 排队
     * 2. DOWNLOADING → 检查 Worker 状态：
     *    - Worker 未终止 → 保持不动
     *    - Worker 终止 + 上次活跃时间戳距今 > 30 秒（大退）→ 重置为 WAITING + requestStart
     *    - Worker 终止 + 上次活跃时间戳距今 ≤ 30 秒 → 重置为 WAITING
     * 3. PAUSED → 保持不动
     */
    @SuppressLint("RestrictedApi")
    suspend fun checkAndResumeTasks(context: Context) {
        val dao = PluginApp.db.taskDao()
        // Every stored task is visited. Statuses other than 0, 1 and 4 fall through the when
        // without any action.
        val tasks = dao.getAll()
        // Captured once, so every task in this pass is compared against the same instant.
        val now = System.currentTimeMillis()

        LogUtils.i(TAG, "Checking tasks, count: ${tasks.size}")

        tasks.forEach { task ->
            when (task.status) {
                // Waiting tasks are handed to the serial hub on every foreground pass, so the same
                // task can be requested again across passes.
                0 /* WAITING */ -> {
                    // 等待队列中的任务：触发排队
                    SerialDownloadHub.requestStart(task.id)
                }
                1 /* DOWNLOADING */ -> {
                    // 判断 Worker 是否终止
                    val workInfos = WorkManager.getInstance(context)
                        .getWorkInfosForUniqueWork("download_${task.id}")
                        .await()
                    // A task counts as running if any work under its unique name "download_<id>"
                    // is still unfinished. isFinished already covers CANCELLED, so the check
                    // reduces to an unfinished state, and an empty list means not running.
                    val workerRunning = workInfos.any {
                        !it.state.isFinished && it.state != WorkInfo.State.CANCELLED
                    }
                    if (workerRunning) {
                        // Worker 还在运行，保持 DOWNLOADING 不动
                        LogUtils.i(TAG, "Task ${task.id} worker still running")
                        return@forEach
                    }

                    // If lastActiveTime is 45,000 ms before now, 45000 > 30000, so the task is
                    // reset and restarted. At 20,000 ms it is only reset. A lastActiveTime of 0
                    // gives a huge difference and is treated as a big exit.
                    val timeDiff = now - task.lastActiveTime
                    if (timeDiff > BIG_EXIT_THRESHOLD) {
                        // 大退：Worker 已终止 + 上次活跃时间戳 > 30 秒，重新开启下载
                        LogUtils.i(TAG, "Big exit for task ${task.id}, timeDiff=${timeDiff}ms")
                        // Both branches write status 0, but only this one also asks
                        // SerialDownloadHub to queue the task.
                        dao.updateStatus(task.id, 0)
                        SerialDownloadHub.requestStart(task.id)
                    } else {
                        // Worker 已终止但时间较短：重置为 WAITING
                        LogUtils.i(TAG, "Worker stopped for task ${task.id}, resume to WAITING")
                        // No requestStart here. A later pass of this method picks the task up
                        // through the status 0 branch, which does call requestStart.
                        dao.updateStatus(task.id, 0)
                    }
                }
                4 /* PAUSED */ -> {
                    // 暂停的任务保持不动
                    LogUtils.i(TAG, "Task ${task.id} keep PAUSED")
                }
            }
        }
    }

    // ==================== 插件生命周期回调注册 ====================

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Installs process-wide default header and footer factories for SmartRefreshLayout. Failures
     * are logged and not rethrown, and footer icons are sized to 20 through setDrawableSize.
     */
    private fun initSmartRefreshLayout() {
        try {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setDrawableSize(20f)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "SmartRefreshLayout init error: ${e.message}")
        }
    }

    /**
     * 注册插件->宿主生命周期回调
     *
     * 将 PluginCallbackHandler 代理注册给 PluginEngine，onAppForeground 回调时触发 checkAndResumeTasks
     */
    @JvmStatic
    fun registerLifecycleCallback(context: Context) {
        Log.d(TAG, "开始注册插件生命周期回调")
        // PluginApp.init runs before anything else so that PluginApp.db is ready for the handlers.
        // The stored context is the application context rather than the one passed in.
        PluginApp.init(context)
        appContext = context.applicationContext
        // 初始化穿山甲广告 SDK
        TTAdManagerHolder.init(context, object : ICallback<Any?> {
            override fun onSuccess(result: Any?) {
                Log.d(TAG, "TTAdManagerHolder.init 成功")
            }
            override fun onFailure(error: ApiException) {
                Log.e(TAG, "TTAdManagerHolder.init 失败，initSuccess 将为 false")
            }
        })
        try {
            val callbackClass = PluginLifecycleCallback::class.java
            // The proxy implements PluginLifecycleCallback at runtime, so every interface call,
            // including equals, hashCode and toString, is routed to PluginCallbackHandler.invoke.
            val proxy = Proxy.newProxyInstance(
                callbackClass.classLoader,
                arrayOf(callbackClass),
                PluginCallbackHandler()
            )
            // The method is looked up by name and invoked with a null receiver, which Java
            // reflection allows only for a static method. A missing method, or an exception thrown
            // inside it, lands in the catch below and skips the refresh-layout setup.
            val setMethod = PluginEngine::class.java.getMethod("registerPluginCallback", callbackClass)
            setMethod.invoke(null, proxy)
            // smartrefreshlayout默认初始化
            initSmartRefreshLayout()
            Log.d(TAG, "插件生命周期回调注册成功")
        } catch (e: Exception) {
            Log.e(TAG, "插件生命周期回调注册失败", e)
        }
    }

    /**
     * 通过动态代理处理 PluginLifecycleCallback 的方法调用
     */
    class PluginCallbackHandler : InvocationHandler {
        /**
         * Dispatches on the method name alone and ignores parameter types. Lifecycle branches and
         * unknown names all return null.
         */
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            return when (method.name) {
                "onAppForeground" -> {
                    // Work is launched on appScope, whose SupervisorJob keeps one failed launch
                    // from cancelling the others. The proxy returns at once without waiting for
                    // the work to finish.
                    appScope.launch {
                        try {
                            val ctx = appContext ?: return@launch
                            checkAndResumeTasks(ctx)
                        } catch (e: Exception) {
                            LogUtils.e("PluginBridge", "onAppForeground error: ${e.message}")
                        }
                    }
                    null
                }
                "onAppBackground" -> {
                    // The caller's timestamp is used if the first argument is a Long, and the
                    // current time otherwise. checkAndResumeTasks later subtracts the stored value
                    // from now.
                    val bgTime = (args?.get(0) as? Long) ?: System.currentTimeMillis()
                    appScope.launch {
                        try {
                            PluginApp.db.taskDao().updateLastActiveTime(bgTime)
                        } catch (e: Exception) {
                            LogUtils.e("PluginBridge", "onAppBackground error: ${e.message}")
                        }
                    }
                    null
                }
                "checkAndResumeTasks" -> {
                    try {
                        // Unlike the other branches, this null check runs on the calling thread,
                        // before any coroutine is launched.
                        val ctx = appContext ?: return null
                        appScope.launch { checkAndResumeTasks(ctx) }
                    } catch (e: Exception) {
                        LogUtils.e("PluginBridge", "checkAndResumeTasks error: ${e.message}")
                    }
                    null
                }
                "resumePipeline" -> {
                    try {
                        // Runs synchronously on the calling thread, unlike the other branches that
                        // touch tasks.
                        SerialDownloadHub.resumePipeline()
                    } catch (e: Exception) {
                        LogUtils.e("PluginBridge", "resumePipeline error: ${e.message}")
                    }
                    null
                }
                "cleanupNotifications" -> {
                    // Called on the main thread (MyApplication's activity callbacks), so the query
                    // runs on appScope.
                    appScope.launch {
                        try {
                            val ctx = appContext ?: return@launch
                            val nmCompat = NotificationManagerCompat.from(ctx)
                            // Only tasks the DAO reports as downloading keep their notifications.
                            val activeTaskIds = PluginApp.db.taskDao().getDownloadingTasks().map { it.id }.toSet()
                            // 清理所有不在 DOWNLOADING 任务中的通知
                            for (taskId in 0 until 10000) {
                                // Task ids 0 through 9999 are scanned, and each one outside the
                                // active set has the notification at
                                // DownloadWorker.notificationId(taskId) cancelled. Ids from 10000
                                // upward are never touched.
                                if (taskId !in activeTaskIds) {
                                    nmCompat.cancel(DownloadWorker.notificationId(taskId))
                                }
                            }
                        } catch (e: Exception) {
                            LogUtils.e("PluginBridge", "cleanupNotifications error: ${e.message}")
                        }
                    }
                    null
                }
                "equals" -> {
                    // A proxy is equal only to itself, which matches the identity hash returned
                    // below.
                    proxy === args?.get(0)
                }
                "hashCode" -> {
                    System.identityHashCode(proxy)
                }
                "toString" -> {
                    "PluginBridge\$Callback"
                }
                else -> null
            }
        }
    }
}
