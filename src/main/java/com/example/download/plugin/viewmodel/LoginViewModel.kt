/*
 * Wraps the account, VIP, order, statistics and traffic API calls. Each method passes a request
 * lambda on ApiFactory.api to launchFlow, and some pass a success lambda that publishes the result
 * into one of four LiveData fields for observers. smsLogin, temporaryLogin and userInfo share one
 * persistence sequence: save the user as JSON through UserBiz, write vip_count to MMKV, call
 * realtimeVipCount, then set user. temporaryLogin needs a device id and falls back to a UUID kept
 * in MMKV.
 */
package com.example.download.plugin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.example.basemodel.BaseViewModel
import com.example.data.LoginRequest
import com.example.data.UserInfoBean
import com.example.data.VipInfoBean
import com.example.download.plugin.biz.UserBiz
import com.example.provider.ApiFactory
import com.example.util.PrivacyUtils
import com.example.util.TelephoneUtil
import com.tencent.mmkv.MMKV
import toast.ToastHelper
import com.example.data.BuyVipResult
import com.example.data.OrderDetail
import java.util.UUID

open class LoginViewModel : BaseViewModel() {

    val user = MutableLiveData<UserInfoBean>()

    val vipInfo = MutableLiveData<List<VipInfoBean>>()

    val buyVipBean = MutableLiveData<BuyVipResult>()

    val findOrderBean = MutableLiveData<OrderDetail>()

    open fun loadVipInfo() {
        launchFlow(request = {
            val userId = UserBiz.instance?.userId
            userId?.let {
                // When userId is null, the let block is skipped and no request is made, so the
                // request lambda yields null.
                ApiFactory.api.getVipList(it, 1)
            }
        }, success = {
            it?.let {
                // A null result leaves the earlier vipInfo value as it was.
                vipInfo.value = it
            }
        }, complete = {

        })
    }

    /**
     * Both parameters default to 1, and the third argument is always 1.
     */
    fun buyVip(viptype: Int = 1, payType: Int = 1) {
        launchFlow(request = {
            ApiFactory.api.buyVip(viptype, payType, 1)
        }, success = {
            buyVipBean.value = it
        })
    }

    //  清楚历史记录
    open fun clearHistory(){
        // The response is ignored because the success lambda is empty.
        launchFlow(
            request = {
                ApiFactory.api.historyClear()
            },success = {

            }
        )
    }

    //   查询订单
    fun findOrder(orderId: String){
        launchFlow(
            request = {
                ApiFactory.api.findOrder(orderId)
            },success = {
                findOrderBean.value = it
            }
        )
    }

    //  上报统计事件
    open fun saveStatistics(pageName:String,eventName:String,eventContent:String,resourceName:String){
        launchFlow(
            request = {
              ApiFactory.api.statistics(UserBiz.instance?.userId,
                  1,
                  pageName,
                  eventName,
                  eventContent,
                  resourceName,
                  1)

            },success = {

            }
        )
    }

    /**
     * 使用消耗流量
     */
    open fun saveTraffic(size: Long){
        launchFlow(
            request = {
                ApiFactory.api.traffic(size)
            },success = {

            }
        )
    }

    /**
     * The first argument is fixed at 2, and the toast shows only for a non-null result.
     */
    open fun sendCode(phoneNumber: String) {
        launchFlow(request = {
            ApiFactory.api.sendCode(2, phoneNumber)
        }, success = {
            it?.let {
                ToastHelper.show("发送成功")
            }
        })
    }

    open fun smsLogin(request: LoginRequest) {
        launchFlow(request = {
            ApiFactory.api.login(request = request)
        }, success = {
            it?.let {
                ToastHelper.show("登录成功")
                UserBiz.instance?.saveUserInfo(GsonUtils.toJson(it))
                // All storage writes happen before user is set, so an observer reacting to user
                // finds the saved JSON and vip_count already in place.
                MMKV.defaultMMKV().putInt("vip_count", it.vip_count).commit()
                UserBiz.instance?.realtimeVipCount()
                // Only this path sets SPF_IS_LOGIN, so temporaryLogin and userInfo leave the flag
                // unchanged.
                MMKV.defaultMMKV().encode("SPF_IS_LOGIN",true)
                user.value = it
            }
        }, complete = {

        })
    }

    /**
     * 临时登录
     */
    open fun temporaryLogin() {
        val androidId = TelephoneUtil.getAndroidId()
        val ua = TelephoneUtil.getUa()
        val oaid = TelephoneUtil.getOaid()
        // This logs the device identifiers and the privacy-consent state at error level.
        LogUtils.e("=== temporaryLogin DEBUG === androidId='$androidId', ua='$ua', oaid='$oaid', privacyAgree=${PrivacyUtils.isAgree()}")
        if (androidId.isNullOrEmpty()) {
            LogUtils.e("=== temporaryLogin WARNING === androidId 为空！尝试用 UUID 生成备用设备号")
        }
        // androidId 为空时用 UUID 兜底；生成一次后保存，之后的临时登录沿用同一个
        val deviceId = if (androidId.isNullOrEmpty()) MMKV.defaultMMKV().decodeString("device_uuid", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { MMKV.defaultMMKV().encode("device_uuid", it) } else androidId
        // deviceId is resolved before launching, so a new UUID is stored even if this request
        // fails. For example, it holds 32 hex characters (36 minus four hyphens) and is reused on
        // every later call.
        launchFlow(request = {
            ApiFactory.api.temporaryLogin(
                deviceId,
                ua,
                oaid
            )
        }, success = {
            it?.let {
                UserBiz.instance?.saveUserInfo(GsonUtils.toJson(it))
                MMKV.defaultMMKV().putInt("vip_count", it.vip_count).commit()
                UserBiz.instance?.realtimeVipCount()
                // Unlike smsLogin, this path also calls refreshVipLiveData and shows no toast.
                UserBiz.instance?.refreshVipLiveData()
                user.value = it
            }
        }, error = {
            LogUtils.e("=== temporaryLogin ERROR === errCode=${it?.errCode}, errMsg=${it?.errMsg}")
        })
    }

    /**
     * 刷新用户信息
     */
    open fun userInfo() {
        launchFlow(request = {
            ApiFactory.api.userInfo()
        }, success = {
            it?.let {
                // The token from the stored user is copied onto the fresh response before saving,
                // so overwriting the JSON keeps the token. If nothing is stored, the token becomes
                // null.
                it.token = UserBiz.instance?.getUserInfoFromMMKV()?.token
                UserBiz.instance?.saveUserInfo(GsonUtils.toJson(it))
                MMKV.defaultMMKV().putInt("vip_count", it.vip_count).commit()
                UserBiz.instance?.realtimeVipCount()
                user.value = it
            }
        })
    }

}
