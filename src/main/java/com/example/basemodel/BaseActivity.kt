/*
 * Base screen class that gives every subclass a TitleBar, ImmersionBar status-bar styling,
 * EventBus registration, Umeng page tracking and optional replacement Resources. The title bar is
 * looked up lazily from the content view. onStart sets this activity as the title bar's click
 * listener and hands the bar to ImmersionBar, then initializes the cached status-bar config.
 * EventBus registration lasts from onCreate to onDestroy, with handleEvent as the subscriber hook.
 * getResources prefers pluginResources when set and reapplies the density adjustments on every
 * call.
 */
package com.example.basemodel

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.example.util.AutoSizeHelper
import com.example.util.UIHandler
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.umeng.analytics.MobclickAgent
import host.PageHost
import host.ViewHost
import me.jessyan.autosize.AutoSizeCompat
import app.config.ApiResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import titlebar.TitleBarHost

/**
 *
 *  基于AppCompatActivity封装的Activity
 * */
open class BaseActivity : AppCompatActivity(), TitleBarHost, PageHost, ViewHost {

    val TAG: String by lazy { this.javaClass.simpleName }

    private var immersionBar: ImmersionBar? = null

    /**
     * A null result is not cached, so the lookup runs again on the next access, for example once
     * setContentView has filled the content view.
     */
    override var titleBar: TitleBar? = null
        get() {
            if (field == null) {
                field = obtainTitleBar(contentView)
            }
            return field
        }

    private var pluginResources: Resources? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoSizeHelper.check(this)
        super.onCreate(savedInstanceState)
        // EventBus rejects an object that has no @Subscribe methods; handleEvent below always
        // supplies one.
        EventBus.getDefault().register(this)
    }

    override fun setTitle(@StringRes id: Int) {
        // Assigning title calls setTitle(CharSequence) below, so the text goes to the title bar
        // rather than the window title, and is dropped when there is no title bar.
        title = getString(id)
    }

    override fun setTitle(title: CharSequence?) {
        titleBar?.setTitle(title)
    }

    fun getPluginResources(): Resources? = pluginResources

    fun setPluginResources(pluginResources: Resources?) {
        Log.e(
            "BaseActivity",
            "pluginResources SET: " + pluginResources + ", 类: " + this::class.java.simpleName
        )
        this.pluginResources = pluginResources
    }

    /**
     * Every call picks pluginResources over the activity's own resources, runs the density
     * adjustment on them and hands the global density conversion to UIHandler.runOnUiThread.
     */
    override fun getResources(): Resources {
        val resources = pluginResources ?: super.getResources()
        AutoSizeHelper.adapterDensity(this, resources)
        UIHandler.get().runOnUiThread { AutoSizeCompat.autoConvertDensityOfGlobal(resources) }
        return resources
    }

    @Subscribe
    open fun handleEvent(eventBean: ApiResult<Any?>) {
    }

    open val contentView: ViewGroup?
        get() = findViewById(android.R.id.content)

    open fun isStatusBarEnabled() = true

    open fun isStatusBarDarkFont() = true


    open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont()) // 状态栏深色字体
            .autoDarkModeEnable(true, 0.2f)
    }


    override fun obtainTitleBar(group: ViewGroup?): TitleBar? {
        return super.obtainTitleBar(group)
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        super.onTitleClick(titleBar)
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        super.onLeftClick(titleBar)
        // The left title-bar button acts like the system back action.
        onBackPressed()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
    }


    /**
     * Builds the ImmersionBar once and reuses it, so an override of createStatusBarConfig takes
     * effect only on the first call.
     */
    open fun getStatusBarConfig(): ImmersionBar {
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        Log.d("PageTrace", "onResume: ${this::class.java.canonicalName}")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun finish() {
        super.finish()
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, and reading titleBar here also triggers its lazy lookup.
        titleBar?.setOnTitleBarListener(this)
        if (isStatusBarEnabled()) {
            // 初始化状态栏沉浸
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar)
            }
            getStatusBarConfig().init()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without this, getIntent would keep returning the intent that first started the activity.
        setIntent(intent)
    }

}
