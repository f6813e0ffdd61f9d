package ext

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

fun View.setVisible() {
    visibility = View.VISIBLE
}

/** Focuses this view and shows the soft keyboard for it. */
fun View.setSoftInputVisible() {
    // Focus comes first, so the keyboard opens for this view.
    requestFocus()
    KeyboardUtils.showSoftInput(this)
}
