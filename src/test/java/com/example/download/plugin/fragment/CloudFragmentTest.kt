/*
 * Drives CloudFragment and TransferActivity under Robolectric against the in-process
 * BackendServer, checking the task and history lists, the pay pop-up and how finished files are
 * opened. setUp brings up the app's singletons, routes WorkManager to a delegate that runs
 * nothing, points external storage at one temp folder, frees the download queue's slots, signs in
 * a temporary user and loads the online config, each waited for before the next step. Tests open
 * the fragment in a bare AppCompatActivity, click rows and pop-ups, and poll with until until the
 * table and the adapters agree. tearDown destroys every started activity, deletes each task row
 * with its trial clock and frees the slots again.
 */
package com.example.download.plugin.fragment

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.example.backend.BackendServer
import com.example.data.HistoryBean
import com.example.download.io
import com.example.download.plugin.PluginApp
import com.example.download.plugin.R
import com.example.download.plugin.activity.TransferActivity
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.dialog.DownPop
import com.example.download.plugin.dialog.MessagePop
import com.example.download.plugin.dialog.VipDownPop
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.DownloadWorker
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.event.TrialEndEvent
import com.example.download.plugin.event.TrialHelper
import com.example.download.plugin.event.UploadEvent
import com.example.download.plugin.util.DownloadStore
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.download.until
import com.example.provider.ApiFactory
import com.example.provider.RetrofitFactory
import com.example.provider.interceptor.HeaderInterceptor
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * Uses a plain Application, so the app's own Application class is not created and setUp
 * initialises each singleton itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudFragmentTest {
    private lateinit var app: Application
    private lateinit var vm: MainViewModel
    private lateinit var activity: AppCompatActivity
    /**
     * Set only by open, so a test must call open before reading it.
     */
    private lateinit var fragment: CloudFragment
    /**
     * Read through PluginApp.db on each access, so it works only after PluginApp.init in setUp.
     */
    private val dao get() = PluginApp.db.taskDao()
    /**
     * Force-unwraps UserBiz.instance, so it is read only after setUp has waited for a signed-in
     * user.
     */
    private val userId get() = UserBiz.instance!!.userId

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MMKV.initialize(app)
        PluginApp.init(app)
        BackendServer.start()
        // start is idempotent and sets backend.url; reset then drops the users, orders and history
        // an earlier test left, so each test's history starts empty.
        BackendServer.reset()
        // Comes after start, which has already set the backend.url system property.
        RetrofitFactory.init(false, HeaderInterceptor())
        // WorkManager runs nothing here, so a queued task stays as the queue left it (downloading).
        // A process's first WorkManager stays its default, so this one is set as the delegate.
        val config = Configuration.Builder().setTaskExecutor { }.build()
        // Because the delegate's executor drops every runnable, enqueued DownloadWorker jobs never
        // run, and tests that need a finished file call DownloadWorker.download themselves.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // A device's storage: the public Download folder on the external storage, where FileProvider's
        // external-path finds it (one place for the whole run, as FileProvider keeps its roots).
        val sd = File(System.getProperty("java.io.tmpdir"), "cloud-test-sd").toPath()
        ShadowEnvironment.setExternalStorageDirectory(sd)
        ShadowEnvironment.setExternalStoragePublicDirectory(sd)
        ShadowEnvironment.addExternalDir(sd.toString())
        // All-files access and installing packages are granted.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Frees any slot held before anything is queued, so maxConcurrent tasks can start in this
        // test.
        freeSlots()
        vm = MainViewModel()
        vm.temporaryLogin()
        // until polls until the LiveData holds a user, so later steps that read userId run after
        // sign-in has finished.
        until { vm.user.value != null }
        // The stand-in's online config, not one an earlier test left.
        OnlineBiz.instance?.saveConfigInfo("")
        vm.loadOnlineConfig()
        // Waits for the config to load before any test opens the fragment.
        until { OnlineBiz.instance?.onlineConfig != null }
    }

    @After
    fun tearDown() {
        // Pauses, stops and destroys every activity start built, including TransferActivity, in
        // lifecycle order, so no fragment keeps collecting into the next test.
        screens.forEach { it.pause().stop().destroy() }
        // Runs on io; each row's trial clock is cleared before the row is deleted, since later
        // tests reuse ids such as 31 to 35.
        io { dao.getAll().forEach { TrialHelper.clear(it.id); dao.delete(it) } }
        // Drops the delegate so the next setUp installs a fresh WorkManager.
        WorkManagerImpl.setDelegate(null)
        freeSlots()
    }

    /** The queue's slots are freed: the tasks that took them are gone when a test ends. */
    private fun freeSlots() =
        (SerialDownloadHub::class.java.getDeclaredField("runningIds").apply { isAccessible = true }.get(SerialDownloadHub) as MutableSet<*>).clear()

    /**
     * Each controller built by start, in start order; tearDown walks all of them.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * setup drives the activity through create, start, resume and visible, so the activity it
     * returns is already resumed and recorded for tearDown.
     */
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { screens += it }.get()

    private fun open() {
        activity = start(AppCompatActivity::class.java)
        fragment = CloudFragment()
        // commitNow attaches the fragment synchronously, so its binding and adapters exist when
        // open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Saves a record for the signed-in user directly on the server and returns it; a download
     * started from that history row is looked up in the table by this record's id.
     */
    private fun record(game: Int) = io { ApiFactory.api.saveDownInfo(userId, game, 1) }.data!!

    /** Row i of a list, laid out. */
    private fun row(rv: RecyclerView, i: Int): View {
        // RecyclerView creates holders only during layout, so every call measures at a fixed 1080
        // by 1920 and lays out before asking for position i; the !! fails if row i falls outside
        // that area.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private inline fun <reified T : BasePopupView> popups() =
        (activity.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<T>() }

    private fun task(id: Int, vip: Boolean = false) =
        DownloadTask(id = id, name = "task$id", type = 1, url = "", urlVip = "", urlNormal = "", localPath = File(app.filesDir, "t$id").path, isVip = vip)

    private fun queue(task: DownloadTask) {
        io { dao.insert(task) }
        SerialDownloadHub.requestStart(task.id)
        // Status 1 is the downloading state the inert WorkManager leaves a queued row in.
        until { io { dao.getById(task.id) }?.status == 1 }
    }

    /** The download started [seconds] ago (the trial clock the worker keeps). */
    @Suppress("UNCHECKED_CAST")
    private fun startedAgo(id: Int, seconds: Long) {
        // Writes straight into TrialHelper's private realStartMs map.
        val starts = TrialHelper::class.java.getDeclaredField("realStartMs").apply { isAccessible = true }.get(TrialHelper) as MutableMap<Int, Long>
        // With seconds = 8, the stored start is 8000 ms before now.
        starts[id] = System.currentTimeMillis() - seconds * 1000
    }

    @Test
    fun listsAQueuedTaskAndTheHistoryThenPausesResumesAndDeletes() {
        val record = record(2)
        open()
        // Waits for both the single history row and the animated image Glide decodes into ivGif.
        until { fragment.binding.rvHis.adapter?.itemCount == 1 && fragment.binding.ivGif.drawable is GifDrawable }
        // The history row's pop-up downloads it: the task is queued and listed.
        row(fragment.binding.rvHis, 0).performClick()
        // single fails unless exactly one DownPop is shown.
        popups<DownPop>().single().findViewById<View>(R.id.tv_down)!!.performClick()
        until { fragment.binding.recycler.adapter?.itemCount == 1 && io { dao.getById(record.id) }?.status == 1 }
        // The row's icon is the stand-in's icon.png, decoded by Glide.
        until { (row(fragment.binding.recycler, 0).findViewById<ImageView>(R.id.ivLogo)!!.drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) } == 0xFF3F7FD0.toInt() }

        // Pause, then resume: the row's toggle.
        row(fragment.binding.recycler, 0).findViewById<View>(R.id.ivToggle)!!.performClick()
        // Read from the adapter's list rather than the table, so the check shows the list has
        // caught up: 4 after the first toggle, then 1 after the second.
        until { fragment.downloadTaskAdapter.currentList[0].status == 4 }
        row(fragment.binding.recycler, 0).findViewById<View>(R.id.ivToggle)!!.performClick()
        until { fragment.downloadTaskAdapter.currentList[0].status == 1 }
        // A long press deletes it.
        row(fragment.binding.recycler, 0).performLongClick()
        popups<MessagePop>().single().findViewById<View>(R.id.btnConfirm)!!.performClick()
        // The row is pruned by hand as well as by the table's flow; whichever lands last decides
        // whether the empty view's callback runs, so only the list is checked.
        until { io { dao.getById(record.id) } == null && fragment.binding.recycler.adapter!!.itemCount == 0 }
    }

    @Test
    fun deletingADownloadingTaskFreesItsSlotForAWaitingOne() {
        val ids = 41..46
        // join waits for each requestStart before the next insert, so tasks 41 to 46 are queued in
        // id order.
        io { ids.forEach { dao.insert(task(it)); SerialDownloadHub.requestStart(it).join() } }
        // Exactly maxConcurrent rows must be downloading before the waiting check.
        until { io { dao.getAll() }.count { it.status == 1 } == SerialDownloadHub.maxConcurrent() }
        // The assertion holds only when maxConcurrent is below six: task 46, queued last, is still
        // at status 0.
        assertEquals(0, io { dao.getById(46) }!!.status)
        open()
        until { fragment.downloadTaskAdapter.currentList.size == 6 }
        // Finds 41 by id, because the adapter's order is not taken to match id order.
        row(fragment.binding.recycler, fragment.downloadTaskAdapter.currentList.indexOfFirst { it.id == 41 }).performLongClick()
        popups<MessagePop>().single().findViewById<View>(R.id.btnConfirm)!!.performClick()
        // Deleting a downloading task must free its slot, and the hub then starts the waiting 46.
        until { io { dao.getById(46) }!!.status == 1 }
    }

    @Test
    fun deletingAHistoryRecordRemovesItOnTheServer() {
        record(2)
        record(4)
        open()
        until { fragment.binding.rvHis.adapter?.itemCount == 2 }
        row(fragment.binding.rvHis, 0).performClick()
        popups<DownPop>().single().findViewById<View>(R.id.tv_del)!!.performClick()
        // Only the list's count is checked here; the server's own list is checked below.
        until { fragment.binding.rvHis.adapter?.itemCount == 1 }
        // Page 1 of up to 20 on the server must hold only the other record's name.
        assertEquals(listOf("星际战舰"), io { ApiFactory.api.getHistoryList(userId, 1, 20) }.data!!.map { it.name })
    }

    @Test
    fun aTrialDownloadedApkIsInstalledWhenItCompletes() {
        open()
        until { fragment.businessCateDataList.isNotEmpty() }
        // indexOfLast gives -1 when no entry has ext apk, and the next line then throws; i is also
        // used as the row position in rvRecommend.
        val i = fragment.businessCateDataList.indexOfLast { it.ext == "apk" }
        val bean = fragment.businessCateDataList[i]
        // The test starts with no file of this name in the Download folder.
        File(DownloadStore.folderInDownload(""), "${bean.name}.apk").delete()
        // The recommended game's try-play downloads it silently.
        row(fragment.binding.rvRecommend, i).performClick()
        until { io { dao.getById(bean.id) }?.status == 1 }
        // The queued work, run here, and the completion its worker posts.
        io { DownloadWorker.download(dao.getById(bean.id)!!, dao) }
        // Posts the completion by hand, with a last argument of 0.
        UploadEvent.postUpload(bean.id, bean.name, 0)
        // Polls until the fragment has started an activity; the intent must view the file as a
        // package archive.
        until { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun resumingTheScreenKeepsOneTaskCollector() {
        open()
        repeat(2) { screens.last().pause().resume() }
        // After two pause and resume rounds the view lifecycle scope's job must still have exactly
        // one child, so resuming does not launch a second collector.
        assertEquals(1, fragment.viewLifecycleOwner.lifecycleScope.coroutineContext.job.children.count())
        // It still lists the tasks.
        queue(task(35))
        until { fragment.downloadTaskAdapter.currentList.size == 1 }
    }

    private fun bean(name: String, address: String, ext: String) =
        HistoryBean(address, "", 7, 1, "", name, "", address, "", "", ext, 0, "", "")

    @Test
    fun aDownloadedApkIsInstalledAndADocumentOpenedInAViewer() {
        val record = record(2)
        open()
        until { fragment.binding.rvHis.adapter?.itemCount == 1 }
        row(fragment.binding.rvHis, 0).performClick()
        popups<DownPop>().single().findViewById<View>(R.id.tv_down)!!.performClick()
        until { io { dao.getById(record.id) }?.status == 1 }
        // The queued work, run here: this test's WorkManager runs nothing.
        io { DownloadWorker.download(dao.getById(record.id)!!, dao) }
        row(fragment.binding.rvHis, 0).performClick()
        popups<DownPop>().single().findViewById<View>(R.id.tv_open)!!.performClick()
        // nextStartedActivity removes the intent it returns, so the next call below sees only the
        // viewer intent.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file is passed as a content URI from the app's FileProvider, not as a file path.
        assertEquals("com.example.download.provider", install.data!!.authority)

        // Matches the bean below: name guide with ext pdf.
        File(DownloadStore.folderInDownload(""), "guide.pdf").writeText("%PDF-1.4")
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.Viewer")
        // Registers an activity for ACTION_VIEW of application/pdf in the default category, so the
        // view intent can resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("application/pdf")
        })
        fragment.openFileByExt(bean("guide", "http://x/guide.pdf", "pdf"))
        val view = shadowOf(app).nextStartedActivity
        assertEquals("application/pdf", view.type)
        assertEquals("com.example.download.provider", view.data!!.authority)
    }

    @Test
    fun theMidDownloadPayPopupShowsOnceForANonVipTask() {
        queue(task(31))
        // Eight seconds into the trial clock is enough for the fragment to raise the pop-up while
        // the task is listed.
        startedAgo(31, 8)
        open()
        until { popups<VipDownPop>().isNotEmpty() }
        // The mark is stored, and the list has caught up with it, so no earlier row is still on its way.
        until { io { dao.getById(31) }!!.payDialogShown && fragment.downloadTaskAdapter.currentList.single().payDialogShown }
        popups<VipDownPop>().single().findViewById<View>(R.id.iv_close)!!.performClick()
        // New progress emits a fresh row; once the list shows 1024 bytes, the fragment has handled
        // a row with payDialogShown set and must not show the pop-up again.
        io { dao.updateProgress(31, 1024, 4096) }
        until { fragment.downloadTaskAdapter.currentList.single().currentBytes == 1024L }
        assertTrue(popups<VipDownPop>().isEmpty())
    }

    @Test
    fun theMidDownloadPayPopupNeverShowsForAVipUser() {
        vm.buyVip(1, 1)
        until { vm.buyVipBean.value != null }
        // markPaid gives the user the plan's vip_level and vip_end; userInfo then reloads it.
        BackendServer.markPaid(vm.buyVipBean.value!!.orderId)
        vm.userInfo()
        until { UserBiz.instance!!.userVipState }
        queue(task(32, vip = true))
        startedAgo(32, 8)
        open()
        until { fragment.downloadTaskAdapter.currentList.size == 1 }
        // No value is expected, so until cannot be used: ten rounds of idling the main looper with
        // 20 ms sleeps give the fragment time to act wrongly, and both the pop-up and the stored
        // mark must stay absent.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(popups<VipDownPop>().isEmpty())
        assertFalse(io { dao.getById(32) }!!.payDialogShown)
    }

    @Test
    fun theTrialEndShowsThePayPopupForAListedTask() {
        queue(task(33))
        open()
        until { fragment.downloadTaskAdapter.currentList.size == 1 }
        TrialEndEvent.post(99)
        // Id 99 belongs to no listed task, so nothing shows; these checks do not poll, so the
        // pop-up must be shown during post itself.
        assertTrue(popups<VipDownPop>().isEmpty())
        TrialEndEvent.post(33)
        assertEquals(1, popups<VipDownPop>().size)
    }

    @Test
    fun transferRecordsAreListed() {
        record(2)
        record(7)
        val transfer = start(TransferActivity::class.java)
        // Both of the user's records must be listed by TransferActivity.
        until { transfer.binding.rvHot.adapter?.itemCount == 2 }
        assertEquals("转存记录", transfer.binding.titleBar.title)
    }
}
