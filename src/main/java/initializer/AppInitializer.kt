package initializer

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.example.util.ChannelUtils
import com.umeng.commonsdk.UMConfigure

/**
 * Start-up work allowed before the privacy consent: the lowest log level shown, and the statistics
 * SDK's pre-init (which collects nothing; PrivacyUtils.initSdk starts it after the consent).
 */
class AppInitializer private constructor() {

    companion object {
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance(): AppInitializer = instance
    }

    /** minLogLevel is an android.util.Log level (2 = VERBOSE). */
    fun initialize(app: Application, minLogLevel: Int) {
        // Console logs below minLogLevel are hidden, e.g. 4 (INFO) hides VERBOSE and DEBUG.
        LogUtils.getConfig().setConsoleFilter(minLogLevel)
        // This is a preinit with the channel only. The full init waits for PrivacyUtils.initSdk.
        UMConfigure.preInit(app, null, ChannelUtils.getChannel())
    }
}
