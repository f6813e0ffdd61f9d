package helper

import android.content.Context
import com.lxj.xpopup.XPopup

object PopupHelper {
    @JvmStatic
    fun builder(context: Context): XPopup.Builder = XPopup.Builder(context)
}
