/*
 * Holds LiveData for lists and single records, and fills each one by passing an API call to
 * launchFlow, inherited from LoginViewModel. Each call has a success block that sets the matching
 * LiveData's value, so a new result replaces the last one instead of being added to it. Calls that
 * name the user pass UserBiz.instance?.userId, which is null when there is no UserBiz. Retrofit
 * leaves a null form field out of the request, so in that case no user_id is sent.
 */
package com.example.download.plugin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.example.data.HistoryBean
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.provider.ApiFactory

/**
 * The screens' view model: LoginViewModel's user, VIP and order requests, and the history,
 * transfer, recommendation and configuration lists, each published to its LiveData.
 */
class MainViewModel : LoginViewModel() {

    val historyBean = MutableLiveData<List<HistoryBean>>()

    val transferBean = MutableLiveData<List<HistoryBean>>()

    val recommendList = MutableLiveData<List<HistoryBean>>()

    val businessCateList = MutableLiveData<List<HistoryBean>>()

    val modBean = MutableLiveData<HistoryBean>()

    val shareInfo = MutableLiveData<HistoryBean>()

    val downLinkBean = MutableLiveData<HistoryBean>()

    fun getVipInfo() = loadVipInfo()

    /**
     * page and limit go to the server as the form fields page and page_size, and the page that
     * arrives replaces the one historyBean held before.
     */
    fun getHistory(page: Int, limit: Int) {
        launchFlow(request = {
            ApiFactory.api.getHistoryList(UserBiz.instance?.userId, page, limit)
        }, success = {
            historyBean.value = it
        })
    }

    /**
     * Always asks for type "1"; the user id is the only value that changes between calls.
     */
    fun getTransfer() {
        launchFlow(request = {
            ApiFactory.api.transferSave(UserBiz.instance?.userId, "1")
        }, success = {
            transferBean.value = it
        })
    }

    fun getRecommend(id: Int, name: String, count: String) {
        launchFlow(request = {
            ApiFactory.api.recommend(id, name, count)
        }, success = {
            recommendList.value = it
        })
    }

    fun getBusinessCate() {
        launchFlow(request = {
            ApiFactory.api.getBusinessCate()
        }, success = {
            businessCateList.value = it
        })
    }

    fun getMod() {
        launchFlow(request = {
            ApiFactory.api.getMod()
        }, success = {
            modBean.value = it
        })
    }

    fun getShareInfo(link: String) {
        launchFlow(request = {
            ApiFactory.api.getShareInfo(link)
        }, success = {
            shareInfo.value = it
        })
    }

    /** Removes a record of the user's history on the server. */
    fun deleteFile(alist_path: String, id: Int, names: List<String>, type: Int) {
        // Only id is sent, as record_id. The success block is empty, so historyBean keeps the
        // deleted record until getHistory runs again.
        launchFlow(request = {
            ApiFactory.api.delHistoryRecord(UserBiz.instance?.userId, id)
        }, success = {})
    }

    /** Fetches the online config and keeps it where OnlineBiz.onlineConfig reads it. */
    fun loadOnlineConfig() {
        // The config is turned back into JSON text with GsonUtils before OnlineBiz stores it.
        launchFlow(request = {
            ApiFactory.api.getOnlineConfig()
        }, success = {
            OnlineBiz.instance?.saveConfigInfo(GsonUtils.toJson(it))
        })
    }

    /**
     * Forwards all four arguments unchanged to LoginViewModel's implementation.
     */
    override fun saveStatistics(type: String, remarks: String, operation: String, content: String) =
        super.saveStatistics(type, remarks, operation, content)
}
