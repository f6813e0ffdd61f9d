package com.example.download.plugin.util

import com.example.data.HistoryBean

object UriUtil {

    /** Keeps the first character of a name and hides the rest: "张三" becomes "张***". */
    fun maskAuthor(author: String?): String =
        if (author.isNullOrEmpty()) "" else author.substring(0, 1) + "***"

    /**
     * The extension the downloaded file was saved with (LinkDetailActivity.addDownloadTask): "apk"
     * when the address names an apk, else the bean's ext without a leading dot, in lower case.
     */
    fun safeExt(bean: HistoryBean): String =
        if (bean.vip_address.lowercase().contains(".apk")) "apk" else bean.ext.trim().trimStart('.').lowercase()
}
