package com.example.download

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.impl.WorkManagerImpl
import com.example.backend.BackendServer
import com.example.download.plugin.R
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.biz.UserBiz
import com.example.util.PrivacyUtils
import java.io.File
import java.security.Permission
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start, as a user starts the app: the manifest's launcher with MyApplication, against the
 * backend stand-in. `start` is the README's start command: it prints the visible text of the main
 * screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    companion object {
        /** The plug-in's splash, which asks for the consent. */
        private const val SPLASH = "com.example.download.plugin.activity.SplashActivity"
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        BackendServer.start()
        BackendServer.reset()
    }

    /** MyApplication initialises WorkManager, which a process does once; the next test's app does it again. */
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Starts the app as a device does (the startup provider, then the launcher) and follows each screen
     * it opens until the one named; accepts the consent when asked.
     */
    private fun startApp(until: String): Activity {
        // The startup provider goes first, as on a device. Without it, ProcessLifecycleOwner never
        // counts the screens.
        createStartupProvider()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var covered: ActivityController<Activity>? = null
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // The screen it opens covers the last one, which stops (and ends if it finished itself).
            covered?.pause()
            // setup creates, starts and resumes the new screen before the covered one stops, the
            // order a device uses.
            val screen = Robolectric.buildActivity(type, intent).setup()
            covered?.stop()?.let { if (it.get().isFinishing) it.destroy() }
            covered = screen
            val activity = screen.get()
            if (type.name == until) return activity
            // The splash waits for consent, and confirming it lets the splash open the next
            // screen.
            if (type.name == SPLASH) tap(activity, R.id.tv_confirm)
            // The next screen is taken from the started queue, which may fill only after network
            // work.
            intent = waitFor { shadowOf(app).nextStartedActivity }
        }
    }

    private fun tap(activity: Activity, id: Int) {
        activity.window.decorView.findViewById<View>(id)!!.performClick()
    }

    /** Runs the main thread's tasks until value gives something (network and downloads run on their own threads). */
    private fun <T> waitFor(value: () -> T?): T {
        // 1000 tries with 20 ms sleeps: roughly 20 s before the timeout.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun visibleText(view: View): List<String> = when {
        // A hidden view hides its whole subtree. Blank texts are dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val main = startApp(MainActivity::class.java.name)
        // The login ends on another thread after the main screen opens, so the token is awaited.
        val token = waitFor { UserBiz.getInstance()?.token?.takeIf { it.isNotEmpty() } }
        val root = main.window.decorView
        println("Screen: ${main.javaClass.name}")
        visibleText(root).forEach { println(it) }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // target/ must already exist. The PNG is written at quality 100.
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
        assertTrue(PrivacyUtils.isAgree())
        assertTrue(token.isNotEmpty())
        // RESUMED shows that ProcessLifecycleOwner, started by the provider, counted the main
        // screen.
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
    }

    @Test
    fun declineLeavesTheApp() {
        val splash = startApp(SPLASH)
        // AppUtils.exitApp ends the process; here it ends in a SecurityException instead.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            // Every other permission check passes, so only the exit is stopped.
            override fun checkPermission(perm: Permission) {}
        })
        val exit = try {
            tap(splash, R.id.tv_cancel)
            null
        } catch (e: SecurityException) {
            e.message
        } finally {
            // Removed in finally, so the manager never outlives this tap, even if it throws.
            System.setSecurityManager(null)
        }
        assertEquals("exit 0", exit)
        assertTrue(splash.isFinishing)
        assertFalse(PrivacyUtils.isAgree())
        // Idle first, so a screen posted after the decline would show up as started.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
