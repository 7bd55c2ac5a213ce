/*
 * Cart item factory that also keeps the resource reader for itself. It exposes mutable
 * eventListener and state fields, which stay null until something assigns them, since nothing here
 * sets them.
 */
package app.cart.items;

import androidx.annotation.NonNull;

import advertisement.args.ProductPresentationMapper;

import app.action.ResourceReader;
import app.cart.CheckoutState;
import app.cart2.CartItemsFactory;

public final class CartViewModel extends CartItemsFactory {

    public kotlin.jvm.functions.Function1 eventListener;
    public CheckoutState state;

    public final ResourceReader repository;

    public CartViewModel(
            @NonNull ProductPresentationMapper productCardMapper,
            @NonNull ResourceReader repository) {
        super(productCardMapper, repository);
        this.repository = repository;
    }
}
