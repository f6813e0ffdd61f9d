/*
 * Sets up process-wide services when the application starts. It configures WorkManager, publishes
 * the singleton, tries to start PluginApp by reflection, queues one idle-time task, and routes
 * process and activity lifecycle events to PluginEngine.pluginCallback. Every callback call uses a
 * safe call, so events are dropped while no callback is set. foregroundCount is read and written
 * only by the activity start and stop callbacks, which all run on the main thread.
 */
package com.example.download

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import com.example.basemodel.BaseApplication
import com.example.download.plugin.engine.PluginEngine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyApplication : BaseApplication() {

    companion object {
        private const val TAG = "MyApplication"
        lateinit var instance: MyApplication
    }

    /**
     * 前台 activity 计数器。
     */
    private var foregroundCount = 0

    override fun onCreate() {
        super.onCreate()

        // 预初始化 WorkManager，指定 job ID 范围（1000–2000）。
        val workConfig = androidx.work.Configuration.Builder()
            .setDefaultProcessName(packageName)
            .setJobSchedulerJobIdRange(1000, 2000)
            .build()
        // This must run before any WorkManager.getInstance call in the process, and a second
        // initialize call throws.
        WorkManager.initialize(this, workConfig)

        // Set before the plugin reflection below, so code reached from PluginApp.init can already
        // read MyApplication.instance.
        instance = this

        // 插件架构初始化：
        //   - compileOnly 模式：PluginApp 不在宿主 DEX，跳过，等待插件加载后初始化。
        //   - implementation 模式：PluginApp 在宿主 DEX，通过反射调用。
        try {
            // By name, so a host without PluginApp throws ClassNotFoundException, caught below.
            val pluginAppClass = Class.forName("com.example.download.plugin.PluginApp")
            // INSTANCE is the static field Kotlin generates for an object declaration, so
            // get(null) reads it without a receiver.
            val instanceField = pluginAppClass.getDeclaredField("INSTANCE")
            val instance = instanceField.get(null)
            // Exceptions thrown inside init come back from invoke wrapped in
            // InvocationTargetException and land in the generic catch below.
            val initMethod = pluginAppClass.getMethod("init", Context::class.java)
            initMethod.invoke(instance, this)
            LogUtils.i(TAG, "PluginApp.init() 调用成功（implementation 模式）")
        } catch (e: ClassNotFoundException) {
            LogUtils.i(TAG, "PluginApp 不在宿主 DEX（compileOnly 热更新模式），等待插件加载后初始化")
        } catch (e: Exception) {
            // A missing field or method, or a failing init, is only logged and start-up continues,
            // with PluginApp.appContext still unset.
            LogUtils.i(TAG, "PluginApp.init() 调用失败，忽略: ${e.message}")
        }

        // 主线程进入空闲后再执行非紧要初始化。
        Looper.myQueue().addIdleHandler {
            // Runs the first time the main message queue goes idle after onCreate, not during
            // onCreate itself.
            idleInit()
            false // 只运行一次
        }

        // --- 前台 / 后台生命周期检测。
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}

            override fun onStart(owner: LifecycleOwner) {
                // The process-level onStart fires when the first activity of the app starts, not
                // once per activity.
                PluginEngine.pluginCallback?.onAppForeground()
            }

            override fun onResume(owner: LifecycleOwner) {}
            override fun onPause(owner: LifecycleOwner) {}

            override fun onStop(owner: LifecycleOwner) {
                val ts = System.currentTimeMillis()
                // The timestamp is taken when the process-level stop is dispatched, which comes
                // with a delay after the last activity stops.
                PluginEngine.pluginCallback?.onAppBackground(ts)
            }

            override fun onDestroy(owner: LifecycleOwner) {}
        })

        // 延迟 1 秒后恢复任务与流水线。
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            try {
                delay(1000)
                // Task checking runs before the pipeline resumes; if it throws, the catch skips
                // resumePipeline as well.
                PluginEngine.pluginCallback?.checkAndResumeTasks()
                PluginEngine.pluginCallback?.resumePipeline()
            } catch (_: Exception) {
                // 忽略异常。
            }
        }

        // --- Activity 级回调：维护前台计数。
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // 防截图：每个 activity 在创建时加 FLAG_SECURE。
                activity.window.setFlags(
                    android.view.WindowManager.LayoutParams.FLAG_SECURE,
                    android.view.WindowManager.LayoutParams.FLAG_SECURE
                )
            }
            override fun onActivityStarted(activity: Activity) {
                // The post-increment compares the old value, so only the 0→1 step matches: the
                // first start sees 0 and leaves 1, and a second activity sees 1 and leaves 2.
                if (foregroundCount++ == 0) {
                    // 首个 activity 进入前台时清理通知。
                    try { PluginEngine.pluginCallback?.cleanupNotifications() } catch (_: Exception) {}
                }
            }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            @SuppressLint("MissingPermission")
            override fun onActivityStopped(activity: Activity) {
                // This pairs with the increment in onActivityStarted; the count is not clamped at
                // zero.
                foregroundCount--
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

}
