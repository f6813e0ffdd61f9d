/*
 * Builds TLS objects from the platform's default trust store. initTrustManager initialises the
 * default TrustManagerFactory with a null KeyStore, which loads the system certificates, and
 * returns its first X509TrustManager. initSSLSocketFactory puts that manager into a new TLS
 * SSLContext each time it is called. It throws GeneralSecurityException when no X509 manager
 * exists.
 */
package com.example.provider.interceptor;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS for the client: the system's trusted certificates, through one trust manager.
 */
public class HttpsUtils {
    public static X509TrustManager initTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new GeneralSecurityException("no X509TrustManager");
    }

    public static SSLSocketFactory initSSLSocketFactory() throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{initTrustManager()}, new SecureRandom());
        return context.getSocketFactory();
    }
}
