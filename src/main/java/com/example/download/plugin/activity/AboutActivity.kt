/*
 * Shows the app name and version, and works as a hidden entry to DeviceActivity. Tapping the
 * version text ten times opens DeviceActivity. onResume resets the tap counter, so each visit
 * starts the count again.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.BaseViewModel
import com.example.download.plugin.databinding.ActivityAboutBinding

/**
 * 关于
 *
 */
class AboutActivity : BaseMVVMActivity<BaseViewModel, ActivityAboutBinding>() {

    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    /**
     * Taps on the version text since the last resume. Only the tenth tap opens DeviceActivity,
     * because the check is an exact match. The 11th tap and later do nothing until onResume clears
     * the counter.
     */
    private var clickNumber = 0

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun doInit() {
        binding.idVersionAppname.text = AppUtils.getAppName() + "\n v" + AppUtils.getAppVersionName()
    }

    override fun doListener() {
        binding.idVersionAppname.setOnClickListener {
            clickNumber += 1
            if (clickNumber == 10) {
                DeviceActivity.start(this)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Coming back from DeviceActivity resumes this screen, so ten new taps are needed to open
        // it again.
        clickNumber = 0
    }
}
