package com.pelvano.wfwh.network;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.KeyStoreException;
import java.security.KeyManagementException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS set-up called once from RxHttpManager.init. It builds a TLS context that trusts the
 * platform's installed CA certificates (no pinning, no trust-all) and keeps its socket factory and
 * trust manager for any client that wants them; OkHttp's own default already does the same, so
 * the main client is left as it is.
 */
public final class HttpsHelper {

    private static volatile SSLSocketFactory sslSocketFactory;
    private static volatile X509TrustManager trustManager;

    private HttpsHelper() {
    }

    /** Idempotent; throws IllegalStateException if the platform has no usable TLS. */
    public static synchronized void init() {
        if (sslSocketFactory != null) return;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            X509TrustManager x509 = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    x509 = (X509TrustManager) tm;
                    break;
                }
            }
            if (x509 == null) throw new IllegalStateException("No X509TrustManager on this platform");
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{x509}, null);
            trustManager = x509;
            sslSocketFactory = context.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            throw new IllegalStateException("TLS is not available", e);
        }
    }

    public static SSLSocketFactory getSslSocketFactory() {
        init();
        return sslSocketFactory;
    }

    public static X509TrustManager getTrustManager() {
        init();
        return trustManager;
    }
}
