package app.cart;

import product.model.PriceDomainModel;
import product.model.ProductDomainModel;

/**
 * Callback for one product. Depending on which constructor built it, it either sends a
 * ProductCardEvent or flips the product's favorite flag and then sends an OnFavoriteEvent. The
 * product model is shared and is changed in place.
 */
public final class CartUpdateAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 action;
    public final ProductDomainModel state;

    /**
     * Argument order picks the branch: handler first gives index 0, which opens the product card.
     */
    public CartUpdateAction(kotlin.jvm.functions.Function1 action, ProductDomainModel productDomainModel) {
        this.index = 0;
        this.action = action;
        this.state = productDomainModel;
    }

    /**
     * Product first gives index 1, the favorite toggle.
     */
    public CartUpdateAction(ProductDomainModel productDomainModel, kotlin.jvm.functions.Function1 action) {
        this.index = 1;
        this.state = productDomainModel;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        PriceDomainModel priceDomainModel;
        int i = this.index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function1 action = this.action;
        ProductDomainModel productDomainModel = this.state;
        switch (i) {
            case 0:
                action.invoke(new ProductCardEvent(productDomainModel.getId(), productDomainModel.isBundle()));
                break;
            default:
                // The flag is flipped on the model before the event is built, so the event carries
                // the new value. For example, a product with isFavorite false becomes true, and
                // the event reports true.
                productDomainModel.setFavorite(!productDomainModel.isFavorite());
                priceDomainModel = productDomainModel.getPrice();
                // If the product has no price, null is sent instead of a base price.
                action.invoke(new OnFavoriteEvent(productDomainModel.getId(), productDomainModel.isBundle(), productDomainModel.isFavorite(), priceDomainModel != null ? Double.valueOf(priceDomainModel.getBase()) : null));
                break;
        }
        return unit;
    }
}
