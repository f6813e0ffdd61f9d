package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stands in for the Pangle (穿山甲) ad SDK (com.bytedance.sdk.openadsdk, not served): it starts,
 * and has no ad to show, so a splash ad finishes at once.
 */
public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Told when the splash ad is over (shown, skipped, or none to show). */
    public interface SplashAdListener {
        void onSplashAdFinished();
    }

    private TTAdSdk() {
    }

    public static void init(Context context, InitCallback callback) {
        callback.success();
    }

    public static void loadSplashAd(ViewGroup container, SplashAdListener listener) {
        listener.onSplashAdFinished();
    }
}
