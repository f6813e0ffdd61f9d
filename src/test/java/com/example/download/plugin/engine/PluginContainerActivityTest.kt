/*
 * Robolectric tests cover PluginContainerActivity, which either shows the fragment named in its
 * fragment_class extra, given fragment_arguments, or shows an error view with a message and a
 * retry button. Each test starts and resets BackendServer and drops the PluginEngine singleton, so
 * the plug-in counts as not loaded until loadPlugin runs checkAndLoad. open builds the activity
 * with a title argument, and errorMessage reads the error view's text.
 */
package com.example.download.plugin.engine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import com.example.backend.BackendServer
import com.example.download.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PluginContainerActivityTest {

    class PageFragment : Fragment() {
        /**
         * The fragment shows its title argument; requireArguments throws if the container passed
         * no arguments.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = requireArguments().getString("title") }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshEngine() {
        BackendServer.start()
        BackendServer.reset()
        resetPluginEngine()
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun loadPlugin() = runBlocking { PluginEngine.getInstance(app).checkAndLoad {} }

    private fun open(fragmentClass: String?): PluginContainerActivity {
        val intent = Intent(app, PluginContainerActivity::class.java)
        fragmentClass?.let { intent.putExtra("fragment_class", it) }
        intent.putExtra("fragment_arguments", Bundle().apply { putString("title", "插件页面") })
        return Robolectric.buildActivity(PluginContainerActivity::class.java, intent).setup().get()
    }

    private fun errorMessage(activity: PluginContainerActivity) =
        activity.findViewById<TextView>(R.id.tv_plugin_error_message)!!.text.toString()

    @Test
    fun showsThePluginFragmentByClassName() {
        loadPlugin()
        val activity = open(PageFragment::class.java.name)
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(fragment is PageFragment)
        // The title reaching the view shows that fragment_arguments became the fragment's
        // arguments.
        assertEquals("插件页面", (fragment!!.requireView() as TextView).text.toString())
    }

    @Test
    fun errorViewWithoutAClassName() {
        val activity = open(null)
        assertEquals("页面加载失败：参数错误", errorMessage(activity))
        // With no class name, the retry button finishes the activity.
        activity.findViewById<View>(R.id.btn_plugin_error_retry)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun errorViewWhenThePluginIsNotReady() {
        // Without loadPlugin the engine is fresh, so the plug-in is not ready.
        assertEquals("插件未就绪，请重启应用", errorMessage(open(PageFragment::class.java.name)))
    }

    @Test
    fun errorViewWhenTheFragmentCannotBeMade() {
        loadPlugin()
        // The message names the class that could not be made.
        assertEquals("页面加载失败: com.example.NoSuchFragment", errorMessage(open("com.example.NoSuchFragment")))
    }
}

/** A new process has no engine yet: drops the one an earlier test made. */
fun resetPluginEngine() {
    // The field is static, so it is set on null. The next PluginEngine.getInstance then builds a
    // new engine.
    PluginEngine::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
