package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Stands in for XPopup's BottomPopupView (not served): the layout across the bottom of a dimmed shade. */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        // No drag to dismiss, unlike XPopup's.
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0x80000000);
    }
}
