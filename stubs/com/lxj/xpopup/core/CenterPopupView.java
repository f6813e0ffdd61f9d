package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Stands in for XPopup's CenterPopupView (not served): the layout centred on a dimmed shade. */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0x80000000);
    }
}
