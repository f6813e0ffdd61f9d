package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stands in for Umeng's UMConfigure (com.umeng.umsdk:common, served, but its classes fail the JVM's
 * bytecode verifier): the statistics SDK's set-up calls; the stand-in collects and sends nothing.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
