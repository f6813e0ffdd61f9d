/*
 * Reads @SpecificTimeout from the Retrofit method behind the request. When it is present, the
 * request proceeds on a chain whose connect, read and write timeouts all use its duration and
 * unit. Requests that are unmarked or have no Invocation tag keep the client's timeouts.
 */
package com.example.provider.interceptor;

import com.example.provider.SpecificTimeout;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;

/**
 * Gives API methods marked @SpecificTimeout their own connect, read and write timeouts.
 */
public class TimeOutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Invocation invocation = request.tag(Invocation.class);
        SpecificTimeout timeout = invocation == null ? null : invocation.method().getAnnotation(SpecificTimeout.class);
        if (timeout == null) {
            return chain.proceed(request);
        }
        return chain.withConnectTimeout(timeout.duration(), timeout.unit())
                .withReadTimeout(timeout.duration(), timeout.unit())
                .withWriteTimeout(timeout.duration(), timeout.unit())
                .proceed(request);
    }
}
