/*
 * Concrete subclass with no behaviour of its own, which lets CartItemsBuilder be instantiated by
 * passing all four collaborators straight to its constructor.
 */
package app.checkout;

import app.store.models.PreferencesStore;
import app.action.ResourceReader;
import advertisement.args.ProductPresentationMapper;
import time.Clock;

public final class DefaultCartItemsBuilder extends CartItemsBuilder {

    public DefaultCartItemsBuilder(PreferencesStore shopRepository, ResourceReader resourceProvider, ProductPresentationMapper itemFactory, Clock themeProvider) {
        super(shopRepository, resourceProvider, itemFactory, themeProvider);
    }
}
