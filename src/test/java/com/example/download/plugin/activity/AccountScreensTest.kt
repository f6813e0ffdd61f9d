/*
 * Robolectric tests drive the account screens (phone login, the mine tab, the about and device
 * pages, the VIP page, the web page's bridge, the nested-scroll web view and the video screen)
 * against BackendServer. Before each test the server is started and reset, and MMKV and
 * RetrofitFactory are set up. A shared MainViewModel, vm, logs in, buys VIP and refreshes the user
 * outside any screen, so a test can begin as a phone user, a device user or an SVIP user. The
 * helpers login and mine build that state and host MineFragment in a bare AppCompatActivity. Tests
 * then act on views through their bindings and check text, visibility, started activities, toasts,
 * or what UserBiz reads back from MMKV.
 */
package com.example.download.plugin.activity

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.work.impl.WorkManagerImpl
import com.example.backend.BackendServer
import com.example.basemodel.weiget.web.NestedScrollWebView
import com.example.data.LoginRequest
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.fragment.MineFragment
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.download.io
import com.example.download.until
import com.example.provider.ApiFactory
import com.example.provider.RetrofitFactory
import com.example.provider.interceptor.HeaderInterceptor
import com.example.util.MMKVUtils
import com.google.android.exoplayer2.Player
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own
     * MainViewModel with no user yet.
     */
    private val vm = MainViewModel()

    @Before
    fun setUp() {
        // The server is started and reset before every test, so each test begins against the same
        // server state.
        BackendServer.start()
        BackendServer.reset()
        // Both are set up before any screen or vm call runs, because the screens read the stored
        // user from MMKV and reach the server through RetrofitFactory's client.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        RetrofitFactory.init(false, HeaderInterceptor())
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Logs in through vm rather than the login screen, and returns only once vm.user holds a user,
     * so callers start from a logged-in state.
     */
    private fun login(phone: String) {
        vm.smsLogin(LoginRequest(phone, "", "device-1", 1))
        until { vm.user.value != null }
    }

    /**
     * Puts MineFragment in android.R.id.content of a fully set-up AppCompatActivity. Because
     * commitNow runs the commit at once, the fragment's view and binding exist when this returns.
     */
    private fun mine(): Pair<AppCompatActivity, MineFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun phoneLoginSendsACodeThenLogsInWithTheEnteredCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etPhone.setText("13800000010")
        // Clicking send asks the server for a code for the typed number, and the test proceeds
        // once the server has recorded the code it sent.
        login.binding.sendCode.performClick()
        until { BackendServer.sentCode("13800000010") != null }
        // After sending, the button shows its 60-second resend label, and the screen is still
        // open.
        assertEquals("重新获取（60s）", login.binding.sendCode.text.toString())
        assertFalse(login.isFinishing)
        val code = BackendServer.sentCode("13800000010")!!
        // Typing the code is enough to log in, with no further click, and LoginActivity then
        // finishes.
        login.binding.etCode.setText(code)
        until { login.isFinishing }
        // The server received exactly the code it sent, and the user stored in MMKV carries the
        // typed phone number.
        assertEquals(code, BackendServer.loginCode("13800000010"))
        assertEquals("13800000010", UserBiz.instance!!.getUserInfoFromMMKV()!!.phone)
    }

    @Test
    fun malformedPhoneIsRefusedWithoutARequest() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Unlike the accepted 13800000010, this number starts with 2, and the screen must reject
        // it before sending anything.
        login.binding.etPhone.setText("23800000010")
        login.binding.sendCode.performClick()
        // There is no server event to wait for here. The main looper is idled 20 times with 20 ms
        // sleeps, about 400 ms in all, so any request or toast has time to land before the
        // asserts.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // No user was stored, so no login completed.
        assertNull(UserBiz.instance!!.getUserInfoFromMMKV())
        assertFalse(login.isFinishing)
    }

    @Test
    fun mineTabShowsTheLoggedInUser() {
        login("13800000011")
        val (_, fragment) = mine()
        // The name is built from the last four digits of the phone number: 13800000011 shows as
        // 用户0011.
        assertEquals("用户0011", fragment.binding.idMineName.text.toString())
        // A phone user without VIP sees the open-membership label, and the login prompt is hidden.
        assertEquals("开通会员", fragment.binding.tvVipState.text.toString())
        assertEquals(View.GONE, fragment.binding.tvLogin.visibility)
    }

    @Test
    fun mineTabsBindingEndsWithItsViewOnTheBackStack() {
        val (host, fragment) = mine()
        val first = fragment.binding
        // Replacing the fragment with addToBackStack keeps MineFragment in the manager but tears
        // down its view. executePendingTransactions runs the commit before the assert.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        host.supportFragmentManager.executePendingTransactions()
        // A fragment on the back stack stays CREATED. Only the view's lifecycle owner reaches
        // DESTROYED, so this shows the binding is tied to the view and not to the fragment.
        assertEquals(Lifecycle.State.DESTROYED, first.lifecycleOwner!!.lifecycle.currentState)
    }

    @Test
    fun mineTabOpensLoginForADeviceUser() {
        // temporaryLogin gives a device user, for whom the mine tab keeps its login prompt
        // clickable.
        vm.temporaryLogin()
        until { vm.user.value != null }
        val (host, fragment) = mine()
        fragment.binding.tvLogin.performClick()
        // The fragment starts LoginActivity through its host, so the intent is recorded on the
        // host's shadow.
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun tenTapsOnTheAppNameOpenDeviceInfoAndNineDoNot() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The label is the app name, a newline, a space, then v and the version name.
        assertEquals("Download\n v1.0", about.binding.idVersionAppname.text.toString())
        // Nine taps start nothing and the tenth starts DeviceActivity, which pins the threshold at
        // exactly ten.
        repeat(9) { about.binding.idVersionAppname.performClick() }
        assertNull(shadowOf(about).nextStartedActivity)
        about.binding.idVersionAppname.performClick()
        val started = shadowOf(about).nextStartedActivity
        assertEquals(DeviceActivity::class.java.name, started.component!!.className)
        // DeviceActivity is built from the recorded intent, so it receives whatever extras
        // AboutActivity put there.
        val device = Robolectric.buildActivity(DeviceActivity::class.java, started).setup().get()
        // Only part of the device text is checked: the version name, version code and channel,
        // each on its own line.
        assertTrue(device.binding.idDevice.text.contains("App版本号：1.0\nApp版本码：1\nApp渠道号：official\n"))
    }

    @Test
    fun vipPageListsThePlansAndAnUnpaidPurchaseLeavesTheUserNonVip() {
        login("13800000012")
        io { ApiFactory.api.saveDownInfo(null, 1, 1) } // a 2 MB game in the user's history
        val page = Robolectric.buildActivity(VipActivity::class.java).setup()
        val vip = page.get()
        // The test waits both for the three plans and for the refreshed user whose storage_used
        // reads 2.0MB, because the two arrive independently.
        until { vip.binding.recyclerView.adapter?.itemCount == 3 && UserBiz.instance!!.userInfoFromMMKV?.storage_used == "2.0MB" }
        // Pausing and resuming the page runs its resume path again, so the storage views are bound
        // from the refreshed user.
        page.pause().resume()
        assertEquals("2.0MB", vip.binding.tvUsed.text.toString())
        assertEquals(5, vip.binding.idProgressBar.progress)
        vip.binding.tvPay.performClick()
        // The payment is not completed under test, so the page shows its cancel toast. The test
        // waits for that toast rather than sleeping for a fixed time.
        until { ShadowToast.getTextOfLatestToast() == "支付取消" }
        assertEquals("您还不是VIP会员", vip.binding.tvVipState.text.toString())
        assertFalse(UserBiz.instance!!.userVipState)
    }

    @Test
    fun payMethodShownFollowsShowPayType() {
        // The config is saved before each VipActivity is built, so each page reads it at creation.
        // With show_pay_type 0 the pay-method row shows, and default_pay_type 2 preselects WeChat.
        // With show_pay_type 1 the row is hidden.
        OnlineBiz.instance!!.saveConfigInfo("{\"default_pay_type\":2,\"show_pay_type\":0}")
        var vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, vip.binding.llPay.visibility)
        assertTrue(vip.binding.ivWechat.isSelected)
        OnlineBiz.instance!!.saveConfigInfo("{\"default_pay_type\":2,\"show_pay_type\":1}")
        vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals(View.GONE, vip.binding.llPay.visibility)
    }

    @Test
    fun svipUserIsLabelledSvip() {
        login("13800000013")
        // The order's result lands in vm.buyVipBean, and markPaid then settles that order on the
        // server by its orderId.
        vm.buyVip(4, 1)
        until { vm.buyVipBean.value != null }
        BackendServer.markPaid(vm.buyVipBean.value!!.orderId)
        // userInfo refreshes vm.user from the server, and the test waits until vip_level reads 4,
        // the level both screens must label SVIP.
        vm.userInfo()
        until { vm.user.value?.vip_level == 4 }
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals("您已经是SVIP会员", vip.binding.tvVipState.text.toString())
        // mine() is called only after the refresh, so MineFragment reads the stored SVIP user.
        assertEquals("SVIP会员", mine().second.binding.tvVipState.text.toString())
    }

    @Test
    fun webPageOpensLinkDetailForAKnownResourceAndClosesOn999() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", "about:blank").putExtra("webTitle", "活动")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // goSomePage is the page's bridge entry. Action 11 with a known rid starts
        // LinkDetailActivity, which the test waits for instead of expecting it at once.
        web.goSomePage("11", "{\"rid\":\"r1001\",\"wid\":\"\"}")
        until { shadowOf(web).peekNextStartedActivity() != null }
        assertEquals(LinkDetailActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
        // Action 999 closes the page. Idling the main looper lets a close posted there run before
        // isFinishing is read.
        web.goSomePage("999", "{}")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isFinishing)
    }

    @Test
    fun webPageGivesTheUserDataAndItsBridgeOnlyToItsOwnSite() {
        login("13800000014")
        val own = "https://h5.app.example/h5_n1/#/pages/wp/res?id=1"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", own)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val view = web.binding.mWebView
        view.loadUrl("https://other.example/") // a link on the page leads to another site
        // The page is not really loaded under Robolectric, so onPageFinished is called by hand
        // with the foreign URL, and no script may be evaluated for it.
        shadowOf(view).webViewClient.onPageFinished(view, "https://other.example/")
        assertNull(shadowOf(view).lastEvaluatedJavascript)
        // While the foreign page is current, a 999 call neither stores its token nor closes the
        // screen.
        web.goSomePage("999", "{\"token\":\"other\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(MMKVUtils.getString("user_token", null))
        assertFalse(web.isFinishing)
        view.loadUrl(own)
        // Back on the page's own URL, finishing the load evaluates a script that sets
        // window.androidToken to the logged-in user's token, and a 999 call then closes the
        // screen.
        shadowOf(view).webViewClient.onPageFinished(view, own)
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("window.androidToken = '${UserBiz.instance!!.token}'"))
        web.goSomePage("999", "{}")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isFinishing)
    }

    @Test
    fun webViewLeavesTheCallersEventUnshiftedAfterTheParentMovedIt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A parent that takes each drag whole by moving the web view with the finger.
        val parent = object : FrameLayout(host) {
            override fun onStartNestedScroll(child: View, target: View, axes: Int) = true
            override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
                target.offsetTopAndBottom(-dy)
                consumed[1] = dy
            }
        }
        val web = NestedScrollWebView(host)
        parent.addView(web)
        host.setContentView(parent)
        // Down at y 100, then a move to y 80, is a 20 px upward drag. The parent consumes all 20
        // px by moving the view up, so nestedOffsetY records -20.
        web.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 100f, 0))
        web.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0f, 80f, 0))
        assertEquals(-20, web.nestedOffsetY)
        val move = MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 0f, 60f, 0)
        // The view may shift the event by its offset for its own scrolling, but it must restore
        // it, so the caller still reads y 60.
        web.onTouchEvent(move)
        assertEquals(60f, move.y)
    }

    @Test
    fun videoScreenReleasesItsPlayerOnDestroy() {
        val controller = Robolectric.buildActivity(ShowVideoActivity::class.java).setup()
        val player = controller.get().binding.playerView.player!!
        // The activity goes through pause, stop and destroy in order. The private player field is
        // then read by reflection and must be null, while the player kept from the view must be
        // idle.
        controller.pause().stop().destroy()
        val field = ShowVideoActivity::class.java.getDeclaredField("player").apply { isAccessible = true }
        assertNull(field.get(controller.get()))
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }
}
