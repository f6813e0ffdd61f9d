package com.example.download.plugin.engine

import androidx.work.impl.WorkManagerImpl
import com.example.backend.BackendServer
import com.example.provider.ApiFactory
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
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
        val progress = CopyOnWriteArrayList<Int>()
        assertEquals(PluginLoadResult.Success(3), runBlocking { engine.checkUpdate { progress += it } })
        assertTrue(progress.size > 1)
        assertEquals(100, progress.last())
        val local = engine.getLocalInfo()
        assertEquals(3, local.installedVersion)
        assertArrayEquals(BackendServer.file("plugin-3.apk"), File(local.pluginPath).readBytes())
    }

    @Test
    fun sameVersionIsUpToDate() {
        val engine = PluginEngine.getInstance(app)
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
        val tampered = PluginInfo(bean.version, bean.download_url, bean.file_size, "0".repeat(32), bean.force_update)
        val result = runBlocking { engine.update(tampered) {} }
        assertTrue(result is PluginLoadResult.Failure)
        assertEquals(working, engine.getLocalInfo())
        assertEquals(1, working.lastWorkingVersion)
        assertFalse(File(app.filesDir, "plugin/plugin_2.apk").exists())
    }
}
