/*
 * Reads and writes MMKV's default instance. put stores Boolean, Int and Long as their own types
 * and writes anything else as its toString text, so a Float comes back only through getString. A
 * null value is passed on as a null string.
 */
package com.example.util

import com.tencent.mmkv.MMKV

/** Small key-value storage over MMKV's default instance. */
object MMKVUtils {
    @JvmStatic
    fun put(key: String, value: Any?) {
        val kv = MMKV.defaultMMKV()
        when (value) {
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            else -> kv.encode(key, value?.toString())
        }
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = MMKV.defaultMMKV().decodeString(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, defaultValue)
}
