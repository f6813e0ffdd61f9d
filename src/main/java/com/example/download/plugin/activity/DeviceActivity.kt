/*
 * Shows a read-only summary of the installed app: package name, name, version name, version code
 * and channel. The text is built once in doInit and the title bar shows the app name. The screen
 * has no listeners.
 */
package com.example.download.plugin.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.BaseViewModel
import com.example.download.plugin.databinding.ActivityDeviceBinding
import com.example.util.ChannelUtils

/**
 * 版本信息
 *
 */
class DeviceActivity : BaseMVVMActivity<BaseViewModel, ActivityDeviceBinding>() {

    override fun getViewBinding(): ActivityDeviceBinding {
        return ActivityDeviceBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceActivity::class.java))
        }
    }

    override fun doInit() {
        // Each field becomes one labelled line ending in a newline, so the text ends with a blank
        // line after the channel.
        val stringBuffer = StringBuffer()

        stringBuffer.append("App包名：" + AppUtils.getAppPackageName()).append('\n')
        stringBuffer.append("App名称：" + AppUtils.getAppName()).append('\n')
        stringBuffer.append("App版本号：" + AppUtils.getAppVersionName()).append('\n')
        stringBuffer.append("App版本码：" + AppUtils.getAppVersionCode()).append('\n')
        stringBuffer.append("App渠道号：" + ChannelUtils.channel).append('\n')
        binding.idDevice.text = stringBuffer.toString()
        // The title repeats the app name, which the text block also shows.
        binding.titleBar.setTitle(AppUtils.getAppName())
    }

    override fun doListener() {

    }


}
