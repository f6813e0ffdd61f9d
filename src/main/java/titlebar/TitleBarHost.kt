package titlebar

import android.view.ViewGroup
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * A page with a TitleBar in its content view: finds the bar and listens to its clicks (defaults do
 * nothing).
 */
interface TitleBarHost : OnTitleBarListener {

    val titleBar: TitleBar?

    /** The first TitleBar in the group, searched depth first; null when there is none. */
    fun obtainTitleBar(group: ViewGroup?): TitleBar? {
        if (group == null) return null
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is TitleBar) return view
            // Depth first: a nested group is searched fully before its next sibling.
            if (view is ViewGroup) obtainTitleBar(view)?.let { return it }
        }
        return null
    }

    /**
     * The defaults are empty, so a host overrides only the clicks it uses.
     */
    override fun onTitleClick(titleBar: TitleBar?) {}

    override fun onLeftClick(titleBar: TitleBar?) {}

    override fun onRightClick(titleBar: TitleBar?) {}
}
