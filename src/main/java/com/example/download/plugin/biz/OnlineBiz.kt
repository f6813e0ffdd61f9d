/*
 * Keeps the online configuration as a JSON string in the default MMKV store under "ONLINE_CONFIG".
 * saveConfigInfo stores the string as given. onlineConfig parses it with Gson again on every read,
 * so no parsed copy is ever cached and a save shows up on the next read.
 */
package com.example.download.plugin.biz

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.example.data.OnlineConfigBean
import com.tencent.mmkv.MMKV

class OnlineBiz {

    /**
     * 获取上次保存的在线配置，如果上次缓存内容不存在，则返回 null
     *
     * @return OnlineConfigBean
     */

    val onlineConfig: OnlineConfigBean?
        get() {
            val kv = MMKV.defaultMMKV()
            val configJson = kv.decodeString("ONLINE_CONFIG", "")
            // An empty or missing stored value gives null without trying to parse.
            if (!TextUtils.isEmpty(configJson)) {
                val configBean = GsonUtils.fromJson(configJson, OnlineConfigBean::class.java)
                // A value that Gson turns into null also gives null, the same as an empty cache.
                if (configBean != null)
                    return configBean
            }
            return null
        }

    /**
     * 保存在线配置到MMKV中
     *
     * @param configInfo 在线配置的 JSON 字符串
     */
    fun saveConfigInfo(configInfo: String?) {
        val kv = MMKV.defaultMMKV()
        // This overwrites the previous value under the same key that onlineConfig reads.
        kv.encode("ONLINE_CONFIG", configInfo)
    }

    companion object {
        // Created on first read, so `instance` and getInstance() give the same object.
        @get:JvmName("instance")
        var instance: OnlineBiz? = null
            get() {
                if (null == field) field = OnlineBiz()
                return field
            }
            private set
        fun getInstance(): OnlineBiz? {
            if (null == instance) {
                instance = OnlineBiz()
            }
            return instance
        }
    }
}
