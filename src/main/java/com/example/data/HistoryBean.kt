package com.example.data

import java.io.Serializable

data class HistoryBean(
    val address: String,
    val create_time: String,
    val id: Int,
    val type: Int,
    val logo: String,
    val name: String,
    val size: String,
    val vip_address: String,
    val share_url: String,
    val resource_id: String,
    val ext: String,
    val is_folder: Int,
    val share_user: String,
    val share_icon: String,
    var isSelected: Boolean = false
) : Serializable {
    companion object {
        /**
         * This value is 536870912, which is 512MB. It is used only as the upper bound in
         * shouldDoubleSize.
         */
        const val HALF_GB_BYTES = 536870912L
        const val EXTRA_MB = 1024L
    }
}

/**
 * 根据原始 size 字段计算显示大小
 * - 无法解析或不大于 0：原样返回 size
 * - size 在 1B 到 512MB（不含）之间：加 1GB 后以 GB 显示
 * - 其他范围：保持原始大小
 */
fun HistoryBean.getDisplaySize(): String {
    // size may already carry a unit here, such as "300MB".
    val (originalBytes, _) = parseSize(size)

    // 无法解析或为 0 时原样返回
    if (originalBytes <= 0) return size

    return if (shouldDoubleSize(originalBytes)) {
        val doubledBytes = originalBytes + 1024L * 1024 * 1024
        String.format("%.2fGB", doubledBytes / (1024.0 * 1024 * 1024))
    } else {
        // The original string is returned unchanged, not reformatted the way BannerData does it.
        size
    }
}

/**
 * 根据原始 size 字段计算加大后的实际字节数（小于 512MB 时加 1GB）
 */
fun HistoryBean.getDoubledBytes(): Long {
    val (originalBytes, _) = parseSize(size)
    if (originalBytes <= 0) return 0L

    return if (shouldDoubleSize(originalBytes)) {
        // This adds 1GB directly and does not use HALF_GB_BYTES, which holds 512MB.
        originalBytes + 1024L * 1024 * 1024
    } else {
        originalBytes
    }
}

/**
 * 根据原始 size 字段计算显示大小的倍数
 */
fun HistoryBean.getSizeMultiplier(): Double {
    val (originalBytes, _) = parseSize(size)
    if (originalBytes <= 0 || !shouldDoubleSize(originalBytes)) return 1.0

    val doubledBytes = originalBytes + 1024L * 1024 * 1024
    // Example: "256MB" gives (268435456 + 1073741824) / 268435456 = 5.0.
    return doubledBytes.toDouble() / originalBytes
}

// --- Internal helpers ---

private fun parseSize(raw: String): Pair<Long, String> {
    val trimmed = raw.trim()
    // The decimal point is kept, so "1.5G" is read as 1.5 before the unit is applied.
    val numberPart = trimmed.replace(Regex("[^0-9.]"), "").toDoubleOrNull() ?: return Pair(0, "")
    val unitPart = trimmed.replace(Regex("[0-9.\\s]"), "").uppercase()

    val bytes = when (unitPart) {
        "B" -> numberPart
        "K", "KB" -> numberPart * 1024
        "M", "MB" -> numberPart * 1024 * 1024
        "G", "GB" -> numberPart * 1024 * 1024 * 1024
        "T", "TB" -> numberPart * 1024 * 1024 * 1024 * 1024
        else -> numberPart  // 默认按字节处理
    }

    return Pair(bytes.toLong(), unitPart)
}

/**
 * The range is 1 up to but not including 536870912, matching the BannerData rule.
 */
private fun shouldDoubleSize(bytes: Long): Boolean {
    // 仅 1B 到 512MB（不含）之间的大小需要加大，0 大小不加大
    return bytes in 1 until HistoryBean.HALF_GB_BYTES
}
