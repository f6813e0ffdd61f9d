package com.example.download.plugin.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.example.basemodel.BaseActivity
import com.example.data.SaveShareBean
import com.example.download.R
import com.example.util.GlideUtil
import com.hjq.bar.TitleBar

/**
 * Shows a share: the saved one passed as "data" (name, icon, time, folder or file, limited or
 * not), or the link passed as "url".
 */
class ShareDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_detail)
        findViewById<TitleBar>(R.id.title_bar)?.setTitle("分享详情")
        // A missing or wrongly typed extra gives null, leaving the share fields as the layout has
        // them.
        val data = intent.getSerializableExtra("data") as? SaveShareBean
        if (data != null) {
            findViewById<TextView>(R.id.tv_name)?.text = data.d_name
            findViewById<TextView>(R.id.tv_time)?.text = data.create_time
            // For example, a limited folder reads "文件夹 · 限速下载" and an unlimited file reads "文件".
            findViewById<TextView>(R.id.tv_info)?.text = (if (data.is_folder) "文件夹" else "文件") + if (data.is_limit) " · 限速下载" else ""
            findViewById<ImageView>(R.id.iv_icon)?.let { GlideUtil.load(this, data.d_icon, it) }
        }
        // With no url extra, the field is emptied rather than left with the layout's text.
        findViewById<TextView>(R.id.tv_url)?.text = intent.getStringExtra("url") ?: ""
    }
}
