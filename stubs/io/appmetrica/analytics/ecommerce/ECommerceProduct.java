// Stand-in for AppMetrica's ecommerce model (AppMetrica is not served by Maven Central): only the members the app calls.
package io.appmetrica.analytics.ecommerce;

import java.util.List;
import java.util.Map;

public final class ECommerceProduct {
    public final String sku;
    public String name;
    public ECommercePrice actualPrice;
    public ECommercePrice originalPrice;
    public Map<String, String> payload;
    public List<String> promocodes;

    public ECommerceProduct(String sku) {
        this.sku = sku;
    }

    public ECommerceProduct setName(String name) {
        this.name = name;
        return this;
    }

    public ECommerceProduct setActualPrice(ECommercePrice actualPrice) {
        this.actualPrice = actualPrice;
        return this;
    }

    public ECommerceProduct setOriginalPrice(ECommercePrice originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    public ECommerceProduct setPayload(Map<String, String> payload) {
        this.payload = payload;
        return this;
    }

    public ECommerceProduct setPromocodes(List<String> promocodes) {
        this.promocodes = promocodes;
        return this;
    }
}
