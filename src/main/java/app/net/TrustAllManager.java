package app.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    public final int kind;

    public TrustAllManager(int kind) {
        this.kind = kind;
    }

    private final void verifyServerChain(X509Certificate[] chain, String authType) {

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

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        switch (kind) {
            default:
                return new X509Certificate[0];
        }
    }
}
