/*
 * Maps a domain type to its base URL in DomainConfig's current map.
 */
package com.example.provider;

public class ServerDomain {
    public static String get(ServerDomainType domain) {
        return DomainConfig.getDomain().get(domain);
    }
}
