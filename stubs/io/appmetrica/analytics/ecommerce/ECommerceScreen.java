// Stand-in for AppMetrica's ecommerce model (AppMetrica is not served by Maven Central): only the members the app calls.
package io.appmetrica.analytics.ecommerce;

import java.util.Map;

public final class ECommerceScreen {
    public String name;
    public String searchQuery;
    public Map<String, String> payload;

    public ECommerceScreen setName(String name) {
        this.name = name;
        return this;
    }

    public ECommerceScreen setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        return this;
    }

    public ECommerceScreen setPayload(Map<String, String> payload) {
        this.payload = payload;
        return this;
    }
}
