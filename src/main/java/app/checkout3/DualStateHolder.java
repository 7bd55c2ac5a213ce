/*
 * Keeps a mobile API and a cart data source together, and cannot be built without both.
 */
package app.checkout3;

import app.network.api.MobileApi;

import app.network.mappers.CartDataSource;

public final class DualStateHolder {
    public final CartDataSource source;
    public final MobileApi state;

    public DualStateHolder(MobileApi api, CartDataSource cartRepository) {
        // A null for either argument throws NullPointerException via throw null before any field
        // is set.
        if (api == null) {
            throw null;
        } else if (cartRepository != null) {
            this.state = api;
            this.source = cartRepository;
        } else {
            throw null;
        }
    }
}
