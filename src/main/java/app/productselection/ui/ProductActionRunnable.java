package app.productselection.ui;

import app.main.MainFunctionReference;
import callbacks.Callback;
import product.model.PriceDomainModel;
import product.model.ProductDomainModel;
import results.VoidValue;

/**
 * A click callback bound to one product model.
 */
public final class ProductActionRunnable implements Callback {
    public final MainFunctionReference callback;
    // 0 opens the product card, any other value toggles the favorite flag
    public final int mode;
    public final ProductDomainModel state;

    /**
     * Argument order selects the mode. Callback first gives mode 0, state first gives mode 1.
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
                this.callback.invoke(new OnProductCard(state.id, state.isBundle));
                break;
            default:
                ProductDomainModel state2 = this.state;
                // Flips the shared model in place before reporting. Repeated invocations therefore
                // alternate, and OnFavorite carries the new value.
                state2.isFavorite = !state2.isFavorite;
                String str = state2.id;
                PriceDomainModel priceDomainModel = state2.price;
                // With no price, the base is sent as null rather than as a number.
                this.callback.invoke(new OnFavorite(str, state2.isBundle, state2.isFavorite, priceDomainModel != null ? Double.valueOf(priceDomainModel.base) : null));
                break;
        }
        return VoidValue.INSTANCE;
    }

    public ProductActionRunnable(ProductDomainModel state, MainFunctionReference callback) {
        this.mode = 1;
        this.state = state;
        this.callback = callback;
    }
}
