/*
 * Reads the logged-in user from a JSON string kept in the default MMKV store under "USER_INFO",
 * parsing it again on every property read. VIP state and VIP count are also published through
 * LiveData. saveUserInfo replaces the stored JSON and the getters see the change at once.
 * liveVipState changes only when refreshVipLiveData runs, and liveVipCount only when
 * realtimeVipCount runs. A vip_level above 0 counts as VIP, and exactly 4 counts as SVIP.
 */
package com.example.download.plugin.biz

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.example.data.UserInfoBean
import com.tencent.mmkv.MMKV

class UserBiz {

    /**
     * This stays false for observers until refreshVipLiveData posts the stored state.
     */
    private val mutableVipState = MutableLiveData(false)
    private val mutableVipCount = MutableLiveData(0)

    /**
     * 用户 token，未登录时返回空字符串
     *
     * @return
     */
    val token: String
        get() {
            //get the user info <br></br>
            //获取user 信息
            val kv = MMKV.defaultMMKV()
            val userJson = kv.decodeString("USER_INFO", "")
            if (!TextUtils.isEmpty(userJson)) {
                val userBean = GsonUtils.fromJson(userJson, UserInfoBean::class.java)
                // The token requires a positive id, but userId does not. A stored user with id 0
                // therefore gives token "" but userId "0".
                if (userBean != null && userBean.id > 0) {
                    return userBean.token
                }
            }
            return ""
        }
    @get:JvmName("userId")
    val userId: String
        get() {
            //get the user info <br></br>
            //获取user 信息
            val kv = MMKV.defaultMMKV()
            val userJson = kv.decodeString("USER_INFO", "")
            if (!TextUtils.isEmpty(userJson)) {
                val userBean = GsonUtils.fromJson(userJson, UserInfoBean::class.java)
                if (userBean != null) {
                    // String concatenation turns the numeric id into text, for example 42 becomes
                    // "42".
                    return "" + userBean.id
                }
            }
            return ""
        }

    /**
     * 获取上次保存的用户信息，如果上次缓存信息不存在，则返回 null
     *
     * @return UserInfoBean
     */
    @get:JvmName("userInfoFromMMKV")
    val userInfoFromMMKV: UserInfoBean? get() = getUserInfoFromMMKV()

    fun getUserInfoFromMMKV(): UserInfoBean? {
        val kv = MMKV.defaultMMKV()
        val userJson = kv.decodeString("USER_INFO", "")
        if (!TextUtils.isEmpty(userJson)) {
            val userBean = GsonUtils.fromJson(userJson, UserInfoBean::class.java)
            // Like token, this needs a positive id, so a stored user with id 0 gives null here.
            if (userBean != null && userBean.id > 0) return userBean
        }
        return null
    }

    @get:JvmName("userSVIP")
    val userSVIP: Boolean
        get() {
            val kv = MMKV.defaultMMKV()
            val userJson = kv.decodeString("USER_INFO", "")
            if (!TextUtils.isEmpty(userJson)) {
                val userBean = GsonUtils.fromJson(userJson, UserInfoBean::class.java)
                // Unlike userInfoFromMMKV, this check ignores the id. Level 4 returns true and
                // level 3 returns false.
                if (userBean != null && userBean.vip_level == 4) return true
            }
            return false
        }

    @get:JvmName("userVipState")
    val userVipState: Boolean
        get() {
            val kv = MMKV.defaultMMKV()
            val userJson = kv.decodeString("USER_INFO", "")
            if (!TextUtils.isEmpty(userJson)) {
                val userBean = GsonUtils.fromJson(userJson, UserInfoBean::class.java)
                // Level 4 counts as both VIP and SVIP. Level 2 is VIP here but not SVIP.
                if (userBean != null && userBean.vip_level > 0) return true
            }
            return false
        }
    /**
     * store the user info <br></br>
     * 存储user 信息
     *
     * @param userInfo
     */
    fun saveUserInfo(userInfo: String?) {
        val kv = MMKV.defaultMMKV()
        // All the getters above read this key directly, so they reflect the new value on their
        // next call without a refresh.
        kv.encode("USER_INFO", userInfo)
    }

    @get:JvmName("liveVipState")
    val liveVipState: LiveData<Boolean>
        get() {
            return mutableVipState
        }

    /**
     * Gives callers the writable form of the same LiveData, so they can post a state themselves.
     */
    val mutableLiveVipState: MutableLiveData<Boolean>
        get() {
            return mutableVipState
        }

    val liveVipCount: LiveData<Int>
        get() {
            return mutableVipCount
        }

    // The getter forms callers use beside the properties.
    fun getUserId() = userId
    fun getUserSVIP() = userSVIP
    fun getUserVipState() = userVipState
    fun getLiveVipState() = liveVipState

    fun realtimeVipCount(): Int {
        // Reads the stored count (0 if absent), posts it and returns it. postValue delivers later
        // on the main thread, so observers may see it after this method returns.
        val count = MMKV.defaultMMKV().getInt("vip_count", 0)
        mutableVipCount.postValue(count)
        return count
    }

    /**
     * 刷新liveData
     */
    fun refreshVipLiveData() {
        val vipState = userVipState
        // postValue lets this be called from a background thread. Observers get the value
        // asynchronously.
        mutableVipState.postValue(vipState)
    }

    companion object {
        // Created on first read, so `instance` and getInstance() give the same object.
        @get:JvmName("instance")
        var instance: UserBiz? = null
            get() {
                if (null == field) field = UserBiz()
                return field
            }
            private set
        fun getInstance(): UserBiz? {
            if (null == instance) {
                instance = UserBiz()
            }
            return instance
        }
    }
}
