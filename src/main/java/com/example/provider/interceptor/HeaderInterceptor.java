package com.example.provider.interceptor;

import android.text.TextUtils;

import com.example.download.plugin.biz.UserBiz;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's token with every request, as the header "token"; none when logged out.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        UserBiz userBiz = UserBiz.Companion.getInstance();
        // TextUtils.isEmpty treats null and "" alike, so neither kind of token adds a header.
        String token = userBiz == null ? "" : userBiz.getToken();
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any "token" header the request already had.
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
