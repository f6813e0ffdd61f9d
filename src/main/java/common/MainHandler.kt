package common

import com.example.util.UIHandler

/** Posts to the main thread, as UIHandler does. */
object MainHandler {
    @JvmStatic
    fun postDelayed(r: Runnable, delayMillis: Long) = UIHandler.get().postDelayed(r, delayMillis)
}
