package com.flyco.tablayout.listener;

/** Stands in for FlycoTabLayout's OnTabSelectListener (not served): a tap on another tab, or on the current one. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
