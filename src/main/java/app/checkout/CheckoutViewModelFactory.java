/*
 * Concrete CartItemsBuilder that adds nothing of its own; it passes the preferences store,
 * resource reader, product mapper and clock straight to the superclass constructor.
 */
package app.checkout;

import app.action.ResourceReader;
import app.store.models.PreferencesStore;

import advertisement.args.ProductPresentationMapper;

import time.Clock;

public final class CheckoutViewModelFactory extends CartItemsBuilder {
    public CheckoutViewModelFactory(PreferencesStore preferencesStore, ResourceReader resourceReader, ProductPresentationMapper productPresentationMapper, Clock clock) {
        super(preferencesStore, resourceReader, productPresentationMapper, clock);
    }
}
