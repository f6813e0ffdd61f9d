/*
 * Shows a web page in a WebView, taking its address and initial title from the Intent extras that
 * start() puts there. doInit loads the address, applies the WebView settings and installs two
 * clients: one keeps the title bar in step with the page, the other pushes the user id and token
 * into pages on the starting site and hands Alipay and WeChat links to outside apps. Page script
 * reaches goSomePage through the "AppBridge" object, which reruns on the UI handler, checks the
 * page's site and then opens a detail screen or closes this one. onDestroy detaches and destroys
 * the WebView.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.BaseViewModel
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ActivityWebviewBinding
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow
import com.example.util.MMKVUtils
import com.example.util.UIHandler
import toast.ToastHelper
import org.json.JSONObject
import java.io.File

/**
 * H5页面
 */
class WebViewActivity : BaseMVVMActivity<BaseViewModel, ActivityWebviewBinding>() {
    /**
     * Address from the "url" extra, and the reference site for isOwnPage; while it is null,
     * isOwnPage returns false, so no values are injected and bridge calls are ignored.
     */
    private var url: String? = null
    /**
     * From the "webTitle" extra; it is only shown when non-empty, and later page titles can
     * replace it.
     */
    private var title: String? = null

    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }


    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebViewSettings(webView: WebView) {
        val settings = webView.settings
        // 支持 JavaScript
        settings.javaScriptEnabled = true
        //自适应屏幕
        //控制页面的宽度，当页面宽度小于WebView的宽度时，页面的大小有WebView里面的元素决定，比如text，input等、类似于 WRAP_CONTENT
        settings.useWideViewPort = true
        //控制页面的宽度是否可以超出WebView的宽度，也就是是否允许出现水平的滚动条。
        settings.loadWithOverviewMode = true

        // 禁止缩放
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false

        // 支持文件访问和内容访问
        settings.allowFileAccess = true
        settings.allowContentAccess = true

        // 支持自动加载图片
        settings.loadsImagesAutomatically = true

        // 关闭安全浏览
        settings.safeBrowsingEnabled = false

        // 开启DOM storage API 功能
        settings.domStorageEnabled = true
        // 开启database storage API功能
        settings.databaseEnabled = true
        // Resolves to cacheDir/webView/databaseCache.
        val cacheDirPath = File(File(cacheDir, "webView"), "databaseCache").absolutePath
        settings.setDatabasePath(cacheDirPath)

        // 允许JS弹窗
        settings.javaScriptCanOpenWindowsAutomatically = true
        // 是否允许混合内容的资源 设置允许加载https与http下内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // 添加 JavaScript 接口
        webView.addJavascriptInterface(this, "AppBridge")
    }


    override fun doInit() {
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("webTitle")
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitle(title)
        }
        LogUtils.e("loadUrl-->>$url")
        // When the extra is missing, nothing is loaded.
        url?.let {
            binding.mWebView.loadUrl(it)
        }
        initWebViewSettings(binding.mWebView)
        binding.mWebView.webChromeClient = object : WebChromeClient() {
            // A page title replaces the title bar text only while the bar is visible, and empty
            // titles are skipped, so the intent title stays.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (binding.titleBar.visibility != View.VISIBLE) {
                    return
                }
                if (!TextUtils.isEmpty(title)) {
                    binding.titleBar.setTitle(title)
                }
            }
        }
        binding.mWebView.webViewClient = object : WebViewClient() {
            // After each load on the starting site, sets window.androidUserId and
            // window.androidToken inside single quotes; if UserBiz.getInstance() is null, the
            // Kotlin template inserts the text "null".
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!isOwnPage(url)) return
                val script = "window.androidUserId = '${UserBiz.getInstance()?.userId}';" +
                        "window.androidToken = '${UserBiz.getInstance()?.token}';"
                binding.mWebView.evaluateJavascript(script, null) // 执行 JavaScript 代码
            }

            // Returns true when the link is handed to another app. Anything thrown, for example
            // when no installed app can open the link, is caught, a toast is shown and loading
            // falls back to the default handling.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                try {
                    if (request == null || request.url == null) {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                    val url = request.url.toString()
                    // Outside apps are started from whichever activity is on top, not necessarily
                    // this one.
                    val activity = ActivityUtils.getTopActivity()
                    // 判断是否是支付宝支付的URL
                    if (url.startsWith("alipays://platformapi/startApp?")) {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                        return true
                    } else if (url.startsWith("alipays://") || url.startsWith("alipayqr://") || url.startsWith(
                            "intent://platformapi/startapp"
                        )
                    ) {
                        if (url.startsWith("intent://platformapi/startapp")) {
                            val uri = Uri.parse("".toRegex().replaceFirst(url, ""))
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            activity.startActivity(intent)
                            return true
                        }
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                        return true
                    } else if (url.startsWith("weixin://")) {
                        // 通过微信APP打开，微信未安装的异常情况处理
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The new-task flag is set, and this screen is closed after the handoff;
                        // if startActivity throws, finish() is not reached.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                        finish()
                        return true
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHelper.show("请先安装客户端")
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    // The user's id and token and the bridge are only for pages on the site this screen was
    // opened with, not for other sites that a link leads to.
    private fun isOwnPage(pageUrl: String?): Boolean {
        val page = Uri.parse(pageUrl ?: return false)
        val own = Uri.parse(url ?: return false)
        return page.scheme == own.scheme && page.host == own.host
    }

    /**
     * Page script calls this on a WebView background thread, so the work is posted to the UI
     * handler, because the WebView must be used on the main thread.
     */
    @JavascriptInterface
    fun goSomePage(code: String?, data: String) {
        UIHandler.get().post {
            // The site is checked against the page shown when the posted block runs.
            if (!isOwnPage(binding.mWebView.url)) return@post
            var dataTypeInt = 0
            var rid = ""
            var wid = ""
            var linkId = 0
            // Fields are read in order. If code is not a number, dataTypeInt stays 0 and nothing
            // below matches. If code parses but data is not valid JSON, rid and wid stay empty and
            // the request for 11 still runs.
            try {
                dataTypeInt = code?.toInt() ?: 0
                val root = JSONObject(data)
                if (root.has("linkId")) {
                    linkId = root.getInt("linkId")
                }
                if (root.has("token")) {
                    val token = root.getString("token")
                    // The token is saved under "user_token" for any code, before the code is
                    // checked.
                    MMKVUtils.put("user_token", token)
                }
                if (root.has("rid")) {
                    rid = root.getString("rid")
                }
                if (root.has("wid")) {
                    wid = root.getString("wid")
                }
                LogUtils.i("goSomePage: $linkId")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogUtils.i("goSomePage: -->$dataTypeInt<-->$data<<--->>>")
            // Code 11 fetches resource info by wid and rid and opens LinkDetailActivity only for a
            // non-null result whose id is above 0. Code 999 closes the screen. Other codes do
            // nothing, and linkId is only logged.
            when (dataTypeInt) {
                11 -> {
                    launchFlow(request = {
                        val api = ApiFactory.getApi()
                        api.getHtmlResourceInfo(wid, rid)
                    }, success = {
                        it?.takeIf { it.id > 0 }?.let {
                            LinkDetailActivity.start(this, it, 0)
                        }
                    }
                    )
                }

                999 -> finish()
            }
        }
    }


    override fun doListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the WebView's container before destroying it, so the destroyed view is no longer
        // in the layout.
        if (binding.mWebView.parent is ViewGroup) {
            (binding.mWebView.parent as ViewGroup).removeAllViews()
            binding.mWebView.loadUrl("")
        }
        binding.mWebView.destroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, url: String?, title: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            // The new-task flag lets a non-activity context start this screen; with a null context
            // nothing is started.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", url)
            intent.putExtra("webTitle", title)
            context?.startActivity(intent)
        }
    }
}
