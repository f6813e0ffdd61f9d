package com.example.download.plugin.engine

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.download.plugin.down.ApkDownloader
import com.example.provider.ApiFactory
import com.example.provider.error.ExceptionHandler
import com.example.util.ChannelUtils
import com.example.util.MMKVUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 插件引擎：检查插件更新，下载并校验（大小、md5），再加载插件，之后为插件页面提供资源。
 *
 * Implementation mode (see MyApplication): the plug-in's classes and resources are the app's own.
 * A newer plug-in is still fetched, checked and recorded in PluginLocalInfo; loading joins the
 * plug-in by its PluginBridge.registerLifecycleCallback, and the plug-in resources, assets and
 * inflater are the host's (getPluginResources() is null).
 */
class PluginEngine private constructor(private val context: Context) {

    companion object {
        private const val TAG = "PluginEngine"
        private const val KEY_LOCAL_INFO = "plugin_local_info"
        private const val BRIDGE_CLASS = "com.example.download.plugin.PluginBridge"

        /**
         * Double-checked locking: the volatile read skips the lock once the engine exists.
         */
        @Volatile
        private var instance: PluginEngine? = null

        /** Registered by the plug-in once it is loaded; null before. */
        @JvmStatic
        var pluginCallback: PluginLifecycleCallback? = null
            /**
             * Set only by registerPluginCallback.
             */
            private set

        @JvmStatic
        fun getInstance(ctx: Context): PluginEngine = instance ?: synchronized(this) {
            // Keeps the application context, so no Activity is held by the singleton.
            instance ?: PluginEngine(ctx.applicationContext).also { instance = it }
        }

        @JvmStatic
        fun getInstanceIfCreated(ctx: Context): PluginEngine? = instance

        /** PluginBridge finds this by reflection and invokes it with a null receiver. */
        @JvmStatic
        fun registerPluginCallback(callback: PluginLifecycleCallback) {
            pluginCallback = callback
        }
    }

    private val state = MutableStateFlow(PluginState.IDLE)

    fun getState(): StateFlow<PluginState> = state

    fun getLocalInfo(): PluginLocalInfo {
        // With no saved info, a default PluginLocalInfo is returned.
        val json = MMKVUtils.getString(KEY_LOCAL_INFO, null) ?: return PluginLocalInfo()
        return GsonUtils.fromJson(json, PluginLocalInfo::class.java)
    }

    private fun saveLocalInfo(info: PluginLocalInfo) = MMKVUtils.put(KEY_LOCAL_INFO, GsonUtils.toJson(info))

    /**
     * The start: checks for a newer plug-in and fetches it (onProgress gets the percent, on a
     * download thread), then loads the plug-in. A recoverable failure of the update still loads the
     * last working version and is returned so the screen can say so; an unrecoverable one (a
     * forced update that failed) leaves the engine FAILED.
     */
    suspend fun checkAndLoad(onProgress: (Int) -> Unit): PluginLoadResult = withContext(Dispatchers.IO) {
        val result = try {
            checkUpdate(onProgress)
        } catch (e: Exception) {
            // An exception thrown by the check ends up in the same branch as a failure the check
            // returns.
            PluginLoadResult.Failure(ExceptionHandler.handleException(e).errMsg)
        }
        if (result is PluginLoadResult.Failure && !result.recoverable) {
            state.value = PluginState.FAILED
            result
        } else {
            // A load failure replaces the result. On success, the check's result is returned:
            // UpToDate, Success or a recoverable Failure.
            loadPlugin() ?: result
        }
    }

    /** Asks the server for the plug-in version; fetches it when it is newer than the installed one. */
    suspend fun checkUpdate(onProgress: (Int) -> Unit): PluginLoadResult {
        state.value = PluginState.CHECKING
        val local = getLocalInfo()
        val response = ApiFactory.api.checkPluginUpdate(local.installedVersion, ChannelUtils.getChannel())
        val bean = response.data
        if (!response.isSuccess || bean == null) return PluginLoadResult.Failure(response.message)
        val info = PluginInfo(bean.version, bean.download_url, bean.file_size, bean.md5, bean.force_update, bean.changelog)
        if (!info.hasUpdate(local.installedVersion)) return PluginLoadResult.UpToDate
        return update(info, onProgress)
    }

    /**
     * Downloads the plug-in of info and checks its size and md5; a good one is recorded as
     * installed (the one it replaces as backup), a bad one is deleted and the recorded versions
     * stay.
     */
    suspend fun update(info: PluginInfo, onProgress: (Int) -> Unit): PluginLoadResult {
        state.value = PluginState.DOWNLOADING
        // One file per version, for example plugin/plugin_12.apk under filesDir.
        val file = File(context.filesDir, "plugin/plugin_${info.version}.apk")
        try {
            download(info.downloadUrl, file, onProgress)
        } catch (e: Throwable) {
            // The partial file is deleted whatever was thrown.
            file.delete()
            // The failure is recoverable unless the update is forced, so a forced update that
            // cannot be fetched stops the start.
            return PluginLoadResult.Failure("插件下载失败：${e.message}", !info.forceUpdate)
        }
        state.value = PluginState.VERIFYING
        // The size is compared first, so a file of the wrong size is rejected without computing
        // its md5.
        if (file.length() != info.fileSize || !FileUtils.getFileMD5ToString(file).equals(info.md5, ignoreCase = true)) {
            file.delete()
            return PluginLoadResult.Failure("插件校验失败", !info.forceUpdate)
        }
        val local = getLocalInfo()
        // The previous pluginPath becomes backupPath. lastWorkingVersion is left for loadPlugin to
        // set.
        saveLocalInfo(local.copy(installedVersion = info.version, pluginPath = file.path, backupPath = local.pluginPath))
        return PluginLoadResult.Success(info.version)
    }

    private suspend fun download(url: String, file: File, onProgress: (Int) -> Unit) =
        suspendCancellableCoroutine<File> { cont ->
            ApkDownloader.download(url, file.path, onProgress, { cont.resume(it) }, { cont.resumeWithException(it) })
        }

    /**
     * Loads the installed plug-in: its classes are in the app, so this joins it through
     * PluginBridge.registerLifecycleCallback (found by name, as the host finds plug-in classes),
     * and records the installed version as the last working one. Gives a Failure, or null once
     * READY.
     */
    private fun loadPlugin(): PluginLoadResult.Failure? {
        state.value = PluginState.LOADING
        return try {
            // Passing true initializes the bridge class before the call. The null receiver
            // requires registerLifecycleCallback to be static.
            Class.forName(BRIDGE_CLASS, true, context.classLoader)
                .getMethod("registerLifecycleCallback", Context::class.java)
                .invoke(null, context)
            val local = getLocalInfo()
            // Set only after the bridge call has returned without throwing.
            saveLocalInfo(local.copy(lastWorkingVersion = local.installedVersion))
            state.value = PluginState.READY
            null
        } catch (e: Exception) {
            Log.e(TAG, "插件加载失败", e)
            state.value = PluginState.FAILED
            // invoke wraps the bridge's own exception in an InvocationTargetException, so its
            // cause carries the real message. This failure is not recoverable.
            PluginLoadResult.Failure("插件加载失败：${e.cause?.message ?: e.message}", false)
        }
    }

    /** The plug-in's own Resources; null in implementation mode, where they are the host's. */
    fun getPluginResources(): Resources? = null

    fun getPluginAssetManager(): AssetManager? = null

    /** An inflater for plug-in layouts: in implementation mode the given (host) one. */
    fun getPluginLayoutInflater(inflater: LayoutInflater): LayoutInflater = inflater

    /** Gives a plug-in activity the plug-in's resources: nothing to give in implementation mode. */
    fun injectResourcesToActivity(activity: Activity) {
    }

    /** A new instance of the plug-in fragment class; null when it cannot be made. */
    fun loadFragment(className: String): Fragment? = try {
        // Needs a no-argument constructor that can be reached. A class that is not a Fragment also
        // ends in the catch, through a ClassCastException.
        Class.forName(className, true, context.classLoader).getDeclaredConstructor().newInstance() as Fragment
    } catch (e: Exception) {
        Log.e(TAG, "Fragment 创建失败: $className", e)
        null
    }
}
