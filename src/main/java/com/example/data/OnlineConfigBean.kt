/*
 * Holds three Int settings; is_show_main defaults to 1, the other two must be passed.
 */
package com.example.data

data class OnlineConfigBean(
    // 是否显示主要内容，默认 1
    val is_show_main: Int = 1,
    val default_pay_type: Int,
    val show_pay_type:Int
)
