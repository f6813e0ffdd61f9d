/*
 * Drives the cloud download screen: it binds a download-task list, a history list, a horizontal
 * recommended list and a transfer card, and turns their clicks into permission checks, downloads,
 * installs, file opening and purchase popups. Most data arrives through MainViewModel LiveData
 * observers registered in initView, while onResume re-requests history and starts the task
 * collector. Purchase flows share orNull, orNullSvip and payType, and set eventContent and
 * gameName, which the findOrderBean observer reports. Traffic counters and per-task start times
 * decide when VIP or SVIP popups appear. pendingDeleteBean and pendingDeleteFile carry an opened
 * APK to its delayed cleanup, and silentDownloadTasks links a silent download to its completion
 * event.
 */
package com.example.download.plugin.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.example.action.PermissionDesEnum
import com.example.basemodel.BaseMVVMFragment
import com.example.basemodel.PermissionCallback
import com.example.basemodel.PermissionHelper
import com.example.basemodel.manage.NotificationMsgPopup
import com.example.data.HistoryBean
import com.example.data.SaveShareBean
import com.example.data.VipInfoBean
import com.example.data.getDisplaySize
import com.example.download.plugin.PluginApp
import com.example.download.plugin.R
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.activity.ShareDetailActivity
import com.example.download.plugin.activity.ShowVideoActivity
import com.example.download.plugin.activity.TransferActivity
import com.example.download.plugin.activity.VipActivity
import com.example.download.plugin.adapter.DownloadTaskAdapter
import com.example.download.plugin.adapter.GameSwAdapter
import com.example.download.plugin.adapter.RankAdapter
import com.example.download.plugin.biz.BuyTools
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.FragmentCloudBinding
import com.example.download.plugin.dialog.BuySvipPop
import com.example.download.plugin.dialog.DownPop
import com.example.download.plugin.dialog.MessagePop
import com.example.download.plugin.dialog.OpenPcPop
import com.example.download.plugin.dialog.SpeedVipPop
import com.example.download.plugin.dialog.VipDownPop
import com.example.download.plugin.dialog.WifiPop
import com.example.download.plugin.down.DownloadLimit
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.DownloadWorker
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.event.TrialEndEvent
import com.example.download.plugin.event.TrialHelper
import com.example.download.plugin.event.UploadEvent
import com.example.download.plugin.util.DownloadStore
import com.example.download.plugin.util.FirstLaunchDaily
import com.example.download.plugin.util.UriUtil
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.flow.launchFlow
import com.example.util.ChannelUtils
import com.example.util.GlideUtil
import com.example.util.UIHandler
import com.lxj.xpopup.XPopup
import toast.ToastHelper
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CloudFragment : BaseMVVMFragment<MainViewModel, FragmentCloudBinding>() {

    /**
     * Set together just before installApk. The delayed callback posted by installApk reads both 5
     * seconds later, deletes only when both are non-null, then clears them. A second open within
     * that window replaces the pair.
     */
    private var pendingDeleteBean: HistoryBean? = null
    private var pendingDeleteFile: File? = null
    /**
     * page and limit are passed unchanged to vm.getHistory on every resume and to the paged DAO
     * query on each refreshHistory event.
     */
    var page = 1
    var limit = 20
    /**
     * Name used in purchase statistics and VipActivity sources: a task name set by onTrialEnd or
     * processMidPopupLogic, or SVIP_BANNER after a banner click.
     */
    var gameName = ""
    private var buySvipPop: BuySvipPop? = null
    private var isShowVIP: Boolean = true
    private var isShowVIPTWO: Boolean = true
    /**
     * Source label for purchase statistics; the findOrderBean observer reports it as
     * 来源-<eventContent>, so each purchase entry point sets it before vm.buyVip is called.
     */
    var eventContent = ""
    /**
     * Payment channel for the next order: starts from the online config default_pay_type, or 1
     * when the config or value is missing, and is replaced by whatever a popup's onPay passes. The
     * buyVipBean observer reads it: 2 selects BuyTools.wxPay and any other value aliPay.
     */
    internal var payType = OnlineBiz.getInstance()?.onlineConfig?.default_pay_type ?: 1

    /**
     * First entry of vm.vipInfo, null until it arrives or when the list is empty; its level and
     * c_text feed the VIP popups. The banner click overwrites it with orNullSvip until the next
     * vipInfo emission.
     */
    internal var orNull: VipInfoBean? = null
    /**
     * Second entry of vm.vipInfo (index 1), null when the list has fewer than two items; supplies
     * the SVIP level and price text.
     */
    private var orNullSvip: VipInfoBean? = null

    /**
     * Handles the pay button of a task row: records the tap, picks a level and places an order
     * with the current payType. The order comes back through vm.buyVipBean, whose observer in
     * initView starts the payment.
     */
    private fun buyVip(task: DownloadTask) {
        eventContent = "加速-${task.name}"
        vm?.saveStatistics(
            type = "CloudFragment",
            remarks = "下载任务-加速",
            operation = "点击",
            content = eventContent
        )
        // 根据 SVIP 状态选择对应的 level（SVIP 弹窗传 svip.level，VIP 弹窗传 vip.level）
        val isSvip = UserBiz.getInstance()?.getUserVipState() == true
        // When getUserVipState is true the level comes from orNullSvip, otherwise from orNull; for
        // example, a VIP user whose vipInfo holds levels [1, 2] orders level 2. Before vipInfo
        // loads both are null and the level is 0.
        val targetLevel = if (isSvip) {
            orNullSvip?.level ?: 0
        } else {
            orNull?.level ?: 0
        }
        // A level of 0 is only logged; the order below is still sent with it.
        if (targetLevel == 0) {
            LogUtils.e("CloudFragment", "buyVip: targetLevel is 0, please check vipInfo data")
        }
        vm?.buyVip(targetLevel, payType)
    }

    /**
     * 检查是否显示 VIP 升级入口（gif_cloud）
     */
    internal fun checkShowVipPromo() {
        // 获取签到累计流量
        val userBean = UserBiz.getInstance()
        val userInfo = userBean?.getUserInfoFromMMKV()
        // signBytes is sign_count times 104857600, or 0 when UserBiz or the stored user info is
        // missing; for example sign_count 3 gives 314572800. It raises the VIP threshold further
        // down.
        val signBytes = if (userBean != null && userInfo != null) {
            userInfo.getSign_count() * 104857600L
        } else {
            0L
        }

        val userBizInstance = UserBiz.getInstance()
        // Without a UserBiz instance the gif visibility is left as it was.
        if (userBizInstance == null) return

        if (!userBizInstance.getUserVipState()) {
            // 非VIP用户：始终显示
            if (DownloadLimit.getCurrencyBytes() >= signBytes && signBytes > 0L) {
                binding.ivGif.visibility = View.VISIBLE
            } else {
                binding.ivGif.visibility = View.VISIBLE
            }
        } else {
            // VIP用户：非SVIP且高速流量达到阈值时显示
            val userInfo = UserBiz.getInstance()?.getUserInfoFromMMKV()
            // A vip_count below 1 or missing counts as 1, so the threshold is never 0. vipCount 2
            // gives rawThreshold 3221225472, and on channel 6202 that becomes 3221225472 * 4 / 3 =
            // 4294967296.
            val vipCount = (userInfo?.getVip_count() ?: 1).coerceAtLeast(1)
            val rawThreshold = vipCount * 1610612736L
            val thresholdBytes = if (ChannelUtils.getChannel() == "6202") {
                // 6202渠道：阈值放大到 4/3
                (rawThreshold * 4L) / 3L
            } else {
                rawThreshold
            }
            // 加上签到累计流量后的阈值
            val thresholdWithSign = thresholdBytes + signBytes
            // The gif shows only for VIP users who are not SVIP and whose VIP high-speed bytes
            // reach the threshold plus signBytes. For example, vipCount 2 and sign_count 3 on an
            // ordinary channel need 3221225472 + 314572800 = 3535798272 bytes. The gif is loaded
            // again each time this branch makes it visible.
            val inRange = UserBiz.getInstance()?.getUserSVIP() != true &&
                    DownloadLimit.getVipHighSpeedBytes() >= thresholdWithSign
            if (inRange) {
                binding.ivGif.visibility = View.VISIBLE
                GlideUtil.loadGif(requireActivity(), R.drawable.gif_cloud, binding.ivGif)
            } else {
                binding.ivGif.visibility = View.GONE
            }
        }
    }

    // SVIP流量耗尽弹窗状态管理
    private var isFirstPopupShown = false      // 第一次弹窗是否已显示
    /**
     * isSecondPopupScheduled and secondPopJob both block a second launch. The job clears
     * secondPopJob itself when it finishes, but isSecondPopupScheduled stays true until
     * resetSvipPopupState runs.
     */
    private var isSecondPopupScheduled = false // 第二次弹窗是否已调度
    private var firstPopTime: Long = 0L         // 第一次弹窗显示时间
    private var secondPopJob: Job? = null       // 第二次弹窗任务Job
    /**
     * Cleared by resetSvipPopupState. checkSvipTrafficExhausted schedules the second popup only
     * while this is true, so it must be set before that check runs.
     */
    internal var hasDownloadingTasks = false    // 是否有下载中的任务

    // 流量情况处理
    internal fun checkSvipTrafficExhausted() {
        // 计算SVIP阈值：vip_count * 1.5GB
        val userInfo = UserBiz.getInstance()?.getUserInfoFromMMKV()
        // Same threshold as the VIP branch of checkShowVipPromo, but without signBytes: vipCount 1
        // gives 1610612736 bytes, or 2147483648 on channel 6202.
        val vipCount = (userInfo?.getVip_count() ?: 1).coerceAtLeast(1)
        val svipThreshold = if (ChannelUtils.getChannel() == "6202") {
            (vipCount * 1610612736L * 4L) / 3L
        } else {
            vipCount * 1610612736L
        }

        val isSvipUser = UserBiz.getInstance()?.getUserSVIP() ?: false
        val trafficReached = DownloadLimit.getVipHighSpeedBytes() >= svipThreshold

        // Any call where the user is SVIP or traffic is below the threshold resets both popups and
        // cancels a waiting second one, so the sequence can start over once the condition holds
        // again.
        if (!isSvipUser && trafficReached) {
            // ===== 第一次弹窗（3秒后显示） =====
            if (!isFirstPopupShown) {
                // The flag and the time are set when the popup is scheduled, not when it is
                // displayed. Repeated calls within the 3 seconds therefore post nothing more, and
                // the second popup's 20 seconds count from this moment.
                isFirstPopupShown = true
                firstPopTime = System.currentTimeMillis()
                UIHandler.get().postDelayed({
                    // SVIP status and traffic are checked again when the delay ends, and nothing
                    // is shown unless the fragment is resumed; a missing UserBiz counts as not
                    // SVIP. A skipped popup is not retried until a reset clears isFirstPopupShown.
                    if (isResumed) {
                        val userBiz = UserBiz.getInstance()
                        if ((userBiz == null || !userBiz.getUserSVIP()) &&
                            DownloadLimit.getVipHighSpeedBytes() >= svipThreshold
                        ) {
                            showSvipPopAfterCheck()
                        }
                    }
                }, 3000)
            }

            // ===== 第二次弹窗（需等待20秒 + 下载中任务 + 非6202渠道） =====
            if (hasDownloadingTasks && !isSecondPopupScheduled && secondPopJob == null) {
                if (ChannelUtils.getChannel() != "6202") {
                    isSecondPopupScheduled = true
                    secondPopJob = lifecycleScope.launch {
                        // Waits out whatever remains of 20 seconds since the first popup was
                        // scheduled: scheduled 5000 ms ago gives a 15000 ms delay, 25000 ms ago
                        // gives none.
                        val elapsed = System.currentTimeMillis() - firstPopTime
                        val remainingWait = if (elapsed < 20_000) 20_000 - elapsed else 0L
                        delay(remainingWait)
                        // Same re-check as the first popup after the wait. If resetSvipPopupState
                        // cancels the job during delay, the lines below, including clearing
                        // secondPopJob, do not run, but the reset clears that field itself.
                        if (isResumed) {
                            val userBiz = UserBiz.getInstance()
                            val stillNotSvip = userBiz?.getUserSVIP() != true
                            val stillReached = DownloadLimit.getVipHighSpeedBytes() >= svipThreshold
                            if (stillNotSvip && stillReached) {
                                withContext(Dispatchers.Main) {
                                    showSvipPopAfterCheck()
                                }
                            }
                        }
                        secondPopJob = null
                    }
                }
            }
        } else {
            // 条件不满足：重置所有状态
            resetSvipPopupState()
        }
    }

    // 重置弹窗状态
    private fun resetSvipPopupState() {
        // Called when the traffic condition fails and after every pause toggle. Clearing both
        // flags lets the first popup be posted again on the next qualifying check, and cancelling
        // the job stops a second popup that is still waiting.
        isFirstPopupShown = false
        isSecondPopupScheduled = false
        hasDownloadingTasks = false
        firstPopTime = 0L
        secondPopJob?.cancel()
        secondPopJob = null
    }

    /**
     * Wires the transfer card, the empty-state VIP entry and the ivGif banner.
     */
    override fun doListener() {
        binding.clTransfer.setOnClickListener {
            TransferActivity.start(requireContext())
        }
        binding.clEmptyVip.setOnClickListener {
            // eventContent and gameName together form the VipActivity source string, for example
            // 无下载任务-SVIP_BANNER after a banner click.
            eventContent = "无下载任务"
            VipActivity.start(requireContext(), "$eventContent-$gameName")
        }
        binding.ivGif.setOnClickListener {
            vm?.saveStatistics(
                type = "CloudFragment",
                remarks = "中部Banner",
                operation = "点击",
                content = ""
            )
            // The banner sets gameName to SVIP_BANNER and copies orNullSvip into orNull. From then
            // on, showSvipPop shows the SVIP entry's c_text, and orders that read orNull use the
            // SVIP level until vipInfo is observed again.
            gameName = "SVIP_BANNER"
            orNull = orNullSvip
            showSvipPop()
        }
    }

    /**
     * 按系统版本检查存储权限
     */
    internal fun startDownloadWithPermission(bean: HistoryBean) {
        // From Android 11 the all-files group is checked, and up to Android 10 the
        // storage group. Either way, success continues to the install-permission check in
        // startDownloadWithInstallPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11及以上
            if (PermissionHelper.hasPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_ALL_FILES
                )
            ) { // 权限已授予

                startDownloadWithInstallPermission(bean)

            } else { // 权限未授予

                // The explanation popup is shown next to the system request and dismissed in each
                // callback. On denial the user is sent to app settings and the download does not
                // start.
                val baseShowPopupView = XPopup.Builder(requireContext()).asCustom(
                    NotificationMsgPopup(
                        requireContext(),
                        listOf(
                            PermissionDesEnum.ITEM21
                        )
                    )
                )
                        .show()

                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_ALL_FILES.toList(),
                    object : PermissionCallback {

                        override fun onGranted() {
                            startDownloadWithInstallPermission(bean)
                            baseShowPopupView.dismiss()
                        }

                        override fun onDenied() {
                            ToastHelper.show("请在设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            baseShowPopupView.dismiss()
                        }

                    })

            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) { // Android 11以下
            // Below Android 11 the storage group is checked with a three-item explanation. Q is
            // the level just below R, so every SDK level falls into one of the two branches.
            if (PermissionHelper.hasPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_STORAGE
                )
            ) { // 权限已授予

                startDownloadWithInstallPermission(bean)

            } else { // 权限未授予

                val baseShowPopupView = XPopup.Builder(requireContext()).asCustom(
                    NotificationMsgPopup(
                        requireContext(),
                        listOf(
                            PermissionDesEnum.ITEM1,
                            PermissionDesEnum.ITEM2,
                            PermissionDesEnum.ITEM4
                        )
                    )
                )
                        .show()

                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_STORAGE.toList(),
                    object : PermissionCallback {

                        override fun onGranted() {
                            startDownloadWithInstallPermission(bean)
                            baseShowPopupView.dismiss()
                        }

                        override fun onDenied() {
                            ToastHelper.show("请在设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            baseShowPopupView.dismiss()
                        }

                    })

            }
        }
    }

    /**
     * Downloading goes ahead in every outcome: granted, denied and never-ask-again all call
     * startDownload, and only the two refusals add a toast asking for the install permission. That
     * permission matters later, in installApk.
     */
    private fun startDownloadWithInstallPermission(bean: HistoryBean) {
        if (PermissionHelper.hasPermissions(
                requireContext(),
                PermissionHelper.REQUEST_INSTALL_PACKAGES
            )
        ) { // 权限已授予

            startDownload(bean)
        } else {

            val baseShowPopupView = XPopup.Builder(requireContext()).asCustom(
                NotificationMsgPopup(
                    requireContext(),
                    listOf(
                        PermissionDesEnum.ITEM20
                    )
                )
            )
                    .show()

            PermissionHelper.requestPermissions(
                requireContext(),
                PermissionHelper.REQUEST_INSTALL_PACKAGES.toList(),
                object : PermissionCallback {
                    override fun onNeverAskAgain(permissions: MutableList<String>) {
                        startDownload(bean)
                        ToastHelper.show("请在设置中开启安装外部应用权限")
                        baseShowPopupView.dismiss()
                    }

                    override fun onGranted() {
                        startDownload(bean)
                        baseShowPopupView.dismiss()
                    }

                    override fun onDenied() {
                        startDownload(bean)
                        ToastHelper.show("请在设置中开启安装外部应用权限")
                        baseShowPopupView.dismiss()
                    }
                })
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter(businessCateDataList: List<HistoryBean>) {
        // Rebuilds the recommended list on every call with a horizontal layout manager and a new
        // GameSwAdapter over the passed list, which is businessCateDataList itself.
        binding.rvRecommend.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        businessCateAdapter = GameSwAdapter(businessCateDataList,
            listener = object : GameSwAdapter.GameSwAdapterListener {
                // A finished item is refreshed in place by position. 打开 opens the file by
                // extension, and 试玩 starts the permission check for a silent download at that
                // position.
                override fun onDownloadComplete(historyBean: HistoryBean, position: Int) {
                    businessCateAdapter?.refreshItem(position)
                }

                override fun onOpenClick(historyBean: HistoryBean, position: Int) {
                    vm?.saveStatistics(
                        type = "CloudFragment",
                        remarks = "商务包打开点击",
                        operation = "",
                        content = historyBean.name
                    )
                    openFileByExt(historyBean)
                }

                override fun onTryPlayClick(historyBean: HistoryBean, position: Int) {
                    vm?.saveStatistics(
                        type = "CloudFragment",
                        remarks = "商务包试玩点击",
                        operation = "",
                        content = historyBean.name
                    )
                    startNormalDownloadWithPermission(historyBean, position)
                }
            })
        binding.rvRecommend.adapter = businessCateAdapter
        businessCateAdapter?.notifyDataSetChanged()
    }

    internal var businessCateAdapter: GameSwAdapter? = null

    /**
     * 初始化历史记录的适配器
     */
    private fun initRecyclerView(list: List<HistoryBean>) {
        // 设置布局管理器
        binding.rvHis.layoutManager = LinearLayoutManager(requireContext())
        // A new RankAdapter is created on each history emission. onItemClick ignores its own
        // action argument and opens a DownPop for the clicked record; onStart opens that record's
        // file.
        hisAdapter = RankAdapter(list, object : RankAdapter.OnItemClickListener {
            override fun onItemClick(action: Int, position: Int) {
                // The lambda's action parameter shadows the outer one. Action 1 builds a limited
                // SaveShareBean from the record for ShareDetailActivity. Action 2 opens
                // ShareDetailActivity by vip_address, but only for records with an id above 0.
                val share: (Int) -> Unit = { action ->
                    when (action) {
                        1 -> { //分享
                            val data = SaveShareBean()
                            data.d_name = list[position].name
                            data.d_icon = list[position].logo
                            data.create_time = list[position].create_time
                            data.is_folder = list[position].is_folder == 1
                            data.is_limit = true
                            startActivity(Intent(requireContext(), ShareDetailActivity::class.java).apply {
                                putExtra("data", data)
                            })
                        }

                        2 -> { //分享详情
                            val bean = list[position]
                            if (bean.id > 0) {
                                startActivity(Intent(requireContext(), ShareDetailActivity::class.java).apply {
                                    putExtra("url", bean.vip_address)
                                })
                            }
                        }
                    }
                }
                XPopup.Builder(requireContext()).asCustom(DownPop(requireContext(), true, list[position],
                    object : DownPop.OnConfirmListener by HistoryItemConfirmListener(this@CloudFragment, list, position) {
                        override fun onShare(index: Int) = share(1)
                        override fun onCollect(index: Int) = share(2)
                    })).show()
            }

            override fun onStart(action: Int, position: Int) {
                openFileByExt(list[position])
            }
        })
        binding.rvHis.adapter = hisAdapter
    }

    internal var hisAdapter: RankAdapter? = null

    /**
     * 初始化
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // The isRegistered guard keeps a repeated initView, such as after the view is recreated,
        // from registering this fragment twice, which EventBus rejects; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {  //对接收到消息的类进行注册
            EventBus.getDefault().register(this)
        }
        GlideUtil.loadGif(requireActivity(), R.drawable.gif_cloud, binding.ivGif)
        val onlineConfig = OnlineBiz.getInstance()?.onlineConfig
        // With a null online config the entries stay visible and transfer and VIP info are
        // requested. Only is_show_main 0 hides them and skips both requests here, which leaves
        // orNull and orNullSvip null.
        if (onlineConfig != null && onlineConfig.is_show_main == 0) {
            binding.clEmptyVip.visibility = View.GONE
            binding.clTransfer.visibility = View.GONE
        } else {
            binding.clEmptyVip.visibility = View.VISIBLE
            binding.clTransfer.visibility = View.VISIBLE
            vm?.getTransfer()
            vm?.getVipInfo()
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = downloadTaskAdapter
        // Index 0 feeds the VIP popups and index 1 the SVIP ones. A shorter or null list leaves
        // the missing entries null, which the popups cover with fallback price text and the orders
        // with level 0.
        vm?.vipInfo?.observe(this) {
            orNull = it?.getOrNull(0)
            orNullSvip = it?.getOrNull(1)
        }
        // Link results open LinkDetailActivity in mode 1 only when the id is positive; shareInfo
        // and modBean open it in mode 0 for any non-null value.
        vm?.downLinkBean?.observe(this) {
            if (it.id > 0) {
                LinkDetailActivity.start(requireContext(), it, 1)
            }
        }
        vm?.shareInfo?.observe(this) {
            if (it != null) {
                LinkDetailActivity.start(requireContext(), it, 0)
            }
        }
        // A non-null order starts payment with a callback built from this fragment and the order.
        // payType is read when the order arrives, so a popup that changes it must do so before
        // calling vm.buyVip.
        vm?.buyVipBean?.observe(this) {
            if (it != null) {
                if (payType == 2) {
                    BuyTools.get().context(requireActivity()).wxPay(it, FindOrderBuyCallback(this, it))
                } else {
                    BuyTools.get().context(requireActivity()).aliPay(it, FindOrderBuyCallbackAlt(this, it))
                }
            }
        }


        // A non-null result counts as paid: history reloads after 3 seconds, unfinished tasks are
        // upgraded in a separate coroutine, user info and VIP state are refreshed, and success is
        // recorded with eventContent and gameName. A null result records a failure with the same
        // labels.
        vm?.findOrderBean?.observe(this) {
            if (it != null) {
                ToastHelper.show("支付成功")
                lifecycleScope.launch {
                    delay(3000)
                    reloadHistoryPage()
                }
                // The paid order makes the unfinished tasks VIP tasks.
                lifecycleScope.launch { upgradeAllToVipInView() }
                vm?.userInfo()
                UserBiz.getInstance()?.refreshVipLiveData()
                vm?.saveStatistics(
                    type = "CloudFragment",
                    remarks = "支付成功",
                    operation = "来源-$eventContent",
                    content = gameName
                )
            } else {
                vm?.saveStatistics(
                    type = "CloudFragment",
                    remarks = "支付失败",
                    operation = "来源-$eventContent",
                    content = gameName
                )
            }
        }
        // A null value is ignored. An empty list hides the transfer card; otherwise only the first
        // item is bound.
        vm?.transferBean?.observe(this) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    binding.clTransfer.visibility = View.VISIBLE
                    saveTransfer(it[0])
                } else {
                    binding.clTransfer.visibility = View.GONE
                }
            }
        }

        // Observed with viewLifecycleOwner because it touches the history views. Each non-empty
        // emission rebuilds the history adapter from a copy of the records.
        vm?.historyBean?.observe(viewLifecycleOwner) { records ->
            if (records.isNullOrEmpty()) {
                // 没有记录时显示 EmptyView
                binding.clHisNull.visibility = View.VISIBLE
                binding.rvHis.visibility = View.GONE
            } else {
                // 有记录时显示列表
                binding.clHisNull.visibility = View.GONE
                binding.rvHis.visibility = View.VISIBLE
                initRecyclerView(records.toMutableList())
            }
        }

        vm?.modBean?.observe(this) {
            if (it != null) {
                LinkDetailActivity.start(requireContext(), it, 0)
            }
        }

        // 刷新历史记录
        UploadEvent.refreshHistory.observe(this) { _ ->
            lifecycleScope.launch {
                // Reads the current page on the IO dispatcher and returns to the main thread for
                // the views. An empty result changes nothing, so an emptied history keeps its old
                // rows until a historyBean emission shows the empty view.
                val records = withContext(Dispatchers.IO) {
                    PluginApp.db.getSaveShareDao().getHistoryForPageSync(page, limit)
                }
                if (records.isNotEmpty()) {
                    binding.rvHis.visibility = View.VISIBLE
                    binding.clHisNull.visibility = View.GONE
                    initRecyclerView(records)
                }
            }
        }

        // 下载完成后延迟刷新
        UploadEvent.upload.observe(this) { (taskId, taskName, size) ->
            UIHandler.get().postDelayed({
                lifecycleScope.launch {
                    refreshHistory()
                }
            }, 2000)
        }

        // VIP 状态变化时刷新下载列表
        val userBiz = UserBiz.getInstance()
        // Any change in VIP state redraws every download row.
        userBiz?.getLiveVipState()?.observe(viewLifecycleOwner, CloudFragmentSamObserver {
            downloadTaskAdapter.notifyDataSetChanged()
        })

        observeSilentDownloadComplete()
        vm?.getBusinessCate()

        // The shared list is cleared before it is refilled, so an empty response hides the
        // recommended row through updateAdapter.
        vm?.businessCateList?.observe(this) { list ->
            businessCateDataList.clear()
            if (list.isNotEmpty()) {
                businessCateDataList.addAll(list)
            }
            updateAdapter()
        }
    }

    /**
     * Backing list for the recommended row; initAdapter passes this same instance to
     * GameSwAdapter.
     */
    internal val businessCateDataList = mutableListOf<HistoryBean>()

    private fun updateAdapter() {
        if (businessCateDataList.isNotEmpty()) {
            binding.llRecommend.visibility = View.VISIBLE
            initAdapter(businessCateDataList)
        } else {
            binding.llRecommend.visibility = View.GONE
        }
    }

    /**
     * Cancels a waiting second SVIP popup and unregisters from EventBus. The 3-second first popup
     * posted to UIHandler is not cancelled here, but it checks isResumed before showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        secondPopJob?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {  //注销消息接收
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Row callbacks: toggle pauses or resumes, delete asks for confirmation and pay starts buyVip;
     * plain row clicks do nothing.
     */
    internal val downloadTaskAdapter = DownloadTaskAdapter(
        onToggle = { task, _ -> togglePause(task) },
        onClick = { _, _ -> },
        onClickDel = { task, _ -> showDeleteDialog(task) },
        onClickPay = { task, _ -> buyVip(task) }
    )


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCloudBinding {
        // Inflates from the fragment's own layoutInflater and without the container, so the passed
        // inflater and container are unused.
        return FragmentCloudBinding.inflate(layoutInflater)
    }

    /**
     * Coroutine that runs observeDownloadTasks; onResume checks isActive so the same view does not
     * get a second collector.
     */
    private var taskCollector: Job? = null

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    override fun onResume() {
        super.onResume()
        // History is re-requested on every resume with the same page and limit, and the
        // recommended adapter is redrawn. Traffic is reported only when the currency byte counter
        // is above 0.
        vm?.getHistory(page, limit)
        businessCateAdapter?.notifyDataSetChanged()
        // The collection is tied to the view lifecycle but repeats on the fragment's own STARTED
        // state. It is launched once per view: a later resume keeps the collector already running.
        if (taskCollector?.isActive != true) taskCollector = viewLifecycleOwner.lifecycleScope.launch {
            this@CloudFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDownloadTasks()
            }
        }

        if (DownloadLimit.getCurrencyBytes() > 0) {
            vm?.saveTraffic(DownloadLimit.getCurrencyBytes())
        }
    }

    private var speedVipPop: SpeedVipPop? = null

    /**
     * Delivered on the main thread. The task must still be in the adapter's current list; its name
     * becomes gameName, channel 6031 gets the SVIP popup and every other channel the VIP one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrialEnd(event: TrialEndEvent) {
        val taskId = event.taskId
        // 找到对应的任务，获取游戏名字
        val task = downloadTaskAdapter.currentList.firstOrNull { it.id == taskId }
        if (task == null) return  // 任务不存在了，不弹窗

        gameName = task.name
        eventContent = "试用结束弹窗"
        if (ChannelUtils.getChannel() == "6031") {
            showSVIPPop()
        } else {
            showPayPop()
        }
    }

    private var vipDownPop: VipDownPop? = null

    /**
     * Only one VipDownPop exists at a time: while the last one is showing, calls return early, so
     * processMidPopupLogic firing for several tasks still shows a single popup.
     */
    private fun showPayPop() {
        if (vipDownPop?.isShow == true) return
        vm?.saveStatistics(
            type = "CloudFragment",
            remarks = "中部弹窗VIP",
            operation = "展示",
            content = ""
        )

        // The price text falls back to a fixed string while orNull is null. onPay stores the
        // chosen payType before ordering orNull's level, or 0 when it is missing; cancel opens
        // VipActivity only on the first launch of the day.
        vipDownPop = VipDownPop(requireContext(), orNull?.c_text ?: "0.1元/天",
            object : VipDownPop.OnConfirmListener {
                override fun onPay(payType: Int) {
                    this@CloudFragment.payType = payType
                    eventContent = "中部弹窗VIP"
                    vm?.buyVip(orNull?.level ?: 0, payType = payType)
                    vipDownPop?.dismiss()
                }

                override fun onCancel() {
                    if (FirstLaunchDaily.isFirstToday)
                        VipActivity.start(requireContext(), "中部弹窗VIP-$gameName")
                    vipDownPop?.dismiss()
                }

            })
        XPopup.Builder(requireContext()).asCustom(vipDownPop).show()
    }

    private var wifiPop: WifiPop? = null

    /**
     * Shows at most one WifiPop at a time; its callbacks live in CloudFragmentWifiPopListener.
     */
    internal fun wifiPopShow() {
        if (wifiPop?.isShow == true) return

        wifiPop = WifiPop(requireContext(), CloudFragmentWifiPopListener())
        XPopup.Builder(requireContext()).asCustom(wifiPop).show()
    }
    /**
     * Returns the first clip item coerced to text, or null when the clipboard holds nothing. It
     * then replaces the clip with an empty plain-text clip whether or not anything was read.
     */
    fun readAndClearClipboard(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 1. 读取当前文本
        val primaryClip = if (clipboard.hasPrimaryClip()) clipboard.primaryClip else null
        val text = if (primaryClip != null && primaryClip.itemCount > 0) {
            primaryClip.getItemAt(0).coerceToText(context).toString()
        } else {
            null
        }

        // 2. 清空剪切板
        val emptyClip = ClipData.newPlainText("", "")
        clipboard.setPrimaryClip(emptyClip)

        return text
    }

    /**
     * SVIP counterpart of showPayPop: guarded by isShow, priced from orNullSvip, and ordering
     * orNullSvip's level. Touching outside does not dismiss it.
     */
    internal fun showSVIPPop() {
        if (buySvipPop?.isShow == true) return
        vm?.saveStatistics(
            type = "CloudFragment",
            remarks = "SVIP弹窗",
            operation = "主动-展示",
            content = ""
        )
        buySvipPop = BuySvipPop(requireContext(), orNullSvip?.c_text ?: "0.3元/天",
            object : BuySvipPop.OnConfirmListener {
                override fun onPay(payType: Int) {
                    eventContent = "SVIP弹窗-主动"
                    this@CloudFragment.payType = payType
                    vm?.buyVip(orNullSvip?.level ?: 0, payType = payType)//选择svip等级
                    buySvipPop?.dismiss()
                }

                override fun onCancel() {
                    if (FirstLaunchDaily.isFirstToday)
                        VipActivity.start(requireContext(), "中部弹窗VIP-$gameName")
                    buySvipPop?.dismiss()
                }

            })
        XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(buySvipPop).show()
    }

    /**
     * Returns while a SpeedVipPop is still showing. Creation is posted to the root view, so it
     * runs on the main thread after the current message; the callbacks go to
     * SvipPopConfirmListener.
     */
    private fun showSvipPop() {
        if (speedVipPop?.isShow == true) return
        binding.root.post {
            vm?.saveStatistics(
                type = "CloudFragment",
                remarks = "底部弹窗VIP",
                operation = "展现",
                content = ""
            )

            speedVipPop = SpeedVipPop(requireContext(), orNull?.c_text ?: "5元/3个月",2, SvipPopConfirmListener(this))
            XPopup.Builder(requireContext()).asCustom(speedVipPop).show()
        }
    }

    /**
     * Ids started by startSilentDownload. observeSilentDownloadComplete installs an APK only for
     * ids in this set and removes each id on its first completion event.
     */
    private val silentDownloadTasks = mutableSetOf<Int>()

    /**
     * Called after both permission steps. The destination name follows the URL or the record: a
     * vip_address ending in .APK gives '<name>.apk'; a blank ext gives <name> inside
     * folderInDownload(name) for a folder and '<name>' otherwise; ext 'pdf' gives '<name>.pdf'.
     * isVip is read once, when the task is built.
     */
    private fun startDownload(bean: HistoryBean) {
        vm?.saveStatistics(
            type = "CloudFragment",
            remarks = "历史记录下载",
            operation = "下载",
            content = bean.name
        )
        val userBiz = UserBiz.getInstance()
        val isVip = userBiz != null && userBiz.getUserVipState()

        val destFile = if (bean.vip_address.lowercase().endsWith(".apk")) {
            DownloadStore.fileInDownload("${bean.name}.apk")
        } else {
            if (bean.ext.isBlank()) {
                if (bean.is_folder == 1) {
                    File(
                        DownloadStore.folderInDownload(bean.name),
                        bean.name
                    )
                } else {
                    DownloadStore.fileInDownload(bean.name)
                }
            } else {
                DownloadStore.fileInDownload("${bean.name}.${bean.ext}")
            }
        }

        try {
            val task = DownloadTask(
                id = bean.id,
                name = bean.name,
                type = bean.type,
                url = bean.vip_address,
                urlVip = bean.vip_address,
                urlNormal = bean.vip_address,
                localPath = destFile!!.absolutePath,
                currentBytes = 0,
                totalBytes = 0,
                logo = bean.logo ?: "",
                isVip = isVip,
                payDialogShown = false
            )
            // The queue work is launched on the IO dispatcher in the fragment's lifecycleScope, so
            // it is tied to the fragment's lifecycle. The toast below is shown whatever happens
            // inside the try.
            lifecycleScope.launch(Dispatchers.IO) {
                startSerialDownload(task)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ToastHelper.show("已加入下载队列")
    }
    /**
     * 试玩：检查存储权限后静默下载
     */
    private fun startNormalDownloadWithPermission(bean: HistoryBean, position: Int) {
        // Same permission flow as startDownloadWithPermission, but success goes straight to
        // startSilentDownload with the list position, and there is no install-permission step.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) { // Android 11及以上
            if (PermissionHelper.hasPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_ALL_FILES
                )
            ) { // 权限已授予
                startSilentDownload(bean,position)
            } else { // 权限未授予
                val baseShowPopupView = XPopup.Builder(requireContext()).asCustom(
                    NotificationMsgPopup(
                        requireContext(),
                        listOf(
                            PermissionDesEnum.ITEM21
                        )
                    )
                )
                        .show()
                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_ALL_FILES.toList(),
                    object : PermissionCallback {
                        override fun onGranted() {
                            startSilentDownload(bean,position)
                            baseShowPopupView.dismiss()
                        }

                        override fun onDenied() {
                            ToastHelper.show("请在设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            baseShowPopupView.dismiss()
                        }
                    })
            }
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) { // Android 10及以下
            if (PermissionHelper.hasPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_STORAGE
                )
            ) { // 权限已授予
                startSilentDownload(bean,position)
            } else { // 权限未授予
                val baseShowPopupView = XPopup.Builder(requireContext()).asCustom(
                    NotificationMsgPopup(
                        requireContext(),
                        listOf(
                            PermissionDesEnum.ITEM1,
                            PermissionDesEnum.ITEM2,
                            PermissionDesEnum.ITEM4
                        )
                    )
                )
                        .show()
                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_STORAGE.toList(),
                    object : PermissionCallback {
                        override fun onGranted() {
                            startSilentDownload(bean,position)
                            baseShowPopupView.dismiss()
                        }

                        override fun onDenied() {
                            ToastHelper.show("请在设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            baseShowPopupView.dismiss()
                        }
                    })
            }
        }
    }
    /**
     * The id is added before the work starts, so even a quick completion event finds it. It is
     * removed only by a thrown exception or by that completion event.
     */
    private fun startSilentDownload(bean: HistoryBean,position:Int) {
        // 记录静默下载任务
        silentDownloadTasks.add(bean.id)
        // This uses the application scope, so the enqueue outlives this fragment. The UI refresh
        // below still goes through businessCateAdapter, which may be null by then.
        PluginApp.appScope.launch {
            try {
                vm?.saveStatistics(
                    type = "CloudFragment",
                    remarks = "商务包静默下载",
                    operation = "开始",
                    content = bean.name
                )
                val isVip = UserBiz.getInstance()?.getUserVipState() ?: false

                val destFile = if (bean.vip_address.lowercase().endsWith(".apk")) {
                    DownloadStore.fileInDownload("${bean.name}.apk")
                } else {
                    if (bean.ext.isBlank()) {
                        if (bean.is_folder == 1) {
                            File(DownloadStore.folderInDownload(bean.name), bean.name)
                        } else {
                            DownloadStore.fileInDownload(bean.name)
                        }
                    } else {
                        DownloadStore.fileInDownload("${bean.name}.${bean.ext}")
                    }
                }

                // Same destination rules as startDownload. A null destination ends the coroutine
                // with no toast and no UI refresh.
                if (destFile == null) {
                    return@launch
                }
                // An existing file at the destination counts as already downloaded: no task is
                // queued, a toast names it, and the row at position is refreshed on the main
                // thread.
                if (!destFile.exists()) {
                    // 文件不存在，加入静默下载队列
                    val task = DownloadTask(
                        id = bean.id,
                        name = bean.name,
                        type = bean.type,
                        url = bean.vip_address,
                        urlVip = bean.vip_address,
                        urlNormal = bean.vip_address,
                        localPath = destFile.absolutePath,
                        currentBytes = 0,
                        totalBytes = 0,
                        logo = bean.logo ?: "",
                        isVip = isVip,
                        payDialogShown = false
                    )
                    // The new row goes to the end of the serial queue and the hub is asked to
                    // start it. Read and insert are separate calls, so two concurrent inserts
                    // could read the same maximum.
                    startSerialDownload(task)

                    LogUtils.i("CloudFragment", "静默下载任务已添加: ${bean.name}, id=${bean.id}")
                    return@launch
                }
                ToastHelper.show("${bean.name}已下载")
                // 切回主线程更新 UI
                withContext(Dispatchers.Main) {
                    refreshSilentItem(position)
                }

            } catch (e: Exception) {
                // 清理静默任务集合
                silentDownloadTasks.remove(bean.id)
                // On failure the id is dropped, so no later event triggers an install for it, and
                // the row at position is refreshed.
                LogUtils.e("CloudFragment", "静默下载失败: ${e.message}", e)
                ToastHelper.show("下载失败，请重试")
                // 切回主线程更新 UI
                withContext(Dispatchers.Main) {
                    refreshSilentItem(position)
                }
            }
        }
    }
    /**
     * 删除本地 APK 及对应的历史记录
     */
    private fun deleteApkAndHistory(bean: HistoryBean, apkFile: File) {
        // Runs on the IO dispatcher. Any exception from the DAO or from runDeleteApkAndHistory is
        // printed and dropped.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 删除数据库记录（必须先有 id）
                if (bean.id > 0) {
                    val db = PluginApp.db.getSaveShareDao()
                    // The local record is removed only for ids above 0. The file and the server
                    // record are deleted either way.
                    db.delDataById(bean.id)
                }

                // 删除文件和服务端记录
                runDeleteApkAndHistory(apkFile, bean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For a matched id, showSilentDownloadComplete runs first; then an APK named '<name>.apk' in
     * the root download folder is installed if it exists. An empty name stops after the notice.
     * This path sets no pendingDelete fields, so the delayed callback in installApk acts only on a
     * pair that is already pending.
     */
    private fun observeSilentDownloadComplete() {
        UploadEvent.upload.observe(this) { upload ->
            val (taskId, apkFileName, size) = upload
            // Only completions that started as silent downloads install the APK here. Each id is
            // removed on first match, so a repeated upload event for the same id is ignored.
            if (silentDownloadTasks.contains(taskId)) {
                silentDownloadTasks.remove(taskId)
                // 切换到主线程处理
                lifecycleScope.launch (Dispatchers.Main){
                    showSilentDownloadComplete(apkFileName, taskId)
                    if (apkFileName.isNullOrEmpty()) return@launch
                    val apkFile = File(DownloadStore.folderInDownload(""), "${apkFileName}.apk")

                    if (apkFile.exists()) {
                            installApk(apkFile, requireContext())
                    }
                }
            }
        }
    }
    private fun openDoc(file: File) {
        val ext = file.extension.lowercase()
        val mimeType = when (ext) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "txt" -> "text/plain"
            else -> "*/*"
        }
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.provider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            ToastHelper.show("未找到可打开的应用")
        }
    }
    /**
     * Verify that the APK file is a valid package archive.
     */
    private fun verifyApk(file: File, context: Context): Boolean {
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, so a
        // truncated or non-APK file gives false, and so does any exception.
        return try {
            val pm = context.packageManager
            val info = pm.getPackageArchiveInfo(file.absolutePath, 0)
            info != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Install APK, then delete it and its history after a delay.
     */
    private fun installApk(file: File, context: Context) {
        // Without the unknown-sources permission it opens that settings screen for this package
        // and returns, leaving pendingDeleteBean and pendingDeleteFile as they were.
        val packageManager = context.packageManager

        if (!packageManager.canRequestPackageInstalls()) {
            ToastHelper.show("请授予安装未知应用权限")
            val settings = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                data = Uri.parse("package:" + context.packageName)
            }
            context.startActivity(settings)
            return
        }

        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // The installer is only launched; nothing here waits for its result. Five seconds later
        // the pending bean and file, read at that moment, are deleted together when both are set,
        // and both fields are cleared either way.
        context.startActivity(intent)

        // Post delayed delete
        UIHandler.get().postDelayed({
            pendingDeleteBean?.let { bean ->
                pendingDeleteFile?.let { pendingFile ->
                    deleteApkAndHistory(bean, pendingFile)
                }
            }
            pendingDeleteBean = null
            pendingDeleteFile = null
        }, 5000)
    }

    /**
     * Confirmation dialog; a confirm deletes the task and then calls TrialHelper.clear for its id,
     * and cancel does nothing.
     */
    private fun showDeleteDialog(task: DownloadTask) {
        XPopup.Builder(requireContext()).asCustom(MessagePop(
            requireContext(), "删除",
            "确定要删除 ${task.name} ？",
            "删除",
            object : MessagePop.OnConfirmListener {

                override fun onConfirm() {
                    deleteTask(task)
                    // 同步清理试玩数据
                    TrialHelper.clear(task.id)
                }

                override fun onCancel() {

                }
            }
        )).show()
    }

    /**
     * Once the toggle completes, popup state is reset, so the first SVIP popup can be scheduled
     * again and a waiting second one is cancelled.
     */
    private fun togglePause(task: DownloadTask) {
        lifecycleScope.launch {
            togglePauseTask(task, this@CloudFragment)
            resetSvipPopupState()
        }
    }

    private fun deleteTask(task: DownloadTask) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The work is cancelled for every task, not only for running ones, so a queued
                // task cannot start after its row and file are gone.
                //删除下载任务和文件
                deleteTaskAndWork(task)
                // Its slot in the queue is freed (reduceConcurrency), as pausing does.
                SerialDownloadHub.markFinished(task.id)
                File(task.localPath).delete()
            }
            // Back on the main thread, the row is removed locally from a copy of currentList,
            // matched by id, without waiting for a new emission.
            val newList = downloadTaskAdapter.currentList.toMutableList().apply {
                removeIf { it.id == task.id }
            }
            downloadTaskAdapter.submitList(newList)

        }
    }

    /**
     * Permission-gated entry to openFileManage: all-files access from Android 11, the storage
     * group below it. On denial app settings open instead.
     */
    fun openSystemDownloadFolder(context: Context, folderName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11及以上
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_ALL_FILES)) {
                openFileManage(context,folderName)
            } else { // 权限未授予
                val baseShowPopupView = XPopup.Builder(requireContext()).asCustom(
                    NotificationMsgPopup(
                        requireContext(),
                        listOf(
                            PermissionDesEnum.ITEM21
                        )
                    )
                )
                    .show()

                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_ALL_FILES.toList(),
                    object : PermissionCallback {
                        override fun onGranted() {
                            openFileManage(context,folderName)
                            baseShowPopupView.dismiss()
                        }
                        override fun onDenied() {
                            ToastHelper.show("请在系统设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            baseShowPopupView.dismiss()
                        }
                    })
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) { // Android 10及以下
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_STORAGE)) {
               openFileManage(context,folderName)
            } else { // 权限未授予
                val baseShowPopupView = XPopup.Builder(requireContext()).asCustom(
                    NotificationMsgPopup(
                        requireContext(),
                        listOf(
                            PermissionDesEnum.ITEM1,
                            PermissionDesEnum.ITEM2,
                            PermissionDesEnum.ITEM4
                        )
                    )
                )
                    .show()

                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_STORAGE.toList(),
                    object : PermissionCallback {
                        override fun onGranted() {
                            openFileManage(context,folderName)
                            baseShowPopupView.dismiss()
                        }
                        override fun onDenied() {
                            ToastHelper.show("请在系统设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            baseShowPopupView.dismiss()
                        }
                    })
            }
        }
    }
    /**
     * Builds an external-storage documents URI for the named folder under Downloads, without
     * checking that it exists, and asks for a directory view. Any failure to start, such as no
     * matching activity, ends in a toast.
     */
    fun openSystemDownloadFolderZip(context: Context, folderName: String) {
    // 只需要一个字符串路径：Download/JinNiu/FolderName
    val uri = DocumentsContract.buildDocumentUri(
    "com.android.externalstorage.documents",
    "primary:${Environment.DIRECTORY_DOWNLOADS}/JinNiu/$folderName"
    )

    val intent = Intent(Intent.ACTION_VIEW).apply {
    setDataAndType(uri, "vnd.android.document/directory")
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    try {
    context.startActivity(intent)
    } catch (_: Throwable) {
    Toast.makeText(context, "无法打开文件夹", Toast.LENGTH_SHORT).show()
    }
    }
    private fun openFileManage(context: Context,folderName:String) {
        // This resolves to Download/JinNiu/<folderName>, the same folder
        // openSystemDownloadFolderZip targets.
        val downloadDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"JinNiu")
        val filePath = File(downloadDir, folderName)
        // folderName is taken as the file's full name, so the install branch below applies only
        // when that name ends in .apk.
        if (!filePath.exists()) {
            ToastHelper.show("当前文件不存在，请重新下载")
            return
        }

        if (filePath.extension.equals("apk", ignoreCase = true)) {
            if (verifyApk(filePath, context)) {
                // The history record is looked up by exact name in the current history list and
                // may be null. A null bean makes the delayed cleanup skip deletion but still
                // clears the pending pair.
                val historyBean = hisAdapter?.getList()?.find { it.name == folderName }
                if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.REQUEST_INSTALL_PACKAGES)) {
                    // Execute installation logic
                    pendingDeleteBean = historyBean
                    pendingDeleteFile = filePath
                    installApk(filePath, context)
                } else {
                    val pop = XPopup.Builder(requireContext()).asCustom(
                        NotificationMsgPopup(
                            requireContext(),
                            listOf(
                                PermissionDesEnum.ITEM20
                            )
                        )
                    ).show()
                    // On grant the record is looked up again at that moment. Never-ask-again only
                    // opens settings and does not install.
                    PermissionHelper.requestPermissions(
                        requireContext(),
                        PermissionHelper.REQUEST_INSTALL_PACKAGES.toList(), object : PermissionCallback {
                            override fun onDenied() {
                                ToastHelper.show("请在设置中开启安装外部应用权限")
                                MainActivity.openAppSettings(requireContext())
                                pop.dismiss()
                            }

                            override fun onGranted() {
                                pendingDeleteBean = hisAdapter?.getList()?.find { it.name == folderName }
                                pendingDeleteFile = filePath
                                installApk(filePath, context)
                                pop.dismiss()
                            }

                            override fun onNeverAskAgain(permissions: MutableList<String>) {
                                MainActivity.openAppSettings(requireContext())
                                pop.dismiss()
                            }

                        })
                }
            } else {
                ToastHelper.show("当前文件不存在，请重新下载")
            }
        } else {
            // Determine MIME type based on extension
            val docMimeType = when (filePath.extension.lowercase(Locale.ROOT)) {
                "pdf" -> "application/pdf"
                "doc" -> "application/msword"
                "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                "ppt" -> "application/vnd.ms-powerpoint"
                "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                "xls" -> "application/vnd.ms-excel"
                "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                "txt" -> "text/plain"
                else -> "*/*"
            }
            val docUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                filePath
            )
            val docIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(docUri, docMimeType)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (docIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(docIntent)
            } else {
                ToastHelper.show("未找到可打开的应用")
            }
        }
    }

    /**
     * Routes by the extension from UriUtil.safeExt: APKs are verified and installed with delayed
     * cleanup, the listed document types open from '<name>.<bean.ext>', and anything else gets
     * OpenPcPop. That document name matches the '<name>.<ext>' name that startDownload gives
     * records with a non-blank ext.
     */
    fun openFileByExt(bean: HistoryBean) {
        val ext = UriUtil.safeExt(bean)
        LogUtils.e("bean.safeExt()--->>>>$ext")
        LogUtils.e("bean.Ext()--->>>>${bean.ext}")
        when (ext) {
            "apk" -> {
                val apkFile = File(DownloadStore.folderInDownload(""), "${bean.name}.apk")
                // A missing or unparseable APK also deletes its history record, while a missing
                // document only shows a toast.
                if (!apkFile.exists()) {
                    ToastHelper.show("当前文件不存在，请重新下载")
                    deleteHistory(bean)
                    return
                }
                if (verifyApk(apkFile, requireContext())) {
                    pendingDeleteBean = bean
                    pendingDeleteFile = apkFile
                    installApk(apkFile, requireContext())
                } else {
                    deleteHistory(bean)
                    ToastHelper.show("当前文件不存在，请重新下载")
                }
            }
            "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                val docFile = File(DownloadStore.folderInDownload(""), "${bean.name}.${bean.ext}")
                if (!docFile.exists()) {
                    ToastHelper.show("当前文件不存在，请重新下载")
                    return
                }
                openDoc(docFile)
            }
            else -> {
              showOpenPcPop(bean)
            }
        }
    }

    /**
     * The local record is found by name and type, and only the first match's id is deleted.
     * deleteHistoryRecord runs whether or not a match was found, and refreshHistory follows once
     * launchFlow reports success.
     */
    internal fun deleteHistory(bean: HistoryBean) {
        launchFlow(
            request = {
                val dao = PluginApp.db.getSaveShareDao()
                val record = dao.getByName(bean.name, bean.type)?.firstOrNull()
                record?.id?.let { dao.delDataById(it) }
                deleteHistoryRecord(bean)
            },
            success = { refreshHistory() }
        )
    }

    /**
     * Binds the first transfer record to the transfer card; its download button opens
     * LinkDetailActivity in mode 0 for this record.
     */
    private fun saveTransfer(bean: HistoryBean) {
        binding.tvName.text = bean.name
        GlideUtil.load(requireActivity(), bean.logo, binding.ivIcon)
        binding.tvSize.text = bean.getDisplaySize()
        binding.tvTime.text = bean.create_time
        binding.tvDown.setOnClickListener {
            LinkDetailActivity.start(requireContext(), bean, 0)
        }
    }

    /**
     * 用于分类试玩 Adapter 的 UI 刷新逻辑
     */
    internal fun processTrialLogic(tasks: List<DownloadTask>) {
        // 只处理下载中的非 VIP 任务
        val activeTasks = tasks.filter { it.status == 1 && !it.isVip }

        // Only tasks with status 1 and no VIP flag are checked. A task is skipped until
        // TrialHelper.hasWritten is true, and again once its trial has ended.
        activeTasks.forEach { task ->
            val trialWritten = TrialHelper.hasWritten(task.id)

            // 如果试玩数据未开启或已经结束，跳过
            if (!trialWritten || TrialHelper.hasTrialEnd(task.id)) return@forEach

            // Elapsed time is counted in whole seconds since DownloadWorker's start time: 6999 ms
            // gives 6 and a trial_ui refresh, while 7000 ms gives 7 and ends the trial. A start
            // time of 0 makes the elapsed time huge, so such a task ends at once.
            val elapsedSeconds = (System.currentTimeMillis() - DownloadWorker.getRealStartTime(task.id)) / 1000
            val currentSize = task.currentBytes
            val totalSize = task.totalBytes
            // 列表中该任务所在的位置
            val position = downloadTaskAdapter.currentList.indexOfFirst { it.id == task.id }

            // 试玩满 7 秒或已结束：标记结束并通知适配器
            if (elapsedSeconds >= 7 || TrialHelper.hasTrialEnd(task.id)) {
                // The end marker and the popup-shown marker are set together, so each task gets
                // the trial_end refresh and postTrialEnd only once.
                if (!TrialHelper.hasTrialPopShown(task.id)) {
                    TrialHelper.markTrialEnd(task.id)
                    TrialHelper.markTrialPopShown(task.id)
                    // 通过 "trial_end" 刷新为试玩结束状态
                    if (position >= 0) {
                        downloadTaskAdapter.notifyItemChanged(position, "trial_end")
                    }
                    // postTrialEnd runs in a main-thread coroutine. A task missing from the
                    // adapter still gets the end marker and postTrialEnd; only the row refresh is
                    // skipped.
                    lifecycleScope.launch(Dispatchers.Main) {
                        postTrialEnd(task)
                    }
                }

            } else {
                // 试玩中，通过 "trial_ui" 刷新试玩 UI
                if (position >= 0) {
                    // The "trial_ui" payload lets the adapter update part of the row instead of
                    // rebinding it fully.
                    downloadTaskAdapter.notifyItemChanged(position, "trial_ui")
                }
            }
        }
    }
    /**
     * 处理下载中任务的中部 VIP 弹窗逻辑
     */
    internal fun processMidPopupLogic(tasks: List<DownloadTask>) {
        // A task qualifies while payDialogShown is false, its status is 1 and the user is not VIP;
        // the VIP check runs again for each task.
        val downloadingTasks = tasks.filter {
            !it.payDialogShown && it.status == 1 && UserBiz.getInstance()?.getUserVipState() != true
        }
        for (task in downloadingTasks) {
            val realStart = DownloadWorker.getRealStartTime(task.id)
            // A start time of 0 skips the task here, while processTrialLogic treats it as long
            // elapsed.
            if (realStart == 0L) continue
            val elapsed = System.currentTimeMillis() - realStart

            // 下载满 7 秒后弹窗
            if (elapsed >= 7000) {
                // From 7000 ms after the start, gameName takes this task's name, and when
                // is_show_main is 1 channel 6031 gets showSVIPPop and other channels showPayPop.
                // recordPayDialogShown runs on IO even when no popup was shown. Until
                // payDialogShown reads true, later calls enter this branch again, but the isShow
                // guards keep it to one popup.
                gameName = task.name
                if (OnlineBiz.getInstance()?.onlineConfig?.is_show_main == 1) {
                    if (ChannelUtils.getChannel() == "6031") showSVIPPop() else showPayPop()
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    recordPayDialogShown(task)
                }
            }
        }
    }
    /**
     * Options for files with no direct opener: onOpen shows the folder, onDown requests a mod
     * through vm.getMod, whose result the modBean observer opens, and onShowVideo opens
     * ShowVideoActivity.
     */
    private fun showOpenPcPop(bean: HistoryBean) {
        XPopup.Builder(requireContext()).asCustom(OpenPcPop(
                requireContext(),
                object : OpenPcPop.OnConfirmListener {
                    override fun onOpen() {
                        val ext = bean.ext
                        // Archive suffixes open the folder through the documents URI with no
                        // permission check; other names go through the permission-gated
                        // openSystemDownloadFolder.
                        if (ext != null &&
                            (ext.lowercase().let { it.endsWith(".zip") || it.endsWith(".rar") ||
                                    it.endsWith(".7z") || it.endsWith(".tar") || it.endsWith(".gz") })) {
                            openSystemDownloadFolderZip(requireContext(),bean.name)
                        } else {
                            openSystemDownloadFolder(requireContext(),bean.name)
                        }
                    }
                    override fun onDown() {
                        vm?.getMod()
                    }
                    override fun onShowVideo() {
                        ShowVideoActivity.start(requireContext())
                    }
                }
            )).show()
    }
}
