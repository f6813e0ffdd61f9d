/*
 * Holds one category's id, name and a mutable list of BannerData entries.
 */
package com.example.data

data class CateDataBean(
    val cate_id: Int,
    val cate_name: String,
    val list: MutableList<BannerData>
)
