/*
 * Adds nothing to CartItemsFactory: the product mapper and the resource reader go straight to its
 * constructor.
 */
package app.cart.items;

import androidx.annotation.NonNull;

import advertisement.args.ProductPresentationMapper;

import app.action.ResourceReader;
import app.cart2.CartItemsFactory;

public final class CartInitialViewModel extends CartItemsFactory {

    public CartInitialViewModel(
            @NonNull ProductPresentationMapper formatter,
            @NonNull ResourceReader delegate
    ) {
        super(formatter, delegate);
    }
}
