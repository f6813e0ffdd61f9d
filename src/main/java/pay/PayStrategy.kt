package pay

import android.app.Activity
import callback.PayCallback

/** One payment channel: pays with payInfo from activity and reports to callback. */
interface PayStrategy {
    /**
     * activity and payInfo may be null. The callback never is.
     */
    fun pay(activity: Activity?, payInfo: Any?, callback: PayCallback)
}
