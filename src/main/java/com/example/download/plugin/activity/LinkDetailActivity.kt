/*
 * Shows the details of one shared resource, lets the user buy VIP and queues the resource as a
 * download before returning to MainActivity. start() packs the resource and a type flag into the
 * Intent. doInit reads them, fills the views and registers observers for recommendations, VIP
 * plans, purchase results, order results and download history. A tap on either download button
 * goes through a storage-permission check, then an IO coroutine that writes task rows through
 * addDownloadTask, and finally back to MainActivity on the main thread. The observers and click
 * handlers share the payType, orNull and historyList fields.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.example.action.PermissionDesEnum
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.PermissionCallback
import com.example.basemodel.PermissionHelper
import com.example.basemodel.manage.NotificationMsgPopup
import com.example.data.HistoryBean
import com.example.data.VipInfoBean
import com.example.data.getDisplaySize
import com.example.download.plugin.PluginApp
import com.example.download.plugin.adapter.GameGridAdapter
import com.example.download.plugin.biz.BuyTools
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ActivityLinkDetailBinding
import com.example.download.plugin.dialog.SpeedVipPop
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.DownloadVIPManager
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.util.DownloadStore
import com.example.download.plugin.util.RandomDisplay
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.util.ChannelUtils
import com.example.util.GlideUtil
import com.example.util.MMKVUtils
import com.lxj.xpopup.XPopup
import toast.ToastHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.example.data.BuyVipResult

class LinkDetailActivity : BaseMVVMActivity<MainViewModel, ActivityLinkDetailBinding>() {

    /**
     * The resource being shown, read from the Intent in doInit; it may be null, and each use
     * guards with a safe call.
     */
    var historyBean: HistoryBean? = null
    /**
     * Launch type from the Intent. Only the value 1 records the launch statistic in doInit, and
     * recommendation clicks restart this screen with 0.
     */
    private var type = 0

    private var doLoad = 0
    /**
     * Selects the payment call in the buyVipBean observer: 2 goes to wxPay and any other value to
     * aliPay. SpeedVipPop's onPay sets it, so direct purchases made before that use the default of
     * 1.
     */
    private var payType = 1 // 1支付宝 2微信

    // Adapter：GameGridAdapter（回调为 Java 风格）
    private var gameGridAdapter: GameGridAdapter? = null

    /**
     * Recommended resources from vm.recommendList, shown in the grid by initAdapter.
     */
    private val mergedDataList = mutableListOf<HistoryBean>()
    /**
     * Extra resources queued after the main one by both download paths, minus any that
     * isAlreadyDownloaded matches.
     */
    private val businessCateDataList = mutableListOf<HistoryBean>()

    /**
     * The latest history page from vm.historyBean. It stays empty until that LiveData emits, and
     * while empty no item is skipped as already downloaded.
     */
    private var historyList: MutableList<HistoryBean> = mutableListOf() // 历史资源列表

    private var speedVipPop: SpeedVipPop? = null
    /**
     * The VIP plan picked from vipInfo. It supplies the level passed to buyVip (0 while unset) and
     * the price text of the popup.
     */
    private var orNull: VipInfoBean? = null

    companion object {
        @JvmStatic
        fun start(context: Context, historyBean: HistoryBean, type: Int) {
            // The bean goes in through the Serializable overload, which doInit reverses with
            // getSerializableExtra under the same "historyBean" key.
            val intent = Intent(context, LinkDetailActivity::class.java).apply {
                putExtra("historyBean", historyBean)
                putExtra("type", type)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityLinkDetailBinding {
        return ActivityLinkDetailBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun doInit() {
        // The cast yields null when the extra is absent, so every later use of historyBean is
        // null-safe.
        historyBean = intent.getSerializableExtra("historyBean") as HistoryBean?
        type = intent.getIntExtra("type", 0)

        // The count and size in this line come from RandomDisplay, not from historyBean.
        binding.tvInfo.text = "共 ${RandomDisplay.fileCount()} 个文件 | ${RandomDisplay.capacity()}GB | 永久有效"
        if(type == 1){
            historyBean?.name?.let { name ->
                vm?.saveStatistics(
                    "LinkDetailActivity", "资源拉起", "触发", name
                )
            }
        }

        val is_show_main = OnlineBiz.getInstance()?.onlineConfig?.is_show_main
        LogUtils.e("LinkDetailActivity", "is_show_main = $is_show_main, OnlineBiz.instance = ${OnlineBiz.getInstance() != null}, onlineConfig = ${OnlineBiz.getInstance()?.onlineConfig}")

        // The VIP block is shown only when the online config holds exactly 1. A missing instance,
        // a missing config or any other value hides it.
        if(is_show_main == null || is_show_main != 1) binding.clVip.visibility = View.GONE else binding.clVip.visibility = View.VISIBLE

        // A failure anywhere in this view setup is printed and skips the remaining view
        // assignments, but the observers registered below still run.
        try {
            // 启动动画
            val targetView = binding.ivAnimation
            startSpeedAnimation(targetView)
            GlideUtil.load(this, historyBean?.logo, binding.ivIcon)
            // The sharer avatar loads only for a non-blank icon; otherwise ivHead keeps whatever
            // the layout gives it.
            if(historyBean?.share_icon != null && historyBean?.share_icon?.isNotBlank() == true)
            GlideUtil.loadCircular(this, historyBean?.share_icon, binding.ivHead)
            val share_user = historyBean?.share_user
            // Masks the sharer name to its first character plus "***" (for example "Lina" becomes
            // "L***"). Blank or null falls back to the fixed text.
            val shareUserDisplay = if (!share_user.isNullOrBlank()) {
                share_user.substring(0, 1) + "***"
            } else {
                "张"
            }
            binding.tvNickName.text = shareUserDisplay
            binding.tvName.text = historyBean?.name
            binding.tvSize.text = historyBean?.getDisplaySize()
            binding.tvTime.text = historyBean?.create_time
            binding.tvUrl.text = historyBean?.share_url
        }catch (e: Exception){
            e.printStackTrace()
        }

        // Each emission clears mergedDataList first. An empty list therefore empties it without
        // calling updateAdapter, so the section's visibility is left as it was.
        vm?.recommendList?.observe(this@LinkDetailActivity) {
            mergedDataList.clear()
                if (it.isNotEmpty()) {
                    mergedDataList.addAll(it)
                    updateAdapter()
                }
        }
        historyBean?.let {
            vm?.getRecommend(it.id,it.name,"4")
        }

        // 初始化Vip
        (vm as MainViewModel?)?.getVipInfo()
        (vm as MainViewModel?)?.vipInfo?.observe(this){
            if (it != null) {
                // vipInfo is a list of plans. Channel 6034 takes index 1 and all others take index
                // 0, so for that channel the list must hold at least two entries.
                orNull = if (ChannelUtils.getChannel() == "6034") {
                    it[1]
                } else {
                    it[0]
                }
            }
        }

        // 观察购买结果并调用平台支付
        (vm as MainViewModel?)?.buyVipBean?.observe(this) { a->
            a?.let {
                // Either platform call reports success by calling findOrder with the order id. The
                // order lookup's result then arrives in the findOrderBean observer, and a failure
                // callback shows nothing.
                if (payType == 2) {
                    BuyTools.get().context(this).wxPay(it, object : BuyTools.IBuyCallback<BuyVipResult> {
                        override fun success(payType: Int, data: BuyVipResult) {
                            (vm as MainViewModel?)?.findOrder(it.orderId)
                        }
                        override fun cancel() {
                            ToastHelper.show("支付取消")
                        }
                        override fun failed(message: String) {}
                    })
                } else {
                    BuyTools.get().context(this).aliPay(it, object : BuyTools.IBuyCallback<BuyVipResult> {
                        override fun success(payType: Int, data: BuyVipResult) {
                            (vm as MainViewModel?)?.findOrder(it.orderId)
                        }
                        override fun cancel() {
                            ToastHelper.show("支付取消")
                        }
                        override fun failed(message: String) {}
                    })
                }
            }

        }

        (vm as MainViewModel?)?.findOrderBean?.observe(this){
            // A non-null order means payment succeeded: the user info and the VIP LiveData are
            // refreshed and existing downloads are upgraded. A null order takes the run branch and
            // is counted as a failure.
            it?.let {
                ToastHelper.show("支付成功")
                (vm as MainViewModel?)?.userInfo()
                UserBiz.getInstance()?.refreshVipLiveData()
                (vm as MainViewModel?)?.saveStatistics(
                    "LinkDetailActivity", "支付成功", "来源-底部弹窗VIP",historyBean?.name.toString()
                )
                // 将全部下载升级为VIP
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so the upgrade is cancelled if this activity is
                    // destroyed first.
                    DownloadVIPManager.upgradeAllToVip(this@LinkDetailActivity)
                }
            }?:run {
                ToastHelper.show("支付失败")
                (vm as MainViewModel?)?.saveStatistics(
                    "LinkDetailActivity", "支付失败", "来源-底部弹窗VIP",historyBean?.name.toString()
                )
            }
        }

        // 先获取历史资源
        vm?.getHistory(1, 50)
        // Requests page 1 with up to 50 entries. Each emission replaces historyList with a mutable
        // copy that the duplicate check reads.
        vm?.historyBean?.observe(this@LinkDetailActivity) { list->
            historyList = list.toMutableList()
        }
    }

    override fun doListener() {

        // 极速下载
        binding.rlSpeed.setOnClickListener {
            // For these three channels a non-VIP tap starts a purchase at once, using the current
            // payType and orNull's level (0 if plans have not loaded). Other channels show
            // SpeedVipPop instead.
            if (ChannelUtils.getChannel() == "6110" || ChannelUtils.getChannel() == "6204" || ChannelUtils.getChannel() == "6201") {
                if(UserBiz.getInstance()?.userVipState == true) {
                    startSpeedDownloadWithPermission()
                }else {
                    (vm as MainViewModel?)?.buyVip(orNull?.level?:0,payType)
                }
            } else {
                // Only a non-null UserBiz whose userVipState is true counts as VIP; null or false
                // leads to the popup.
                val sbun = UserBiz.getInstance()
                // VIP = 直接下载
                if(sbun != null &&  true == sbun.userVipState) {
                    startSpeedDownloadWithPermission()
                }else {
                    showSvipPop()
                }
            }
        }

        // 普通下载
        binding.lineDown.setOnClickListener {
            startNormalDownloadWithPermission()
        }
    }

    // Adapter 初始化
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter(list: List<HistoryBean>) {
        // The recommendation grid has 4 columns, and each call replaces both the layout manager
        // and the adapter.
        binding.rvRecommend.layoutManager = GridLayoutManager(this, 4)
        gameGridAdapter = GameGridAdapter(list, object : GameGridAdapter.OnItemClickListener {
            override fun onItemClick(historyBean: HistoryBean) {
                vm?.saveStatistics(
                    "LinkDetailActivity", "合集点击", "", historyBean.name
                )
                // Opens a fresh copy of this screen for the clicked item with type 0, then
                // finishes this one so the screens do not stack.
                start(this@LinkDetailActivity, historyBean, 0)
                finish()
            }
        })
        binding.rvRecommend.adapter = gameGridAdapter
        gameGridAdapter?.notifyDataSetChanged()
    }

    // 检查是否已经下载过（通过ID或名称）
    private fun isAlreadyDownloaded(bean: HistoryBean): Boolean {
        // An item counts as downloaded when any history entry matches either its id or its name,
        // so two different ids with the same name also match.
        return historyList.any { it.id == bean.id || it.name == bean.name } // 如果已经下载过，返回true
    }

    private fun showSvipPop(){
        // A new popup is built only when none exists or the previous one has closed, which keeps
        // repeated taps from stacking popups.
        if (speedVipPop == null || speedVipPop?.isShow == false) {
            // Level 2 for channel 6034 and 1 otherwise, following the same channel split used when
            // picking orNull.
            val level = if (ChannelUtils.getChannel() == "6034") 2 else 1
            (vm as MainViewModel?)?.saveStatistics(
                "LinkDetailActivity", "底部弹窗VIP", "展现",""
            )
            // "3元/3个月" is shown when orNull has not loaded or lacks c_text.
            speedVipPop = SpeedVipPop(this,  orNull?.c_text?:"3元/3个月", level,object : SpeedVipPop.OnConfirmListener {
                override fun onPay(payType: Int) {
                    // Stores the chosen method so that the buyVipBean observer calls the matching
                    // payment platform when the order arrives.
                    this@LinkDetailActivity.payType = payType
                    (vm as MainViewModel?)?.buyVip(orNull?.level?:0,payType)
                }
            })
            // Showing is deferred to the next UI pass, and the isFinishing/isDestroyed check stops
            // the popup from attaching to a closing activity.
            binding.root.post {
                if (!isFinishing && !isDestroyed) {
                    XPopup.Builder(this@LinkDetailActivity).asCustom(speedVipPop).show()
                }
            }
        }
    }

    // 执行（极速）下载逻辑
    private fun executeSpeedDownload() {
        // Task creation reads and writes the database, so it runs on Dispatchers.IO.
        lifecycleScope.launch(Dispatchers.IO) {
            historyBean?.let {
                addDownloadTask(it)
            }
            val uniqueHistoryList = businessCateDataList.filterNot { item ->
                val isDownloaded = isAlreadyDownloaded(item)
                if (isDownloaded) { LogUtils.i("LinkDetailActivity", "跳过已下载: ${item.name}") }
                isDownloaded
            }
            uniqueHistoryList.forEach { item ->
                addDownloadTask(item, true)
            }
            // This child coroutine runs after the synchronous addDownloadTask calls above have
            // returned. With historyBean set and three new extra items, the toast reports 4 tasks.
            launch (Dispatchers.Main) {
                ToastHelper.show("已加入 ${(if (historyBean != null) 1 else 0) + uniqueHistoryList.size} 个任务到下载队列")
                MMKVUtils.put("ISSHOWTWO", true)
                val intent = Intent(this@LinkDetailActivity, MainActivity::class.java).apply {
                    // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is
                    // brought forward, activities above it are closed, and it is reused rather
                    // than recreated.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                this@LinkDetailActivity.startActivity(intent)
                this@LinkDetailActivity.finish()
            }
        }
    }

    // 执行 普通下载逻辑
    private fun executeNormalDownload() {
        // Same sequence as executeSpeedDownload: the main resource first, then the unfiltered
        // extras with autoStart true, then the toast and the return to MainActivity.
        lifecycleScope.launch(Dispatchers.IO) {
            historyBean?.let {
                addDownloadTask(it,false)
            }
            val uniqueHistoryList = businessCateDataList.filterNot { item ->
                val isDownloaded = isAlreadyDownloaded(item)
                if (isDownloaded) { LogUtils.i("LinkDetailActivity", "跳过已下载: ${item.name}") }
                isDownloaded
            }
            uniqueHistoryList.forEach { item ->
                addDownloadTask(item, true)
            }
            launch (Dispatchers.Main) {
                ToastHelper.show("已加入 ${(if (historyBean != null) 1 else 0) + uniqueHistoryList.size} 个任务到下载队列")
                MMKVUtils.put("ISSHOWTWO", true)
                val intent = Intent(this@LinkDetailActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                this@LinkDetailActivity.startActivity(intent)
                this@LinkDetailActivity.finish()
            }
        }
    }

    private fun startSpeedDownloadWithPermission() {
        // SDK 30 and later asks for GROUP_ALL_FILES, and SDK 29 and earlier asks for
        // GROUP_STORAGE, so the two branches cover every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 安卓11以上的版本
            if (PermissionHelper.hasPermissions(this, PermissionHelper.GROUP_ALL_FILES)) {
                // 已授权 → 直接执行下载逻辑
               executeSpeedDownload()
            } else {
                // The explanation popup stays up while the system request is pending, and both
                // callbacks dismiss it.
                var pop = XPopup.Builder(this).asCustom(
                    NotificationMsgPopup(this, listOf(PermissionDesEnum.ITEM21))
                ).show()
                // 未授权权限 → 申请权限
                PermissionHelper.requestPermissions(this, PermissionHelper.GROUP_ALL_FILES.toList(),
                    object : PermissionCallback {
                        override fun onGranted() {
                            executeSpeedDownload()
                            pop.dismiss()
                        }
                        override fun onDenied() {
                            ToastHelper.show("请在设置中开启存储权限")
                            // After a denial the user is sent to this app's settings page to grant
                            // storage access by hand.
                            MainActivity.openAppSettings(this@LinkDetailActivity)
                            pop.dismiss()
                        }
                    }
                )
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // 安卓11以下的版本
            if (PermissionHelper.hasPermissions(this, PermissionHelper.GROUP_STORAGE)) {
                // 已授权 → 直接执行下载逻辑
                executeSpeedDownload()
            } else {
                // Below Android 11 the popup explains three permission items, matching the
                // GROUP_STORAGE request.
                var pop = XPopup.Builder(this).asCustom(
                    NotificationMsgPopup(this, listOf(PermissionDesEnum.ITEM1, PermissionDesEnum.ITEM2, PermissionDesEnum.ITEM4))
                ).show()
                // 未授权权限 → 申请权限
                PermissionHelper.requestPermissions(this, PermissionHelper.GROUP_STORAGE.toList(),
                    object : PermissionCallback {
                        override fun onGranted() {
                            executeSpeedDownload()
                            pop.dismiss()
                        }
                        override fun onDenied() {
                            ToastHelper.show("请在设置中开启存储权限")
                            MainActivity.openAppSettings(this@LinkDetailActivity)
                            pop.dismiss()
                        }
                    }
                )
            }
        }
    }

    private fun startNormalDownloadWithPermission() {
        // Same permission flow as startSpeedDownloadWithPermission, but each granted path runs
        // executeNormalDownload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 安卓11以上的版本
            if (PermissionHelper.hasPermissions(this, PermissionHelper.GROUP_ALL_FILES)) {
                // 已授权 → 直接执行下载逻辑
                executeNormalDownload()
            } else {
                var pop = XPopup.Builder(this).asCustom(
                    NotificationMsgPopup(this, listOf(PermissionDesEnum.ITEM21))
                ).show()
                // 未授权权限 → 申请权限
                PermissionHelper.requestPermissions(this, PermissionHelper.GROUP_ALL_FILES.toList(),
                    object : PermissionCallback {
                        override fun onGranted() {
                            executeNormalDownload()
                            pop.dismiss()
                        }
                        override fun onDenied() {
                            ToastHelper.show("请在设置中开启存储权限")
                            MainActivity.openAppSettings(this@LinkDetailActivity)
                            pop.dismiss()
                        }
                    }
                )
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // 安卓11以下的版本
            if (PermissionHelper.hasPermissions(this, PermissionHelper.GROUP_STORAGE)) {
                // 已授权 → 直接执行下载逻辑
                executeNormalDownload()
            } else {
                var pop = XPopup.Builder(this).asCustom(
                    NotificationMsgPopup(this, listOf(PermissionDesEnum.ITEM1, PermissionDesEnum.ITEM2, PermissionDesEnum.ITEM4))
                ).show()
                // 未授权权限 → 申请权限
                PermissionHelper.requestPermissions(this, PermissionHelper.GROUP_STORAGE.toList(),
                    object : PermissionCallback {
                        override fun onGranted() {
                            executeNormalDownload()
                            pop.dismiss()
                        }
                        override fun onDenied() {
                            ToastHelper.show("请在设置中开启存储权限")
                            MainActivity.openAppSettings(this@LinkDetailActivity)
                            pop.dismiss()
                        }
                    }
                )
            }
        }
    }

    private fun startSpeedAnimation(view: ImageView) {
        // Uses the system display width, not this view's parent. For example, a width of 1080 and
        // a drawable 120 wide gives endX 960 and a peak translation of 928.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val endX = screenWidth - view.drawable.intrinsicWidth
        // The three keyframes move the icon out and back within one cycle; with RESTART and
        // INFINITE it repeats from 0 indefinitely.
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            (endX - 32).toFloat(),
            0f
        ).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
        }
        animator.start()
        // The animator is kept in the view's tag so stopSpeedAnimation can find and cancel it
        // later.
        view.tag = animator
    }

    private fun stopSpeedAnimation(view: ImageView) {
        (view.tag as? ObjectAnimator)?.cancel()
    }

    // 展示或隐藏推荐区域
    private fun updateAdapter() {
        if (mergedDataList.isNotEmpty()) {
            binding.lineRecommend.visibility = View.VISIBLE
            initAdapter(mergedDataList)
        } else {
            binding.lineRecommend.visibility = View.GONE
        }
    }

    /**
     * 添加下载任务
     */
    private fun addDownloadTask(bean: HistoryBean,autoStart: Boolean = false) {
        // Any exception is printed and swallowed, so one failing bean adds no task while the
        // callers' loops carry on.
        try {
            vm?.saveStatistics(
                "LinkDetailActivity", "匹配资源下载", "下载",bean.name
            )
            // VIP state is read once per task at enqueue time; after a payment, upgradeAllToVip
            // handles tasks that are already queued.
            val isVip = UserBiz.getInstance()?.userVipState == true
            LogUtils.e("当前下载链接--》" + bean.vip_address)
            // The address is tested case-insensitively for ".apk" anywhere in it, so "X.APK?v=2"
            // counts as an APK.
            val isDownloadingApk = bean.vip_address.lowercase().contains(".apk")
            val fileName = fileNamePart(bean.name)
            // The name is chosen in order: a ".apk" suffix for APK links, then the bean's own
            // extension, then a same-named file inside a folder for folders, then the bare name.
            // For example, name "a/b" with ext "mp4" becomes "a_b.mp4".
            val outFile = if (isDownloadingApk) {
                DownloadStore.fileInDownload("${fileName}.apk")
            } else if (bean.ext.isNotBlank()) {
                DownloadStore.fileInDownload("${fileName}.${fileNamePart(bean.ext)}")
            } else if (bean.is_folder == 1) {
                val folder = DownloadStore.folderInDownload(fileName)
                File(folder, fileName)
            } else {
                DownloadStore.fileInDownload(fileName)
            }
            // When DownloadStore returns null no task is built, and the let below inserts nothing.
            val task = outFile?.let { file ->
                DownloadTask(
                    id = bean.id,
                    name = bean.name,
                    type = bean.type,
                    urlVip = bean.vip_address,
                    urlNormal = bean.vip_address,
                    url = bean.vip_address,
                    localPath = file.absolutePath,
                    logo = bean.logo?:"",
                    isVip = isVip,
                ).copy(
                    serialNo = PluginApp.db.taskDao().maxSerial() + 1
                )
            }
            // The row is inserted before requestStart, so it is in the database when the hub is
            // given its id.
            task?.let {
                PluginApp.db.taskDao().insert(it)
                SerialDownloadHub.requestStart(task.id)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    // 将名称限制为单一路径段
    private fun fileNamePart(name: String): String {
        // Both slash kinds become underscores, and "." or ".." become "_", so the result can never
        // change directory.
        val part = name.replace('/', '_').replace('\\', '_')
        return if (part == "." || part == "..") "_" else part
    }

    override fun onDestroy() {
        super.onDestroy()
        // The infinite animator is cancelled here, because otherwise it keeps running on the view
        // after destroy.
        stopSpeedAnimation(binding.ivAnimation)
    }

}
