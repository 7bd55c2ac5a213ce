/*
 * Deferred product action run as a Callback. Invoking it either opens a product card or toggles
 * the product's favorite flag and reports the change, both through the same MainFunctionReference.
 * The constructor chosen fixes the mode, and invoke always returns Unit.INSTANCE.
 */
package app.productselection.ui;

import app.main.MainFunctionReference;
import functions.Callback;
import product.model.PriceDomainModel;
import product.model.ProductDomainModel;
import kotlin.Unit;

public final class ProductActionRunnable implements Callback {
    public final MainFunctionReference callback;
    // 0 opens the product card, any other value toggles the favorite flag
    public final int mode;
    public final ProductDomainModel state;

    /**
     * Callback-first argument order selects mode 0, the product-card action.
     */
    public ProductActionRunnable(MainFunctionReference callback, ProductDomainModel state) {
        this.mode = 0;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                ProductDomainModel state = this.state;
                this.callback.invoke(new OnProductCard(state.getId(), state.isBundle()));
                break;
            default:
                ProductDomainModel state2 = this.state;
                // The flag is flipped on the shared model itself before it is read back. The
                // OnFavorite event therefore carries the new value, and a second invoke flips it
                // back.
                state2.setFavorite(!state2.isFavorite());
                String str = state2.getId();
                PriceDomainModel priceDomainModel = state2.getPrice();
                // The base price is boxed when a price exists and is null otherwise.
                this.callback.invoke(new OnFavorite(str, state2.isBundle(), state2.isFavorite(), priceDomainModel != null ? Double.valueOf(priceDomainModel.getBase()) : null));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * State-first argument order selects mode 1, the favorite toggle.
     */
    public ProductActionRunnable(ProductDomainModel state, MainFunctionReference callback) {
        this.mode = 1;
        this.state = state;
        this.callback = callback;
    }
}
