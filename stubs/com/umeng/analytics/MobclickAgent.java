package com.umeng.analytics;

import android.content.Context;

/**
 * Stands in for Umeng's MobclickAgent (com.umeng.umsdk:common, served, but its classes fail the
 * JVM's bytecode verifier): page statistics; the stand-in records nothing.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
