// Stand-in for AppMetrica's ecommerce model (AppMetrica is not served by Maven Central): only the members the app calls.
package io.appmetrica.analytics.ecommerce;

public final class ECommerceAmount {
    public final double amount;
    public final String unit;

    public ECommerceAmount(double amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }

    @Override
    public String toString() {
        return amount + " " + unit;
    }
}
