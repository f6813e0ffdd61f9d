/*
 * Hosts a plugin Fragment named by the intent's fragment_class extra, optionally passing a
 * fragment_arguments Bundle. The getResources, getAssets and layout-inflater lookups ask
 * PluginEngine for plugin versions and fall back to the activity's own when the engine returns
 * null. onCreate checks the class name, then requires the engine to be READY, then has the engine
 * load the fragment. If any step fails, an error layout is shown instead.
 */
package com.example.download.plugin.engine

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.example.download.R

/**
 * 插件页面容器 Activity。
 * 
 * 劫持 getResources() / getSystemService() / getAssets()
 * 返回 PluginEngine 的插件资源。
 * 
 * 启动方式：
 * ```kotlin
 * val intent = Intent(this, PluginContainerActivity::class.java)
 * intent.putExtra("fragment_class", "com.example.plugin.PluginFragment")
 * intent.putExtra("fragment_arguments", args)
 * startActivity(intent)
 * ```
 */
class PluginContainerActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "PluginContainer"
        private const val EXTRA_FRAGMENT_CLASS = "fragment_class"
        private const val EXTRA_FRAGMENT_ARGUMENTS = "fragment_arguments"

        /** 便捷启动方法 */
        @JvmStatic
        fun start(context: Context, fragmentClass: String, arguments: Bundle? = null) {
            // The arguments extra is only put when non-null, so getBundleExtra in onCreate then
            // yields null.
            val intent = Intent(context, PluginContainerActivity::class.java).apply {
                putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass)
                arguments?.let { putExtra(EXTRA_FRAGMENT_ARGUMENTS, it) }
            }
            context.startActivity(intent)
        }
    }

    override fun getResources(): Resources {
        // Asked on every call rather than cached, so this follows whatever the engine currently
        // returns.
        return PluginEngine.getInstance(this).getPluginResources() ?: super.getResources()
    }

    override fun getAssets(): AssetManager {
        return PluginEngine.getInstance(this).getPluginAssetManager() ?: super.getAssets()
    }

    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE == name) {
            // The host's inflater is handed to the engine, and whatever inflater the engine
            // returns serves this activity.
            return PluginEngine.getInstance(this)
                .getPluginLayoutInflater(super.getSystemService(name) as LayoutInflater)
        }
        return super.getSystemService(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentClass = intent.getStringExtra(EXTRA_FRAGMENT_CLASS)
        val arguments = intent.getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS)

        // A null or empty class name stops here, before the engine is consulted.
        if (fragmentClass.isNullOrEmpty()) {
            Log.e(TAG, "未指定 fragment_class 参数")
            showErrorView("页面加载失败：参数错误")
            return
        }

        val engine = PluginEngine.getInstance(this)
        // Any state other than READY shows the restart message without attempting a load.
        if (engine.getState().value != PluginState.READY) {
            Log.e(TAG, "插件未就绪，当前状态: ${engine.getState().value}")
            showErrorView("插件未就绪，请重启应用")
            return
        }

        val fragment: Fragment? = engine.loadFragment(fragmentClass)
        if (fragment != null) {
            // The fragment's arguments are replaced only when the caller supplied a Bundle.
            arguments?.let { fragment.arguments = it }
            engine.getPluginLayoutInflater(layoutInflater)

            val container = FrameLayout(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            setContentView(container)

            // commitAllowingStateLoss lets the transaction run even after state was saved, at the
            // cost of it possibly being lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss()

            Log.d(TAG, "插件 Fragment 加载成功: $fragmentClass")
        } else {
            Log.e(TAG, "插件 Fragment 加载失败: $fragmentClass")
            showErrorView("页面加载失败: $fragmentClass")
        }
    }

    /**
     * Shared by every failure path; the retry button only finishes the activity.
     */
    private fun showErrorView(message: String) {
        setContentView(R.layout.activity_plugin_error)
        findViewById<TextView>(R.id.tv_plugin_error_message)?.text = message
        findViewById<View>(R.id.btn_plugin_error_retry)?.setOnClickListener { finish() }
    }
}
