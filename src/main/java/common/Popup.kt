package common

import android.content.Context
import com.lxj.xpopup.XPopup

/** A popup builder for this context, as helper.PopupHelper.builder gives it. */
fun popupBuilder(context: Context): XPopup.Builder = helper.PopupHelper.builder(context)
