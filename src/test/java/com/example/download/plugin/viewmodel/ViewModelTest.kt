/*
 * Exercises MainViewModel's sign-in, VIP list and purchase calls against BackendServer under
 * Robolectric. setUp starts the server and clears its memory, initialises MMKV and the Retrofit
 * client, then builds a fresh view model. Each call is asynchronous, so results are read from the
 * view model's LiveData after await has polled for a value.
 */
package com.example.download.plugin.viewmodel

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.LiveData
import com.example.backend.BackendServer
import com.example.data.LoginRequest
import com.example.download.plugin.biz.BuyTools
import com.example.download.plugin.biz.UserBiz
import com.example.download.until
import com.example.provider.RetrofitFactory
import com.example.provider.interceptor.HeaderInterceptor
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.example.data.BuyVipResult

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewModelTest {
    private lateinit var vm: MainViewModel

    @Before
    fun setUp() {
        BackendServer.start()
        BackendServer.reset()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        RetrofitFactory.init(false, HeaderInterceptor())
        vm = MainViewModel()
    }

    /**
     * A fresh view model per test means any value found here was posted by the call under test.
     */
    private fun <T> await(data: LiveData<T>): T {
        until { data.value != null }
        return data.value!!
    }

    private fun login(phone: String) {
        // The server accepts whatever code and device it is sent.
        vm.smsLogin(LoginRequest(phone, "123456", "device-1"))
        await(vm.user)
    }

    @Test
    fun phoneLoginStoresTheUserWithTheServersVipState() {
        login("13800000000")
        val stored = UserBiz.instance!!.getUserInfoFromMMKV()!!
        assertEquals("13800000000", stored.phone)
        assertTrue(UserBiz.instance!!.token.isNotEmpty())
        // A new phone user starts without VIP.
        assertFalse(UserBiz.instance!!.userVipState)
    }

    @Test
    fun temporaryLoginLeavesADeviceUser() {
        vm.temporaryLogin()
        await(vm.user)
        // A positive id shows the device user was stored in MMKV.
        assertTrue(UserBiz.instance!!.getUserInfoFromMMKV()!!.id > 0)
    }

    @Test
    fun vipListLoadsForTheUser() {
        login("13800000001")
        vm.getVipInfo()
        // The server's data set holds three VIP entries.
        assertEquals(3, await(vm.vipInfo).size)
    }

    @Test
    fun unpaidPurchaseLeavesTheUserNonVipUntilTheOrderIsPaid() {
        login("13800000002")
        // Plan 4 is the one whose paid vip_level is 4, checked at the end.
        vm.buyVip(4, 1)
        val order = await(vm.buyVipBean)
        var outcome = ""
        // aliPay needs an activity; the callback only records which branch ran.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuyTools.get().context(activity).aliPay(order, object : BuyTools.IBuyCallback<BuyVipResult> {
            override fun success(appPay: Int, result: BuyVipResult) { outcome = "paid" }
            override fun cancel() { outcome = "cancel" }
            override fun failed(msg: String) { outcome = "failed" }
        })
        until { outcome.isNotEmpty() }
        // PayTask.payV2 answers 6001 unless a test sets another status, so the cancel branch runs.
        assertEquals("cancel", outcome)
        // The server keeps the order unpaid: find_order gives no order and VIP stays off.
        vm.findOrder(order.orderId)
        // Nothing is expected, so the test idles the main looper 20 times with 20 ms sleeps
        // instead of polling for a value.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(vm.findOrderBean.value)
        vm.userInfo()
        until { vm.user.value?.vip_level == 0 }
        assertFalse(UserBiz.instance!!.userVipState)

        BackendServer.markPaid(order.orderId)
        vm.findOrder(order.orderId)
        await(vm.findOrderBean)
        vm.userInfo()
        until { vm.user.value?.vip_level == 4 }
        assertTrue(UserBiz.instance!!.userVipState)
        // vip_level 4 makes the user both VIP and SVIP.
        assertTrue(UserBiz.instance!!.userSVIP)
    }
}
