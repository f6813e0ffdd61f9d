/*
 * Drives the plug-in's home, hot list, search and link detail screens under Robolectric against
 * the local BackendServer. Each test starts from a reset backend and an empty task table, builds
 * its screen with open, and polls with waitFor while requests finish on their own threads. login
 * runs a temporary login first for the tests that need a user. Bindings are read straight from
 * activities or fragments, and stored reads the task table off the main thread through io. After
 * each test WorkManager's delegate is cleared, so the next test's application can initialise it
 * again.
 */
package com.example.download.plugin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.example.backend.BackendServer
import com.example.download.io
import com.example.download.plugin.activity.HotGameActivity
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.activity.SearchActivity
import com.example.download.plugin.databinding.ActivityHotGameBinding
import com.example.download.plugin.databinding.ActivityLinkDetailBinding
import com.example.download.plugin.databinding.ActivitySearchBinding
import com.example.download.plugin.dialog.SpeedVipPop
import com.example.download.plugin.fragment.GameFragment
import com.example.download.plugin.fragment.HomeFragment
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.ApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Home, the hot list, search and link detail against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    /**
     * Read on each use, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        BackendServer.start()
        BackendServer.reset()
        // The task database outlives a test (PluginApp keeps it): start from an empty queue.
        io { PluginApp.db.clearAllTables() }
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    /** Runs the main thread (and its clock) until value gives something; requests run on their own threads. */
    private fun <T> waitFor(value: () -> T?): T {
        // 500 rounds with a 20 ms sleep each, so at least 10 s in all. idleFor also advances the
        // main looper's clock by 20 ms, so delayed posts run as well.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Returns the first non-null value; a takeIf that yields null keeps the loop waiting.
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Runs a temporary login on a fresh MainViewModel and returns once its user LiveData holds a
     * value.
     */
    private fun login() {
        val vm = MainViewModel()
        vm.temporaryLogin()
        waitFor { vm.user.value }
    }

    /**
     * setup drives the activity through create, start and resume to visible. When no intent is
     * given, one naming the type is built.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /**
     * Gives 0 while the list has no adapter yet, so a waitFor on the count keeps polling.
     */
    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    /**
     * The cast is unchecked, so B must match the activity's real binding type, or the first use of
     * the result fails.
     */
    private fun <B> binding(activity: Activity): B {
        @Suppress("UNCHECKED_CAST")
        return (activity as com.example.basemodel.BaseMVVMActivity<*, *>).binding as B
    }

    @Test
    fun homeShowsTheCategoriesAndAFirstPage() {
        val main = open(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val b = home.binding
        // The tabs fill in after the category request, so the test waits for exactly three.
        waitFor { b.tabs.tabCount.takeIf { it == 3 } }
        assertEquals(listOf("动作冒险", "休闲益智", "实用工具"), (0 until 3).map { b.tabs.getTabAt(it)!!.text.toString() })
        // The game lists are child fragments of the home fragment; the test waits until the first
        // one exists.
        val game = waitFor { home.childFragmentManager.fragments.filterIsInstance<GameFragment>().firstOrNull() }
        val g = game.binding
        waitFor { count(g.idTabRv).takeIf { it > 0 } }
        // Category 1 has three games: one short page, so load-more is off.
        assertEquals(3, count(g.idTabRv))
        assertFalse(g.idTabSrl.autoLoadMore())
        // The banner loads on its own, so its realCount is polled separately until it reaches
        // three.
        assertEquals(3, waitFor { b.banner.adapter?.realCount?.takeIf { it > 0 } })
    }

    @Test
    fun hotListLoadsAPageThenTheNextAndStopsOnAShortPage() {
        val hot = open(HotGameActivity::class.java)
        val b = binding<ActivityHotGameBinding>(hot)
        // The first page brings 20 items and keeps load-more on. With no scroll from the test, the
        // next page arrives on its own: 4 items, for 24 in all, and being shorter than 20 it turns
        // load-more off.
        waitFor { count(b.rvHot).takeIf { it == 20 } }
        assertTrue(b.refreshLayout.autoLoadMore())
        waitFor { count(b.rvHot).takeIf { it == 24 } }
        assertFalse(b.refreshLayout.autoLoadMore())
    }

    /**
     * Types the keyword and taps the search icon; each caller does its own waiting for the result.
     */
    private fun search(keyword: String): ActivitySearchBinding {
        val b = binding<ActivitySearchBinding>(open(SearchActivity::class.java))
        b.edtSearch.setText(keyword)
        b.ivSearch.performClick()
        return b
    }

    @Test
    fun aSearchTheServerLetsThroughListsTheMatches() {
        login()
        val b = search("星际")
        // Two games match: the list shows and the lineJiaoyan row stays GONE.
        waitFor { count(b.rvSearch).takeIf { it == 2 } }
        assertEquals(View.VISIBLE, b.rvSearch.visibility)
        assertEquals(View.GONE, b.lineJiaoyan.visibility)
        // Measuring and laying out by hand makes the RecyclerView bind its first row, which
        // findViewHolderForAdapterPosition needs.
        b.rvSearch.measure(0, 0)
        b.rvSearch.layout(0, 0, 1000, 2000)
        val name = b.rvSearch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_name)!!
        assertEquals("星际跑酷", name.text.toString())
        // One ForegroundColorSpan covers the first two characters, the keyword as it appears
        // inside the name.
        assertEquals(1, (name.text as Spanned).getSpans(0, 2, ForegroundColorSpan::class.java).size)
    }

    @Test
    fun aSearchHeldBackShowsTheSliderAndSearchesAfterASlide() {
        login()
        // After three searchLimit calls made straight on the API, the next search shows the slider
        // instead of results.
        runBlocking { repeat(3) { ApiFactory.api.searchLimit(0) } }
        val b = search("方块")
        waitFor { b.lineJiaoyan.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, b.rvSearch.visibility)
        val slider = b.sliderVerify
        // The gesture drags from x 1 to the slider's full width, a complete slide, with event
        // times 10 ms apart.
        val t = SystemClock.uptimeMillis()
        val y = slider.height / 2f
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, slider.width.toFloat(), y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, slider.width.toFloat(), y, 0))
        // isVerified holds as soon as the up event is handled; the held-back search then runs and
        // brings one match.
        assertTrue(slider.isVerified)
        waitFor { count(b.rvSearch).takeIf { it == 1 } }
        assertEquals(View.GONE, b.lineJiaoyan.visibility)
    }

    @Test
    fun anEmptyResultShowsTheEmptyView() {
        login()
        val b = search("没有这个资源")
        // With no matches, clNull comes into view and the list stays GONE.
        waitFor { b.clNull.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, b.rvSearch.visibility)
    }

    @Test
    fun aBlankKeywordIsRefused() {
        // Without a login, a keyword of spaces alone counts as blank: it gives the toast, and
        // neither the slider nor the list appears.
        val b = search("   ")
        // idle runs the main thread's posted work, the toast included, before the toast text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.lineJiaoyan.visibility)
        assertEquals(View.GONE, b.rvSearch.visibility)
    }

    private fun openDetail(rid: String): LinkDetailActivity {
        // Fetches the resource straight from the API, to hand it to the screen as the historyBean
        // extra.
        val bean = runBlocking { ApiFactory.api.getResourceInfo(rid) }.data!!
        // All-files access (SDK 30+) is asked of the external storage, which Robolectric leaves unset.
        ShadowEnvironment.addExternalDir(app.filesDir.path + "/sdcard")
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        return open(LinkDetailActivity::class.java, Intent(app, LinkDetailActivity::class.java).putExtra("historyBean", bean))
    }

    /**
     * Reads the task row on an IO thread, since Room refuses the main thread; gives null while no
     * such row exists.
     */
    private fun stored(id: Int) = io { PluginApp.db.taskDao().getById(id) }

    /**
     * Waits until the task with this id has been stored.
     */
    private fun task(id: Int) = waitFor { stored(id) }

    @Test
    fun linkDetailShowsTheResourceAndItsNormalDownloadQueuesATask() {
        login()
        val detail = openDetail("r1002")
        val b = binding<ActivityLinkDetailBinding>(detail)
        // The name and the size are checked right after open, with no wait; only the
        // recommendations are polled for.
        assertEquals("星际战舰", b.tvName.text.toString())
        assertEquals("1.00GB", b.tvSize.text.toString())
        waitFor { count(b.rvRecommend).takeIf { it == 4 } }
        assertEquals(View.VISIBLE, b.lineRecommend.visibility)
        // The normal download stores task 2 with the resource's name, an apk path named after it
        // and isVip false, then finishes the detail screen.
        b.lineDown.performClick()
        val task = task(2)
        assertEquals("星际战舰", task.name)
        assertTrue(task.localPath.endsWith("星际战舰.apk"))
        assertFalse(task.isVip)
        assertTrue(waitFor { detail.isFinishing.takeIf { it } })
    }

    @Test
    fun speedDownloadForANonVipUserOpensTheBuyPath() {
        login()
        val detail = openDetail("r1002")
        binding<ActivityLinkDetailBinding>(detail).rlSpeed.performClick()
        // For a user who is not VIP, the speed button opens SpeedVipPop, and no task is stored.
        waitFor { find<SpeedVipPop>(detail.window.decorView)?.takeIf { it.isShow } }
        assertNull(stored(2))
    }

    @Test
    fun speedDownloadForAVipUserQueuesTheTask() {
        login()
        // buyVip followed by markPaid makes the user VIP at the backend. userInfo then refreshes
        // UserBiz, and the test waits until it reports the VIP state.
        val order = runBlocking { ApiFactory.api.buyVip(1, 1, 1) }.data!!.orderId
        BackendServer.markPaid(order)
        val vm = MainViewModel()
        vm.userInfo()
        waitFor { vm.user.value?.takeIf { com.example.download.plugin.biz.UserBiz.getInstance()?.userVipState == true } }
        val detail = openDetail("r1002")
        binding<ActivityLinkDetailBinding>(detail).rlSpeed.performClick()
        // For a VIP user the speed download stores the task with isVip set and opens no
        // SpeedVipPop.
        assertTrue(task(2).isVip)
        assertNull(find<SpeedVipPop>(detail.window.decorView))
    }

    /**
     * Walks the view tree depth first, yielding each view before its children.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Gives the first view of type V in that walk, or null when there is none.
     */
    private inline fun <reified V : View> find(view: View): V? = views(view).filterIsInstance<V>().firstOrNull()
}
