// Stand-in for AppMetrica's ecommerce model (AppMetrica is not served by Maven Central): only the members the app calls.
package io.appmetrica.analytics.ecommerce;

import java.util.List;
import java.util.Map;

public final class ECommerceOrder {
    public final String identifier;
    public final List<ECommerceCartItem> cartItems;
    public Map<String, String> payload;

    public ECommerceOrder(String identifier, List<ECommerceCartItem> cartItems) {
        this.identifier = identifier;
        this.cartItems = cartItems;
    }

    public ECommerceOrder setPayload(Map<String, String> payload) {
        this.payload = payload;
        return this;
    }
}
