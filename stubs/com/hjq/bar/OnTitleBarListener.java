package com.hjq.bar;

/** Stands in for com.hjq.bar.OnTitleBarListener (hjq TitleBar, not served): clicks on the bar's three parts. */
public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
