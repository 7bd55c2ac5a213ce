// Stand-in for AppMetrica's ecommerce model (AppMetrica is not served by Maven Central): only the members the app calls.
package io.appmetrica.analytics.ecommerce;

public final class ECommercePrice {
    public final ECommerceAmount fiat;

    public ECommercePrice(ECommerceAmount fiat) {
        this.fiat = fiat;
    }

    @Override
    public String toString() {
        return String.valueOf(fiat);
    }
}
