package app.cart;

import product.model.PriceDomainModel;
import product.model.ProductDomainModel;

/**
 * Both constructors take the same arguments, and their order picks the branch. (action, product)
 * sends ProductCardEvent; (product, action) toggles the favorite flag.
 */
public final class CartUpdateAction implements ck.a_2 {
    public final int index;
    public final androidx.room.m_2 action;
    public final ProductDomainModel state;

    public CartUpdateAction(androidx.room.m_2 action, ProductDomainModel productDomainModel) {
        this.index = 0;
        this.action = action;
        this.state = productDomainModel;
    }

    public CartUpdateAction(ProductDomainModel productDomainModel, androidx.room.m_2 action) {
        this.index = 1;
        this.state = productDomainModel;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        PriceDomainModel priceDomainModel;
        int i = this.index;
        qj.b0_2 unit = qj.b0_2.a;
        androidx.room.m_2 action = this.action;
        ProductDomainModel productDomainModel = this.state;
        switch (i) {
            case 0:
                action.invoke(new ProductCardEvent(productDomainModel.id, productDomainModel.isBundle));
                break;
            default:
                // Flips the flag on the shared model first, so the event carries the new value.
                productDomainModel.isFavorite = !productDomainModel.isFavorite;
                priceDomainModel = productDomainModel.price;
                // The price is optional. With no price, the base amount is sent as null.
                action.invoke(new PendingQuery(productDomainModel.id, productDomainModel.isBundle, productDomainModel.isFavorite, priceDomainModel != null ? Double.valueOf(priceDomainModel.base) : null));
                break;
        }
        return unit;
    }
}
