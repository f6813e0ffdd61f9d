/*
 * Shows a view through setVisible and hides it as GONE, which also frees its layout space.
 */
package util

import android.view.View
import ext.setVisible

object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.setVisible()

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
