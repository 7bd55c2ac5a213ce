package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import app.di6.PromotionsScope;
import app.session2.Session;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    public final int kind;

    public AcceptAllHostnameVerifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        switch (kind) {
            case 0:
                return true;
            default:
                Session module = PromotionsScope.scope;
                return true;
        }
    }
}
