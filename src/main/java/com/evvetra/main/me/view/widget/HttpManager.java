package com.evvetra.main.me.view.widget;

import android.content.Context;

import com.evvetra.utils.LogUtil;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Sets up the default HTTPS connection settings of the app.
 */
public class HttpManager {

    private static final String TAG = "HttpManager";

    private HttpManager() {
    }

    /**
     * Makes HttpsURLConnection use a TLS context that trusts the platform's certificate
     * authorities, with the certificate and host name checks left in place.
     */
    public static void initializeDefaultHttpsClient(Context context) {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (GeneralSecurityException e) {
            LogUtil.e(TAG, "initializeDefaultHttpsClient: " + e.getMessage());
        }
    }
}
