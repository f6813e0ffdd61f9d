/*
 * Asks the server to delete one history record for the signed-in user and returns its response.
 */
package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.download.plugin.biz.UserBiz
import com.example.provider.ApiFactory

internal suspend fun CloudFragment.deleteHistoryRecord(bean: HistoryBean): com.example.provider.BaseResponse<Any>? {
    // Without a user id, no request is made and null is returned.
    val userId = UserBiz.getInstance()?.getUserId() ?: return null
    return ApiFactory.getApi().delHistoryRecord(userId, bean.id)
}
