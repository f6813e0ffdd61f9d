package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * The app's toast: a short Toast shown on the main thread, from any thread.
 */
object ToastHelper {
    @JvmStatic
    fun show(msg: CharSequence?) {
        // Null or empty text shows nothing.
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
        } else {
            // Off the main thread, show reposts itself to the main thread, which then takes the
            // showing branch.
            Handler(Looper.getMainLooper()).post { show(msg) }
        }
    }

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)
}
