/*
 * Times each call across the rest of the chain and logs the method, URL, status, elapsed
 * milliseconds and up to 2048 bytes of the body. peekBody copies those bytes, so the body passed
 * on is still unread.
 */
package com.example.provider.interceptor;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Debug builds only: logs each request and the start of its answer.
 */
public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        LogUtils.d(request.method() + " " + request.url() + " -> " + response.code() + " in "
                + (System.currentTimeMillis() - start) + "ms: " + response.peekBody(2048).string());
        return response;
    }
}
