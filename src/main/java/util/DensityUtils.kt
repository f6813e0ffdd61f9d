/*
 * Converts dp to pixels: 10 dp at density 2.0 gives 20f.
 */
package util

import android.content.res.Resources

object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
