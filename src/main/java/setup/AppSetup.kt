package setup

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Sets up what the rest of the app reads from the start: utilcode's Utils (Utils.getApp() and the
 * utilcode helpers).
 */
object AppSetup {
    @JvmStatic
    fun install(app: Application) {
        // This must run before anything calls Utils.getApp(), e.g. PrivacyUtils and ToastHelper.
        Utils.init(app)
    }
}
