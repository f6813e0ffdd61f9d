/*
 * Robolectric tests run the download queue, the worker, the speed limit, notifications and
 * foreground requeueing against BackendServer's files and a few local HttpServer instances. setUp
 * initialises the app singletons and PluginApp's database, and installs as the delegate a
 * WorkManager whose executors run jobs inline. It also empties the task table and the
 * SerialDownloadHub pipeline; tearDown empties them again and drops the delegate. Tests insert
 * DownloadTask rows through dao, start them through SerialDownloadHub or DownloadVIPManager or by
 * calling DownloadWorker.download directly, and then read back row status and file bytes. waitFor
 * polls while idling the main looper, because progress lands on other threads and on the main
 * looper.
 */
package com.example.download.plugin.down

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.blankj.utilcode.util.Utils
import com.example.backend.BackendServer
import com.example.download.MyApplication
import com.example.download.createStartupProvider
import com.example.download.io
import com.example.download.plugin.PluginApp
import com.example.download.plugin.PluginBridge
import com.example.download.plugin.engine.PluginEngine
import com.example.download.plugin.event.TrialHelper
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadEngineTest {
    private lateinit var app: Application
    private lateinit var url: String
    /**
     * The getter fetches the dao from PluginApp.db on every read, so it follows whichever database
     * PluginApp.init set up for the current test.
     */
    private val dao get() = PluginApp.db.taskDao()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Utils, MMKV and PluginApp are initialised with this test's application before any dao or
        // worker call.
        Utils.init(app)
        MMKV.initialize(app)
        PluginApp.init(app)
        // task builds file URLs as url + "files/" + name, so this base URL has to end with a
        // slash.
        url = BackendServer.start()
        // This test's own WorkManager, as the delegate: a process keeps its first one as the default,
        // made for an earlier test's app.
        val config = Configuration.Builder().setDefaultProcessName(app.packageName).setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        WorkManagerImpl.setDelegate(io { WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)) })
        // Another class's tasks and their work may still be queued: start from an empty queue.
        emptyQueue()
    }

    @After
    fun tearDown() {
        emptyQueue()
        // A later test's app initialises WorkManager again, which a set delegate refuses.
        WorkManagerImpl.setDelegate(null)
    }

    private fun emptyQueue() {
        // Every row is deleted first, and then the hub's pipeline is resumed and joined, so the
        // hub settles against an empty table.
        io { dao.getAll().forEach { dao.delete(it) } }
        io { SerialDownloadHub.resumePipeline().join() }
    }

    /**
     * The id doubles as serialNo, and url and urlNormal are the same file URL while urlVip is
     * empty. localPath is filesDir/dl/id-name, so tasks 20 and 21, which share r1001.apk, still
     * write separate files.
     */
    private fun task(id: Int, name: String, vip: Boolean = false, fileUrl: String = url + "files/" + name) = DownloadTask(
        id = id, name = name, type = 1, url = fileUrl, urlVip = "", urlNormal = fileUrl,
        localPath = File(app.filesDir, "dl/$id-$name").path, isVip = vip, serialNo = id.toLong()
    )

    /**
     * Polls check every 50 ms and idles the main looper each round so posted callbacks run. It
     * throws "timed out" once ms have passed (15 s by default), but a check that succeeds is never
     * failed.
     */
    private fun waitFor(ms: Long = 15_000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun queuedTaskDownloadsToItsFile() {
        io { dao.insert(task(1, "app.apk")) }
        // Status 2 is the value this test treats as done, and the file must then match the served
        // bytes exactly.
        SerialDownloadHub.requestStart(1)
        waitFor { io { dao.getById(1) }?.status == 2 }
        assertArrayEquals(BackendServer.file("app.apk"), File(io { dao.getById(1) }!!.localPath).readBytes())
    }

    @Test
    fun resumesWithRangeFromCurrentBytes() {
        val full = BackendServer.file("pack.zip")!!
        // A VIP task, so no speed limit applies, with 1000 bytes already recorded.
        val t = task(2, "pack.zip", vip = true).copy(currentBytes = 1000)
        // Bytes past currentBytes were never recorded and are written again.
        File(t.localPath).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1500))
        io { dao.insert(t) }
        io { DownloadWorker.download(t, dao) }
        // Expected: the first 1000 bytes on disk (zeros) are kept, and the rest comes from the
        // server from offset 1000. The 500 unrecorded bytes are overwritten, not kept in front of
        // new data.
        assertArrayEquals(ByteArray(1000) + full.copyOfRange(1000, full.size), File(t.localPath).readBytes())
    }

    @Test
    fun serverIgnoringRangeRestartsFromZero() {
        val body = BackendServer.file("app.apk")!!
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every GET gets 200 and the whole body, never 206, whatever Range asks for. HEAD gets 200
        // and no body.
        server.createContext("/") { ex ->
            if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
            else ex.sendResponseHeaders(200, body.size.toLong()).also { ex.responseBody.use { it.write(body) } }
        }
        server.start()
        try {
            val t = task(3, "app.apk", vip = true, fileUrl = "http://127.0.0.1:${server.address.port}/app.apk").copy(currentBytes = 1000)
            // The 1000 zero bytes on disk match currentBytes, so only the ignored range can make
            // the worker start over.
            File(t.localPath).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1000))
            io { dao.insert(t) }
            io { DownloadWorker.download(t, dao) }
            // The file must be exactly the body, not 1000 zeros followed by the body.
            assertArrayEquals(body, File(t.localPath).readBytes())
        } finally {
            server.stop(0)
        }
    }

    /** Serves body from the Range's offset (416 past its end) and answers HEAD with 405. */
    private fun headlessServer(body: ByteArray) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            when {
                ex.requestMethod == "HEAD" -> ex.sendResponseHeaders(405, -1)
                // An offset at or past the end gets 416 with no body, as a resume past the end
                // would ask for.
                from >= body.size -> ex.sendResponseHeaders(416, -1)
                else -> ex.sendResponseHeaders(206, (body.size - from).toLong()).also { ex.responseBody.write(body, from, body.size - from) }
            }
            // The exchange is closed in every branch, which ends the HEAD and 416 replies after
            // their headers alone.
            ex.close()
        }
        start()
    }

    @Test
    fun resumeWithoutHeadSizeChecksTheOffsetAgainstTheRealSize() {
        val body = BackendServer.file("app.apk")!!
        val server = headlessServer(body)
        try {
            // A first run, with the HEAD answered, stores the doubled size.
            val t = task(4, "app.apk", vip = true)
            io { dao.insert(t); DownloadWorker.download(t, dao) }
            // Resumed from past the end of the real file (the stored size reads larger) with no HEAD size.
            val resumed = io { dao.getById(4) }!!.copy(url = "http://127.0.0.1:${server.address.port}/app.apk", currentBytes = body.size + 1000L)
            // With no HEAD size available, an offset beyond the real size cannot be kept. The
            // result must be the whole body.
            io { DownloadWorker.download(resumed, dao) }
            assertArrayEquals(body, File(t.localPath).readBytes())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aWaitingTaskIsEnqueuedOnceWhileItsStatusWriteWaits() {
        io { dao.insert(task(5, "app.apk", vip = true)) }
        // Another write holds the database while a download ends and frees its slot.
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        // This thread holds a transaction open until release, so any database write from the hub
        // blocks behind it.
        thread { PluginApp.db.runInTransaction { held.countDown(); release.await() } }
        held.await()
        // A running slot is freed while the database is still held, which puts task 5 up for
        // enqueueing.
        SerialDownloadHub.markFinished(0)
        val works = mutableSetOf<UUID>()
        val workIds = { io { WorkManager.getInstance(app).getWorkInfosForUniqueWork("download_5").get() }.map { it.id } }
        // The unique work download_5 is sampled 25 times, 20 ms apart (about half a second), while
        // the write is blocked. A second enqueue would add a second id.
        repeat(25) { works += workIds(); Thread.sleep(20) }
        release.countDown()
        waitFor { io { dao.getById(5) }!!.status == 2 }
        works += workIds()
        // One work id across the blocked wait and the finished download.
        assertEquals(1, works.size)
    }

    @Test
    fun aStoppedQueuedWorkerLeavesItsTaskResumable() {
        val t = task(6, "r1001.apk").copy(status = 1)
        io { dao.insert(t) }
        // With the trial over the download stays slow, so it is still running when cancelled.
        TrialHelper.markTrialEnd(6)
        io { DownloadVIPManager.enqueueNewDownload(app, t) }
        // The first bytes on disk show the worker has started.
        waitFor { File(t.localPath).length() > 0 }
        // Cancelling the unique work download_queue stops the worker. A second later the row must
        // still read status 1, the value it was inserted with.
        io { WorkManager.getInstance(app).cancelUniqueWork("download_queue").result.get() }
        Thread.sleep(1000)
        assertEquals(1, io { dao.getById(6) }!!.status)
    }

    @Test
    fun queueNeverRunsMoreThanMaxConcurrent() {
        // The range holds maxConcurrent + 2 ids: if maxConcurrent were 3, 10 until 15 gives tasks
        // 10 to 14.
        val ids = 10 until 12 + SerialDownloadHub.maxConcurrent()
        // Trial over: each runs limited and stays running.
        ids.forEach { io { dao.insert(task(it, "r1001.apk")) }; TrialHelper.markTrialEnd(it) }
        ids.forEach { SerialDownloadHub.requestStart(it) }
        waitFor { io { dao.getDownloadingCount() } == SerialDownloadHub.maxConcurrent() }
        // A further second must not raise the count past the cap, and exactly the two extra tasks
        // stay at status 0.
        Thread.sleep(1000)
        assertEquals(SerialDownloadHub.maxConcurrent(), io { dao.getDownloadingCount() })
        assertEquals(2, io { dao.getAll() }.count { it.status == 0 })
    }

    @Test
    fun nonVipTaskIsLimitedAndVipTaskIsNot() {
        val limited = task(20, "r1001.apk")
        val vip = task(21, "r1001.apk", vip = true)
        io { dao.insert(limited); dao.insert(vip) }
        // withTimeoutOrNull stops the limited download after 1.5 s without failing the test. Less
        // than three seconds' worth of the per-second limit may then be on disk.
        io { withTimeoutOrNull(1500) { DownloadWorker.download(limited, dao) } }
        assertTrue(File(limited.localPath).length() < 3 * DownloadLimit.LIMIT_BYTES_PER_SECOND)
        // The VIP copy of the same file has to finish whole within 5 s.
        io { withTimeout(5000) { DownloadWorker.download(vip, dao) } }
        assertEquals(BackendServer.file("r1001.apk")!!.size.toLong(), File(vip.localPath).length())
    }

    @Test
    fun upgradeAllToVipLiftsTheLimitOfARunningTask() {
        val t = task(30, "r1001.apk")
        io { dao.insert(t) }
        io {
            // Launched in PluginApp.appScope so the download runs on while this block waits. After
            // a second it must still be active, held back by the limit.
            val job = PluginApp.appScope.launch { DownloadWorker.download(t, dao) }
            delay(1000)
            assertTrue(job.isActive)
            // Upgrading must lift the limit on the download already running, which then completes
            // within 5 s with the full file.
            DownloadVIPManager.upgradeAllToVip(app)
            withTimeout(5000) { job.join() }
        }
        assertArrayEquals(BackendServer.file("r1001.apk"), File(t.localPath).readBytes())
    }

    @Test
    fun notificationPauseActionPausesTheTask() {
        io { dao.insert(task(40, "r1001.apk")) }
        TrialHelper.markTrialEnd(40)
        SerialDownloadHub.requestStart(40)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.getNotification(DownloadWorker.notificationId(40)) != null }
        // The notification's first action is the pause action, fired through its PendingIntent.
        notifications.getNotification(DownloadWorker.notificationId(40)).actions[0].actionIntent.send()
        // Pausing sets status 4 and cancels every work under download_40.
        waitFor { io { dao.getById(40) }!!.status == 4 }
        val works = io { WorkManager.getInstance(app).getWorkInfosForUniqueWork("download_40").get() }
        assertTrue(works.all { it.state == WorkInfo.State.CANCELLED })
    }

    /**
     * MyApplication started as on a device: the startup provider, the first screen and the start-up
     * second pass before the plug-in is loaded (no callback yet), then the plug-in registers its
     * callback, as the engine has it do once loaded.
     */
    private fun startScreen(): ActivityController<Activity> {
        createStartupProvider()
        // The field is static, hence set on null: it is cleared so the first pass runs as if no
        // plug-in had loaded.
        PluginEngine::class.java.getDeclaredField("pluginCallback").apply { isAccessible = true }.set(null, null)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        // A second of main-looper time lets the start-up work posted by the provider and the
        // screen run before the callback is registered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        PluginBridge.registerLifecycleCallback(app)
        return screen
    }

    /**
     * The screen stops (the app goes to the background: its tasks' lastActiveTime is written) and
     * starts again with that time set back by since.
     */
    private fun backgroundFor(screen: ActivityController<Activity>, since: Long) {
        screen.pause().stop()
        // ProcessLifecycleOwner sends ON_STOP 700 ms after the last screen pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // The stop writes lastActiveTime to every row, and the test waits for all of them.
        waitFor { io { dao.getAll() }.all { it.lastActiveTime > 0 } }
        // Every row is set to since ms ago, so the restart sees the app as away that long.
        io { dao.updateLastActiveTime(System.currentTimeMillis() - since) }
        screen.start()
    }

    @Test
    @Config(application = MyApplication::class)
    fun foregroundRequeuesWaitingTaskAndTaskDeadOver30s() {
        val screen = startScreen()
        // Task 50 waits at status 0, and task 51 is at status 1 as if it died while running. After
        // 60 s away, beyond 30 s, both are queued again and end at status 2.
        io { dao.insert(task(50, "app.apk")); dao.insert(task(51, "pack.zip").copy(status = 1)) }
        backgroundFor(screen, 60_000)
        waitFor { io { dao.getAll() }.all { it.status == 2 } }
    }

    @Test
    @Config(application = MyApplication::class)
    fun foregroundOnlyResetsTaskDeadWithin30s() {
        val screen = startScreen()
        io { dao.insert(task(52, "app.apk").copy(status = 1)) }
        backgroundFor(screen, 5_000)
        // Away only 5 s, within 30 s, task 52 is reset to 0 but not restarted. The half-second
        // wait checks that it stays at 0.
        waitFor { io { dao.getById(52) }!!.status == 0 }
        Thread.sleep(500)
        assertEquals(0, io { dao.getById(52) }!!.status)
    }

    @Test
    @Config(application = MyApplication::class)
    fun firstActivityStartClearsStaleNotificationsOnTheMainThread() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A notification for task 53 is left over. Registering the callback and starting a first
        // screen must remove it, and waitFor's idling lets the removal posted to the main thread
        // run.
        io { DownloadNotificationHelper.show(app, task(53, "app.apk").copy(status = 1), 0) }
        PluginBridge.registerLifecycleCallback(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { notifications.getNotification(DownloadWorker.notificationId(53)) == null }
    }
}
