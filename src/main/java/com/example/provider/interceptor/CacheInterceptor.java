/*
 * OkHttp interceptor that reads the Retrofit Invocation tag; requests without an annotated method
 * pass straight through. For a marked method, a successful body is read once, stored under the
 * method's name, and passed on in a new body built from the same string, since a body can be read
 * only once. If the network throws an IOException, the stored JSON comes back as a 200 response,
 * or the exception is rethrown when nothing is stored.
 */
package com.example.provider.interceptor;

import com.example.provider.NeedCache;
import com.example.provider.NetworkCacheUtils;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Invocation;

/**
 * For API methods marked @NeedCache: a successful answer is kept in NetworkCacheUtils under the
 * method's name, and when the network fails the kept answer is returned instead.
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Invocation invocation = request.tag(Invocation.class);
        Method method = invocation == null ? null : invocation.method();
        if (method == null || method.getAnnotation(NeedCache.class) == null) {
            return chain.proceed(request);
        }
        // The key is the method name alone, so calls with different arguments share one entry and
        // the last answer stored wins.
        String key = method.getName();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            String json = NetworkCacheUtils.getNetworkCache().getValue(key);
            if (json == null) {
                throw e;
            }
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("cache")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return response;
        }
        MediaType type = body.contentType();
        String json = body.string();
        NetworkCacheUtils.getNetworkCache().putValue(key, json);
        return response.newBuilder().body(ResponseBody.create(json, type)).build();
    }
}
