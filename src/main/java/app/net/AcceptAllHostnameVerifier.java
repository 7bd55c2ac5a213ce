/*
 * Hostname check that hands every decision to HttpsURLConnection's default verifier, whatever kind
 * is.
 */
package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.di6.PromotionsScope;
import org.koin.core.module.Module;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    public final int kind;

    public AcceptAllHostnameVerifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        switch (kind) {
            case 0:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            // This branch first reads PromotionsScope.scope; the value returned is the same as in
            // case 0.
            default:
                Module module = PromotionsScope.scope;
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
