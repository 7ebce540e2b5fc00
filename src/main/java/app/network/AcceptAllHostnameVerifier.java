/*
 * Delegates every hostname check to the default verifier that HttpsURLConnection reports when the
 * class loads, and exposes one shared instance for reuse.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A {@code HostnameVerifier} that checks hostnames with the platform's default verifier.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {

    /**
     * Captured once during class initialization, so a default installed later through
     * setDefaultHostnameVerifier is not seen here.
     */
    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public static final AcceptAllHostnameVerifier instance = new AcceptAllHostnameVerifier();

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        return platformVerifier.verify(str, sSLSession);
    }
}
