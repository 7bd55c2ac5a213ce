package app.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * X509TrustManager whose server check delegates to the platform's default trust manager. kind is
 * stored and switched on, but no branch changes the outcome.
 */
public final class TrustAllManager implements X509TrustManager {
    public final int kind;

    public TrustAllManager(int kind) {
        this.kind = kind;
    }

    /**
     * A TrustManagerFactory initialised with a null KeyStore uses the default trust store. The
     * first X509TrustManager it returns decides, and its CertificateException propagates.
     * Key-store or algorithm failures are wrapped in CertificateException, and a factory with no
     * X509TrustManager also throws CertificateException.
     */
    private final void verifyServerChain(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    ((X509TrustManager) tm).checkServerTrusted(chain, authType);
                    return;
                }
            }
        } catch (KeyStoreException | NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    private final void verifyClientChain(X509Certificate[] chain, String authType) {
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Verification runs before the switch, so every kind gets it; a rejected chain throws before
     * the switch is reached.
     */
    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        verifyServerChain(chain, authType);
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Names no accepted issuer certificates.
     */
    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        switch (kind) {
            default:
                return new X509Certificate[0];
        }
    }
}
