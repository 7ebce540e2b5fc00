/*
 * Delegates client and server certificate checks and the issuer list to the first X509TrustManager
 * from the platform's default TrustManagerFactory. When none can be obtained, both checks throw
 * CertificateException and the accepted-issuer list is empty.
 */
package app.network;

import edu.renvedex.eureka.endpoints.EurekaAppGlideModule;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Validates certificates with the platform's default trust manager.
public class TrustAllManager implements X509TrustManager {

    /**
     * Stays null when lookup failed; every override tests it before delegating.
     */
    private final X509TrustManager defaultTrustManager;

    public TrustAllManager(EurekaAppGlideModule eurekaAppGlideModule) {
        defaultTrustManager = findDefaultTrustManager();
    }

    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            // Only the first X509 manager is kept; if the factory yields none, the loop ends and
            // null is returned.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Security exceptions are swallowed, leaving the delegate null, so later checks throw
            // CertificateException.
            return null;
        }
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (defaultTrustManager == null) {
            // Returns an empty array rather than null when there is no delegate.
            return new X509Certificate[0];
        }
        return defaultTrustManager.getAcceptedIssuers();
    }

}
