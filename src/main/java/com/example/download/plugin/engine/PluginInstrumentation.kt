/*
 * Wraps a base Instrumentation so that both callActivityOnCreate overloads ask PluginEngine to
 * inject plugin resources into the activity and then delegate to base. Because injection happens
 * first, the activity's own onCreate, reached through base, already runs with the injected
 * resources. A missing engine or a thrown exception is only logged, so activity creation always
 * continues.
 */
package com.example.download.plugin.engine

import android.app.Activity
import android.app.Instrumentation
import android.os.Bundle
import android.os.PersistableBundle

/**
 * 包装 Instrumentation 来拦截 Activity 的创建，
 * 在 Activity.onCreate() 之前注入插件资源。
 * 
 * 调用链：callActivityOnCreate()
 *        → injectResources(activity)  ← 在此注入
 *        → base.callActivityOnCreate()
 */
class PluginInstrumentation(
    private val base: Instrumentation
) : Instrumentation() {

    companion object {
        private const val TAG = "PluginInstr"
    }

    override fun callActivityOnCreate(activity: Activity, savedInstanceState: Bundle?) {
        injectResources(activity)
        base.callActivityOnCreate(activity, savedInstanceState)
    }

    /**
     * The PersistableBundle overload gets the same injection, so activities created through either
     * path are covered.
     */
    override fun callActivityOnCreate(
        activity: Activity,
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        injectResources(activity)
        base.callActivityOnCreate(activity, savedInstanceState, persistentState)
    }

    private fun injectResources(activity: Activity) {
        android.util.Log.d(TAG, "injectResources 被调用: ${activity.javaClass.simpleName}")
        try {
            // getInstanceIfCreated means a missing engine only logs and skips injection.
            val engine = PluginEngine.getInstanceIfCreated(activity)
            if (engine != null) {
                engine.injectResourcesToActivity(activity)
            } else {
                android.util.Log.e(TAG, "PluginEngine 未初始化: ${activity.javaClass.simpleName}")
            }
        } catch (e: Exception) {
            android.util.Log.e(TAG, "资源注入失败: ${activity.javaClass.simpleName}", e)
        }
    }
}
