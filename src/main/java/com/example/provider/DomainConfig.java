package com.example.provider;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class DomainConfig {
    private static final String SCHEME = "https://";
    private static final String BASE_DOMAIN = ".backend.example";
    /**
     * The host label is drawn once per process when the class loads, so every request in a run
     * goes to the same eight-character subdomain. The system property backend.url, when set,
     * points the app at that server instead.
     */
    private static final String DYNAMIC_API_URL = System.getProperty("backend.url",
            SCHEME + RandomStringUtils.generateRandomString(8) + BASE_DOMAIN);

    public static final Map<ServerDomainType, String> PRODUCT = new HashMap<ServerDomainType, String>() {{
        put(ServerDomainType.API, DYNAMIC_API_URL);
    }};

    public static final Map<ServerDomainType, String> TEST = new HashMap<ServerDomainType, String>() {{
        put(ServerDomainType.API, DYNAMIC_API_URL);
    }};
    public static Map<ServerDomainType, String> getDomain() {
        // Both maps hold the same URL, so the result of this branch does not change the base URL.
        if (AppUtils.isAppDebug()) {
            return TEST;
        } else {
            return PRODUCT;
        }
    }

}
