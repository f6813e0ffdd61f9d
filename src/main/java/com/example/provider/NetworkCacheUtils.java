/*
 * Caches successful response JSON by method name in a memory map and also stores the whole map as
 * one JSON string in MMKV under the key NetworkCacheUtils, so entries outlive the process. Callers
 * share one instance from getNetworkCache(). putValue keeps only bodies whose BaseResponse reports
 * success, and getValue reloads the stored map when memory has no non-empty entry.
 */
package com.example.provider;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.example.util.MMKVUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class NetworkCacheUtils {
    private static final String TAG = "NetworkCacheUtils";
    private static                                        volatile NetworkCacheUtils            cacheUtils;
    public final                                          Map<String, String> networkCache = new HashMap<>();

    private NetworkCacheUtils() {
    }

    /**
     * Synchronized, so two threads calling at the same time get the same instance.
     */
    public static synchronized NetworkCacheUtils getNetworkCache() {
        if (cacheUtils == null) {
            cacheUtils = new NetworkCacheUtils();
        }
        return cacheUtils;
    }

    public void clearNetworkCache() {
        networkCache.clear();
        MMKVUtils.put(TAG, "");
    }

    public String getValue(String methodName) {
        if (TextUtils.isEmpty(methodName))
            return null;
        if (networkCache.containsKey(methodName) && !TextUtils.isEmpty(networkCache.get(methodName)))
            return networkCache.get(methodName);
        // 如果内存里没有数据，则从存储中读取
        Type type = new TypeToken<Map<String,String>>(){}.getType();
        // Gson gives null for the empty string stored before any put or after clearNetworkCache;
        // otherwise the stored entries overwrite in-memory entries with the same key.
        Map<String, String> stored = GsonUtils.fromJson(MMKVUtils.getString(TAG, ""), type);
        if (stored != null) {
            networkCache.putAll(stored);
        }
        return networkCache.get(methodName);
    }

    public void putValue(String methodName, String json) {
        BaseResponse<Object> baseResponse = GsonUtils.fromJson(json, BaseResponse.class);
        if (baseResponse.isSuccess()) {
            networkCache.put(methodName, json);
            // Each put rewrites the full map, so entries merged in from storage earlier are
            // written back too.
            MMKVUtils.put(TAG, GsonUtils.toJson(networkCache));
        }
    }
}
