/*
 * Names the servers a Retrofit can target; only API exists.
 */
package com.example.provider;

public enum ServerDomainType {
    API
}
