/*
 * Inflates the plug-in's pop_message layout on an AppCompat light theme, then checks the root
 * type, the texts of the two buttons and the title view through the plug-in's R ids. Finally it
 * checks that the layout id maps back to the entry name pop_message.
 */
package com.example.download

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import org.robolectric.RuntimeEnvironment
import com.example.download.plugin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun layoutInflatesThroughTheCommittedIds() {
        val context = RuntimeEnvironment.getApplication()
        // The theme is set on the application before inflating, so the layout's views take their
        // attributes from AppCompat's light theme.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.pop_message, null, false)
        assertTrue(root is LinearLayoutCompat)
        assertEquals("确定", root.findViewById<TextView>(R.id.btnConfirm)!!.text.toString())
        assertEquals("取消", root.findViewById<TextView>(R.id.btnCanel)!!.text.toString())
        assertTrue(root.findViewById<TextView>(R.id.id_tv_title) != null)
        // The entry name shows that R.layout.pop_message points at that very resource, not just at
        // some layout.
        assertEquals("pop_message", context.resources.getResourceEntryName(R.layout.pop_message))
    }
}
