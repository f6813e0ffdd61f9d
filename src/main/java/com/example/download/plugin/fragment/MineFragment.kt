/*
 * The Mine page shows the user's name and VIP state and the entry links. showUser reads the stored
 * user and login flag from MMKV and the VIP flags from UserBiz on each call. It runs when the view
 * model's user or UserBiz's VIP LiveData changes, and on every resume. Logging out clears the flag
 * and the saved user, refreshes the VIP data and asks the view model for a temporary login before
 * redrawing.
 */
package com.example.download.plugin.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.basemodel.BaseMVVMFragment
import com.example.download.plugin.activity.AboutActivity
import com.example.download.plugin.activity.LoginActivity
import com.example.download.plugin.activity.VipActivity
import com.example.download.plugin.activity.WebViewActivity
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.FragmentMineBinding
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.util.UrlConfig
import com.tencent.mmkv.MMKV

/**
 * 我的: the user's name and VIP state, with the entries to login, the VIP page, the agreements,
 * about and log out.
 */
class MineFragment : BaseMVVMFragment<MainViewModel, FragmentMineBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // When vm is null, no observer is added, and only the VIP LiveData and onResume redraw.
        vm?.user?.observe(viewLifecycleOwner) { showUser() }
        UserBiz.getInstance()?.liveVipState?.observe(viewLifecycleOwner) { showUser() }
    }

    override fun onResume() {
        super.onResume()
        // This redraw picks up changes made while the fragment was not resumed.
        showUser()
    }

    /**
     * Only a phone login (SPF_IS_LOGIN) counts as logged in; the device user is offered login.
     */
    private fun showUser() {
        val user = UserBiz.getInstance()?.getUserInfoFromMMKV()
        // A saved user with the flag false is still shown as not logged in.
        val isLogin = user != null && MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)
        // The nickname is shown, or the phone when the nickname is null.
        binding.idMineName.text = if (isLogin) user?.nickname ?: user?.phone else "未登录"
        binding.tvLogin.visibility = if (isLogin) View.GONE else View.VISIBLE
        binding.tvLogOut.visibility = if (isLogin) View.VISIBLE else View.GONE
        // A null UserBiz counts as not VIP.
        val vip = UserBiz.getInstance()?.userVipState == true
        binding.tvVipState.text = when {
            // SVIP is checked first, so it wins over VIP.
            UserBiz.getInstance()?.userSVIP == true -> "SVIP会员"
            vip -> "VIP会员"
            else -> "开通会员"
        }
        binding.tvVipTime.text = if (vip) "到期时间：" + user?.vip_end else "开通会员享高速下载"
    }

    override fun doListener() {
        binding.tvLogin.setOnClickListener { LoginActivity.start(requireContext()) }
        // "我的" is passed as the VIP page's source label.
        binding.clVip.setOnClickListener { VipActivity.start(requireContext(), "我的") }
        binding.tvAbout.setOnClickListener { AboutActivity.start(requireContext()) }
        binding.tvUser.setOnClickListener {
            WebViewActivity.start(requireContext(), UrlConfig.userAgreement, "用户协议")
        }
        binding.tvPrivacy.setOnClickListener {
            WebViewActivity.start(requireContext(), UrlConfig.privacyPolicy, "隐私协议")
        }
        // Logging out drops the phone user and goes back to a device user.
        binding.tvLogOut.setOnClickListener {
            // The flag is cleared first, so the showUser call at the end sees a logged-out user.
            MMKV.defaultMMKV().encode("SPF_IS_LOGIN", false)
            UserBiz.getInstance()?.saveUserInfo("")
            UserBiz.getInstance()?.refreshVipLiveData()
            vm?.temporaryLogin()
            showUser()
        }
    }
}
