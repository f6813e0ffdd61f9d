/*
 * Runs the membership purchase screen. It reads pay-method settings from the online config and
 * asks the view model for membership tiers, then lets the user pick a tier and either Alipay or
 * WeChat. Tapping pay calls buyVip with the chosen tier's level and payType. The order that comes
 * back through buyVipBean goes to BuyTools, and the SDK's success callback asks findOrder to
 * confirm it. A non-null findOrderBean counts as a paid order: the screen refreshes the user's
 * membership, upgrades download tasks and closes. A five-minute countdown label runs until
 * onDestroy, and onResume redraws storage use and membership status.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.basemodel.BaseMVVMActivity
import com.example.data.VipInfoBean
import com.example.download.plugin.adapter.VipAdapter
import com.example.download.plugin.biz.BuyTools
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ActivityVipBinding
import com.example.download.plugin.down.DownloadVIPManager
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.util.ChannelUtils
import com.example.util.GlideUtil
import ui.toast
import kotlinx.coroutines.launch
import com.example.data.BuyVipResult

class VipActivity: BaseMVVMActivity<MainViewModel, ActivityVipBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, gameName: String) {
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtra("gameName", gameName)
            context.startActivity(intent)
        }
    }

    var gameName = ""
    /**
     * payType is read both when pay is tapped and again when buyVipBean arrives, so the method
     * selected at delivery time decides which SDK handles the order.
     */
    private var payType = 1 // 1支付宝 2微信
    /**
     * doInit and both click handlers always set payStr together with payType; payStr only feeds
     * statistics labels.
     */
    private var payStr = "支付宝"
    private var showPayType = 0 // 0:显示所有 1:显示支付宝 2显示微信
    override fun getViewBinding() = ActivityVipBinding.inflate(layoutInflater)

    override fun doInit() {
        gameName = intent.getStringExtra("gameName").toString()

        binding.idIvPrivate.isSelected = true

        // A missing config or field falls back to Alipay (1) and to showing both methods (0).
        payType = OnlineBiz.getInstance()?.onlineConfig?.default_pay_type ?: 1
        showPayType = OnlineBiz.getInstance()?.onlineConfig?.show_pay_type ?: 0

        val headImg = UserBiz.getInstance()?.getUserInfoFromMMKV()?.avatar
        GlideUtil.load(this, headImg, binding.headImg)

        timerStart()

        // With both methods shown, the online default only picks which one starts checked: 2
        // checks WeChat, and any other value checks Alipay.
        if (showPayType == 0) {
            binding.llPay.visibility = View.VISIBLE
            binding.apply {
                if (payType == 2) {
                    ivWechat.isSelected = true
                    ivAlipay.isSelected = false
                    payStr = "微信"
                } else {
                    ivAlipay.isSelected = true
                    ivWechat.isSelected = false
                    payStr = "支付宝"
                }
            }
        } else {
            binding.llPay.visibility = View.GONE
            // With only one method shown, the online default is ignored: 1 forces Alipay, any
            // other value forces WeChat, and payStr names the forced method.
            payType = if (showPayType == 1) 1 else 2
            payStr = if (payType == 2) "微信" else "支付宝"
        }

        // Tiers arrive through vipInfo below; a null list is skipped, so no adapter is set.
        vm?.getVipInfo()

        vm?.vipInfo?.observe(this@VipActivity) { list ->
            list?.let {
                vipList = it
                initRecyclerView(it)
            }
        }

        // Each order is routed by the current payType, and the two branches differ only in the SDK
        // call. failed is empty, so a failed payment shows no toast and records no statistic.
        vm?.buyVipBean?.observe(this@VipActivity) { payInfo ->
            payInfo?.let {
                if (payType == 2) {
                    BuyTools.get()
                        .context(this)
                        .wxPay(payInfo, object : BuyTools.IBuyCallback<BuyVipResult> {
                            override fun success(appPay: Int, result: BuyVipResult) {
                                // SDK success does not grant membership; the findOrder lookup for
                                // this orderId decides it through findOrderBean.
                                vm?.findOrder(payInfo.orderId)
                            }

                            override fun cancel() {
                                vm?.saveStatistics("VipActivity", "支付取消", "来源-会员页-$payStr", gameName)
                                "支付取消".toast()
                            }

                            override fun failed(msg: String) {}
                        })
                } else {
                    BuyTools.get()
                        .context(this)
                        .aliPay(payInfo, object : BuyTools.IBuyCallback<BuyVipResult> {
                            override fun success(appPay: Int, result: BuyVipResult) {
                                vm?.findOrder(payInfo.orderId)
                            }

                            override fun cancel() {
                                vm?.saveStatistics("VipActivity", "支付取消", "来源-会员页-$payStr", gameName)
                                "支付取消".toast()
                            }

                            override fun failed(msg: String) {}
                        })
                }
            }
        }

        // A null order means the lookup found no paid order: a failure toast and statistic are
        // shown, and the screen stays open.
        vm?.findOrderBean?.observe(this@VipActivity) { order ->
            if (order != null) {
                "支付成功".toast()
                vm?.userInfo()
                UserBiz.getInstance()?.refreshVipLiveData()
                binding.tvVipState.setText("您已经是超级会员")
                vm?.saveStatistics("VipActivity", "支付成功", "来源-会员页-$payStr", gameName)

                // 升级所有下载任务为VIP
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so this work is tied to this activity's lifecycle
                    // even though finish() follows.
                    DownloadVIPManager.upgradeAllToVip(this@VipActivity)
                }

                finish()
            } else {
                "支付失败".toast()
                vm?.saveStatistics("VipActivity", "支付失败", "来源-会员页-$payStr", gameName)
            }
        }

        // The service statement is fetched straight through ApiFactory; a null result leaves
        // tvVipContent unchanged.
        vm?.launchFlow(
            request = {
                com.example.provider.ApiFactory.getApi().serviceStatement()
            },
            success = { data ->
                data?.let {
                    binding.tvVipContent.text = it
                }
            }
        )
    }

    override fun doListener() {
        // The method rows only change the selection and payType/payStr; no order is made until
        // tvPay is tapped.
        binding.llAlipay.setOnClickListener {
            binding.ivAlipay.isSelected = true
            binding.ivWechat.isSelected = false
            payType = 1
            payStr = "支付宝"
        }
        binding.llWechat.setOnClickListener {
            binding.ivWechat.isSelected = true
            binding.ivAlipay.isSelected = false
            payType = 2
            payStr = "微信"
        }

        binding.idVipTvTxt.setOnClickListener {
            val url = "https://h5.example/vip_service.html"
            WebViewActivity.start(this, url,"会员协议")
        }

        binding.tvPay.setOnClickListener {
            vm?.saveStatistics("VipActivity", "会员页支付", "点击", "")
            // Sends the selected tier's level, or 0 if no tier is selected yet because the list
            // has not loaded.
            vm?.buyVip(orNull?.level ?: 0, payType)
        }
    }

    private var vipList: List<VipInfoBean>? = null
    /**
     * The tier that pay will buy: initRecyclerView sets a default, and adapter clicks replace it.
     */
    private var orNull: com.example.data.VipInfoBean? = null
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView(list: List<VipInfoBean>) {
        // Default tier: the first entry, except that a VIP who is not SVIP gets the second entry.
        // Channel "6034" opened from 我的 or 存储区 also gets the second entry.
        orNull = list[0]
        val behasSVIP = UserBiz.getInstance()?.getUserVipState()
        if (behasSVIP==true) {
            if (UserBiz.getInstance()?.getUserSVIP() != true) {
                orNull = list[1]
            }
        }
        if (ChannelUtils.getChannel() == "6034") {
            if (gameName == "我的" || gameName == "存储区") {
                orNull = list[1]
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val adapter = VipAdapter(list, gameName, object : VipAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A tap overrides the default with the tapped tier.
                orNull = list[position]
            }
        })
        adapter.notifyDataSetChanged()
        binding.recyclerView.setAdapter(adapter)
    }

    private fun timerStart() {
        timer.start()
    }

    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private val TOTAL_TIME = 5 * 60 * 1000 // 5 minutes in milliseconds

    /**
     * Ticks once per second. onFinish is empty, so the label keeps the text of its last tick.
     */
    private val timer = object : CountDownTimer(TOTAL_TIME.toLong(), 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Update UI
            val timeLeftFormatted = formatTime(millisUntilFinished)
            binding.tvTime.text = "限时：${timeLeftFormatted}"
        }

        override fun onFinish() {
        }
    }

    /**
     * The hours field is always printed as 00, and minutes and seconds are padded to two digits.
     * For example, 125000 ms → 125 s → 2 min 5 s → "00:02:05".
     */
    private fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        val minutes = (seconds / 60).toInt()
        val remainingSeconds = (seconds % 60).toInt()

        return "00:${if (minutes < 10) "0$minutes" else minutes}:${if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds}"
    }

    override fun onDestroy() {
        // Cancelling stops ticks from writing into the binding after the activity is gone.
        timer.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The labels below read the cached MMKV user info, not the result of this request.
        vm?.userInfo()
        binding.idProgressBar.max = 100
        binding.tvUsed.text = UserBiz.getInstance()?.getUserInfoFromMMKV()?.storage_used.toString()
        val storageUsed = UserBiz.getInstance()?.getUserInfoFromMMKV()?.storage_used
        // 按已用空间的单位粗略设置进度
        if (storageUsed?.contains("MB") == true) {
            binding.idProgressBar.progress = 5
        } else if (storageUsed?.contains("GB") == true) {
            binding.idProgressBar.progress = 25
        } else if (storageUsed?.contains("TB") == true) {
            binding.idProgressBar.progress = 100
        } else if (storageUsed != null) {
            binding.idProgressBar.progress = 0
        }
        // SVIP shows a 5TB quota, plain VIP shows 1TB, and non-members show 10G. The same two
        // UserBiz checks choose the default tier in initRecyclerView.
        if (UserBiz.getInstance()?.getUserVipState() == true) {
            if (UserBiz.getInstance()?.getUserSVIP() == true) {
                binding.tvVipState.setText("您已经是SVIP会员")
                binding.tvDesc.setText("/5TB")
            } else {
                binding.tvVipState.setText("您已经是VIP会员")
                binding.tvDesc.setText("/1TB")
            }
        } else {
            binding.tvVipState.setText("您还不是VIP会员")
            binding.tvDesc.setText("/10G")
        }
    }
}
