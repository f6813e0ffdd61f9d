/*
 * Builds a single OkHttpClient when init() runs and wraps it in a new Retrofit for a server domain
 * on each getRetrofit() call. The client retries failed connections, times out connects and reads
 * after 10 seconds, and caches responses on disk. It runs the app's interceptors, plus a log
 * interceptor in debug builds, and takes its TLS setup from HttpsUtils. Every Retrofit shares that
 * client, so init must come first; before it runs, getOkHttpClient() returns null.
 */
package com.example.provider;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.Utils;
import com.example.provider.interceptor.HttpsUtils;
import com.example.provider.interceptor.LogInterceptor;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes for the api-cache folder in the app cache directory.
     */
    private static final long              DATA_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024;
    private static       Interceptor[]     appInterceptors;

    private RetrofitFactory() {

    }
    private static Retrofit.Builder getBuilder(ServerDomainType domain) {

        // Retrofit rejects a null base URL, so the domain needs an entry in DomainConfig's current
        // map.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(ServerDomain.get(domain));
        builder.client(getOkHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder;
    }
    public static OkHttpClient getOkHttpClient() {
        return OkhttpClientHolder.INSTANCE;
    }
    public static Retrofit getRetrofit(ServerDomainType domain) {
        Retrofit.Builder builder = getBuilder(domain);
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build();
    }
    public static void init(boolean isDebug, Interceptor... interceptors) {
        // Calling init again builds a new client; Retrofits made after that use it, while proxies
        // already cached by ApiFactory keep the old one.
        RetrofitFactory.appInterceptors = interceptors;
        initOkHttpClient(isDebug);
    }
    @SuppressLint("CustomX509TrustManager")
    private static void initOkHttpClient(boolean isDebug) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        File file = new File(Utils.getApp().getCacheDir(), "api-cache");
        Cache cache = new Cache(file, DATA_DISK_CACHE_MAX_SIZE);
        builder.cache(cache);
        if (appInterceptors != null) {
            // OkHttp runs application interceptors in the order they are added, so these run
            // before the debug log interceptor.
            for (Interceptor interceptor : appInterceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (isDebug) {
            builder.addInterceptor(new LogInterceptor());
        }
        // If HttpsUtils throws, the stack trace is printed and the client keeps OkHttp's default
        // TLS setup.
        try {
                builder.sslSocketFactory(HttpsUtils.initSSLSocketFactory(), HttpsUtils.initTrustManager());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkhttpClientHolder.INSTANCE = builder.build();

    }

    /**
     * Initialising the factory with a null KeyStore makes it trust the platform's default
     * certificates.
     */
    public static SSLSocketFactory getSSLSocketFactory()
            throws GeneralSecurityException {
        // 使用系统默认的证书校验
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, trustManagers, new SecureRandom());
        return sslContext.getSocketFactory();
    }

    public static class OkhttpClientHolder {

        private OkhttpClientHolder() {
        }
        private static OkHttpClient INSTANCE;
    }


}
