// Stand-in for AppMetrica's ecommerce model (AppMetrica is not served by Maven Central): only the members the app calls.
package io.appmetrica.analytics.ecommerce;

import java.math.BigDecimal;

public final class ECommerceCartItem {
    public final ECommerceProduct product;
    public final ECommercePrice revenue;
    public final BigDecimal quantity;
    public ECommerceReferrer referrer;

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, BigDecimal quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = quantity;
    }

    public ECommerceCartItem setReferrer(ECommerceReferrer referrer) {
        this.referrer = referrer;
        return this;
    }
}
