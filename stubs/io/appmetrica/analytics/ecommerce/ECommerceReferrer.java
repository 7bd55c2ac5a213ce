// Stand-in for AppMetrica's ecommerce model (AppMetrica is not served by Maven Central): only the members the app calls.
package io.appmetrica.analytics.ecommerce;

public final class ECommerceReferrer {
    public ECommerceScreen screen;
    public String type;

    public ECommerceReferrer setScreen(ECommerceScreen screen) {
        this.screen = screen;
        return this;
    }

    public ECommerceReferrer setType(String type) {
        this.type = type;
        return this;
    }
}
