/*
 * A second CartItemsBuilder subclass that takes the same four arguments and hands them unchanged
 * to the superclass; it declares no members.
 */
package app.checkout;

import app.action.ResourceReader;
import app.store.models.PreferencesStore;

import advertisement.args.ProductPresentationMapper;

import time.Clock;

public final class CheckoutViewModelFactoryAlt extends CartItemsBuilder {
    public CheckoutViewModelFactoryAlt(PreferencesStore preferencesStore, ResourceReader resourceReader, ProductPresentationMapper productPresentationMapper, Clock clock) {
        super(preferencesStore, resourceReader, productPresentationMapper, clock);
    }
}
