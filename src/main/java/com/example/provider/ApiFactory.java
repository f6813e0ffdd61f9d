/*
 * Creates Retrofit proxies for service interfaces and keeps one per interface class in a
 * concurrent map, so repeated getApi() calls reuse it. The static api field builds the proxy as
 * soon as the class loads, so RetrofitFactory.init must run before ApiFactory is first used.
 */
package com.example.provider;

import com.example.provider.api.API;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiFactory {
    private static <T> T create(ServerDomainType domain, Class<T> clazz) {
        Object api = APIHolder.apis.get(clazz);
        if (api == null) {
            api = RetrofitFactory.getRetrofit(domain).create(clazz);
            APIHolder.apis.put(clazz, api);
        }
        return (T) api;
    }
    /** The same proxy as getApi(), for Kotlin callers. */
    public static final API api = getApi();

    public static API getApi() {
        return create(ServerDomainType.API, API.class);
    }
    public static class APIHolder {
        private APIHolder() {
        }
        private static final Map<Class, Object> apis = new ConcurrentHashMap<>();
    }
}
