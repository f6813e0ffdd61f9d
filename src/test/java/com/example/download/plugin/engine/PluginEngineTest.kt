/*
 * Robolectric tests check PluginEngine's update rules. A newer published version is downloaded
 * with progress and recorded as installed, and the same version reports UpToDate and READY. A bad
 * MD5 or a download cut short fails, leaving the last working version and no new plugin file under
 * filesDir/plugin. Each test starts and resets BackendServer and drops the engine singleton, so
 * versions begin from the server's first one. Two tests build PluginInfo by hand so update meets a
 * changed checksum or a local HttpServer.
 */
package com.example.download.plugin.engine

import androidx.work.impl.WorkManagerImpl
import com.example.backend.BackendServer
import com.example.provider.ApiFactory
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The engine's update rules, against the plug-in versions the backend stand-in publishes. */
@RunWith(RobolectricTestRunner::class)
class PluginEngineTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshEngine() {
        BackendServer.start()
        BackendServer.reset()
        resetPluginEngine()
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun newerVersionIsDownloadedWithProgressAndChecked() {
        val engine = PluginEngine.getInstance(app)
        BackendServer.setPluginVersion(3)
        // A thread-safe list, since progress may be reported on another thread than the one
        // asserting.
        val progress = CopyOnWriteArrayList<Int>()
        assertEquals(PluginLoadResult.Success(3), runBlocking { engine.checkUpdate { progress += it } })
        // More than one report, ending at 100, shows progress was streamed rather than given once
        // at the end.
        assertTrue(progress.size > 1)
        assertEquals(100, progress.last())
        val local = engine.getLocalInfo()
        assertEquals(3, local.installedVersion)
        assertArrayEquals(BackendServer.file("plugin-3.apk"), File(local.pluginPath).readBytes())
    }

    @Test
    fun sameVersionIsUpToDate() {
        val engine = PluginEngine.getInstance(app)
        // The first checkAndLoad installs the initial version, and the second finds nothing newer.
        runBlocking { engine.checkAndLoad {} }
        assertEquals(PluginLoadResult.UpToDate, runBlocking { engine.checkAndLoad {} })
        assertEquals(PluginState.READY, engine.getState().value)
    }

    @Test
    fun badMd5FailsAndKeepsTheLastWorkingVersion() {
        val engine = PluginEngine.getInstance(app)
        runBlocking { engine.checkAndLoad {} }
        val working = engine.getLocalInfo()
        BackendServer.setPluginVersion(2)
        val bean = runBlocking { ApiFactory.api.checkPluginUpdate(1, "") }.data!!
        // Keeps every field of version 2 except the MD5, so only the checksum check can fail.
        val tampered = PluginInfo(bean.version, bean.download_url, bean.file_size, "0".repeat(32), bean.force_update)
        val result = runBlocking { engine.update(tampered) {} }
        assertTrue(result is PluginLoadResult.Failure)
        // Failure leaves the local info as it was, with lastWorkingVersion still 1, and no
        // plugin_2.apk under filesDir/plugin.
        assertEquals(working, engine.getLocalInfo())
        assertEquals(1, working.lastWorkingVersion)
        assertFalse(File(app.filesDir, "plugin/plugin_2.apk").exists())
    }

    @Test
    fun downloadCutShortFails() {
        val engine = PluginEngine.getInstance(app)
        // The server promises 1000 bytes and closes the connection after 100.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A content length of 1000 with only 100 bytes sent before the close leaves the client
        // with a short body.
        server.createContext("/") { ex -> ex.sendResponseHeaders(200, 1000); ex.responseBody.write(ByteArray(100)); ex.close() }
        server.start()
        try {
            val info = PluginInfo(2, "http://127.0.0.1:${server.address.port}/plugin-2.apk", 1000, "0".repeat(32), false)
            // withTimeout bounds the call at 10 s, so a read stuck waiting for the missing bytes
            // fails the test instead of hanging it.
            val result = runBlocking { withTimeout(10_000) { engine.update(info) {} } }
            assertTrue(result is PluginLoadResult.Failure)
            assertFalse(File(app.filesDir, "plugin/plugin_2.apk").exists())
        } finally {
            server.stop(0)
        }
    }
}
