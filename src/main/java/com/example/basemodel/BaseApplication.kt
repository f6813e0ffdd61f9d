/*
 * Sets up app-wide libraries when the main process starts: MMKV storage, the Retrofit factory with
 * header, cache and timeout interceptors, SDKs through PrivacyUtils and AppSetup,
 * SmartRefreshLayout defaults, utilcode logging and AppInitializer.
 */
package com.example.basemodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.example.provider.RetrofitFactory
import com.example.provider.interceptor.CacheInterceptor
import com.example.provider.interceptor.HeaderInterceptor
import com.example.provider.interceptor.TimeOutInterceptor
import com.example.util.PrivacyUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import initializer.AppInitializer
import setup.AppSetup

open class BaseApplication : Application() {

    /**
     * On API 28+, a process whose name differs from the package name gets its own WebView data
     * directory suffix, because WebView there cannot share one directory between processes. It
     * also installs the default header and footer that SmartRefreshLayout uses when a layout sets
     * none.
     */
    fun idleInit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            ClassicsHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // When ProcessUtils.isMainProcess() is false, none of the SDKs, storage or network setup below run for this
        // process.
        if (!ProcessUtils.isMainProcess()) return
        MMKV.initialize(this)
        // The build's debug flag is passed first, followed by the three interceptors in this
        // order.
        RetrofitFactory.init(
            AppUtils.isAppDebug(),
            HeaderInterceptor(),
            CacheInterceptor(),
            TimeOutInterceptor()
        )
        PrivacyUtils.initSdk()
        AppSetup.install(this)
        idleInit()
        // UTILCODE 框架初始化设置
        LogUtils.getConfig()
            .setGlobalTag("LOGTAG:::")
            .setLog2FileSwitch(false)
            .setLogSwitch(AppUtils.isAppDebug())
        // Starts AppInitializer last, after storage, networking and SDK setup, passing
        // Log.VERBOSE.
        AppInitializer.getInstance().initialize(this, Log.VERBOSE)
    }
}
