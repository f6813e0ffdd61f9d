/*
 * Defines a serializable record for a downloadable app package and size helpers built on it. Each
 * BannerData extension turns size into a byte count with parseSize, then shouldDoubleSize decides
 * whether one gigabyte is added: getDisplaySize formats that result, getDoubledBytes returns it,
 * and getSizeMultiplier returns its ratio to the original. Sizes outside the range fall back to
 * toHumanSize or to the unchanged byte count.
 */
package com.example.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BannerData(
    val id: Int,
    val name: String,
    val package_name: String,
    val icon: String,
    val version: String,
    val size: Long,
    val md5: String,
    val nickname: String,
    val package_manifest_id: Int,
    val endpoint: String,
    val bucket_name: String,
    val object_name: String,
    val origin_access_url: String,
    val external_type: String,
    val external_access_url: String,
    val modify_time: String?,
    val min_sdk_version: Int,
    val origin_type_id: Int,
    val created_at: String,
    val updated_at: String,
    val status: Int,
    val version_new: String?,
    val icon_url: String,
    val temp: Int,
    val version_py: String?,
    val icon_url_py: String,
    val content_length: String?,
    val is_use: Int,
    val is_max_version: Int,
    val is_error_apk: Int,
    val is_delete: Int,
    val is_upload_es: Int,
    val resource_id: String,
    val resource_url: String,
    val resource_url_channel: String?,
    val sp_address: String,
    val s_phone: String,
    val h5_resource_url: String,
    val cate_id: String?,
    val banner_img: String
) : Serializable

/**
 * 根据原始 size 字段计算显示大小
 * - 无法解析或不大于 0：原样返回 size
 * - size 在 1B 到 512MB（不含）之间：加 1GB 后以 GB 显示
 * - 其他范围：按 toHumanSize 格式化
 */
fun BannerData.getDisplaySize(): String {
    // size is a Long, so its string holds only digits, parseSize finds no unit and the value
    // passes through as bytes; a size of zero returns "0" below.
    val (originalBytes, _) = parseSize(size.toString())
    if (originalBytes <= 0) return size.toString()

    return if (shouldDoubleSize(originalBytes)) {
        val doubledBytes = originalBytes + ONE_GB_BYTES
        // For a size of 104857600 (100MB), 104857600 + 1073741824 = 1178599424 bytes, shown as
        // "1.10GB"; 600MB is outside the range and goes to toHumanSize as "600.0MB".
        String.format("%.2fGB", doubledBytes / (1024.0 * 1024 * 1024))
    } else {
        toHumanSize(size)
    }
}

/**
 * 根据原始 size 字段计算加大后的实际字节数（小于 512MB 时加 1GB）
 */
fun BannerData.getDoubledBytes(): Long {
    val (originalBytes, _) = parseSize(size.toString())
    if (originalBytes <= 0) return 0L

    return if (shouldDoubleSize(originalBytes)) {
        originalBytes + ONE_GB_BYTES
    } else {
        originalBytes
    }
}

/**
 * 根据原始 size 字段计算显示大小的倍数
 */
fun BannerData.getSizeMultiplier(): Double {
    val (originalBytes, _) = parseSize(size.toString())
    // A zero size or one outside the range keeps 1.0; for 100MB the ratio is 1178599424 /
    // 104857600, about 11.24.
    if (originalBytes <= 0 || !shouldDoubleSize(originalBytes)) return 1.0

    val doubledBytes = originalBytes + ONE_GB_BYTES
    return doubledBytes.toDouble() / originalBytes
}

/**
 * 将字节数格式化为带单位的字符串（1024 进制）
 */
fun toHumanSize(bytes: Long): String {
    return when {
        // Each branch picks the largest unit not above the value, so 1536 bytes gives "1.5KB".
        bytes < 1024L -> "${bytes}B"
        bytes < 1024L * 1024 -> String.format("%.1fKB", bytes / 1024.0)
        bytes < 1024L * 1024 * 1024 -> String.format("%.1fMB", bytes / 1024.0 / 1024.0)
        bytes < 1024L * 1024 * 1024 * 1024 -> String.format("%.1fGB", bytes / 1024.0 / 1024.0 / 1024.0)
        else -> String.format("%.1fTB", bytes / 1024.0 / 1024.0 / 1024.0 / 1024.0)
    }
}

// --- Internal helpers ---

private const val ONE_GB_BYTES = 1024L * 1024 * 1024

private fun parseSize(raw: String): Pair<Long, String> {
    val trimmed = raw.trim()
    // Every character except digits and dots is dropped to get the number, so "1.5 KB" yields 1.5;
    // text that parses to no number, such as empty input, returns 0 with an empty unit.
    val numberPart = trimmed.replace(Regex("[^0-9.]"), "").toDoubleOrNull() ?: return Pair(0, "")
    val unitPart = trimmed.replace(Regex("[0-9.\\s]"), "").uppercase()

    // Units not listed, including none, count the number as bytes; "1.5 KB" becomes 1536.0.
    val bytes = when (unitPart) {
        "B" -> numberPart
        "K", "KB" -> numberPart * 1024
        "M", "MB" -> numberPart * 1024 * 1024
        "G", "GB" -> numberPart * 1024 * 1024 * 1024
        "T", "TB" -> numberPart * 1024 * 1024 * 1024 * 1024
        else -> numberPart
    }

    // toLong truncates any fractional byte count.
    return Pair(bytes.toLong(), unitPart)
}

private fun shouldDoubleSize(bytes: Long): Boolean {
    // 仅 1B 到 512MB（不含）之间的大小需要加大
    return bytes in 1 until ONE_GB_BYTES / 2
}
