/*
 * Reports a tap on one product card to the paging source's click listener. The kind chooses the
 * event. Kind 1, the only kind the two-argument constructor builds, flips the favorite flag on the
 * product model and sends a Favorite event with the new flag and the base price. Kind 0 and every
 * other kind send a ProductItem event with the product id and bundle flag. Each branch returns
 * Unit to fit Function0.
 */
package app.catalog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import product.model.PriceDomainModel;
import product.model.ProductDomainModel;

public final class CatalogAction implements Function0 {
    /**
     * Chooses the branch in invoke. It is set once in the constructor.
     */
    public final int kind;

    public final CatalogPagingSource presenter;

    public final ProductDomainModel product;

    public CatalogAction(ProductDomainModel product, CatalogPagingSource presenter) {
        kind = 1;
        this.product = product;
        this.presenter = presenter;
    }

    public CatalogAction(CatalogPagingSource presenter, ProductDomainModel product, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (kind) {
            case 0: {
                presenter.getOnClick().invoke(new ProductItem(product.getId(), product.isBundle()));
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                // переключает флаг избранного и передаёт новое значение
                boolean isFavorite = !product.isFavorite();
                // The model changes before the listener is called, so the listener and later reads
                // see the new value. Two taps bring back the old flag.
                product.setFavorite(isFavorite);
                PriceDomainModel price = product.getPrice();
                // The price argument is a double, so a missing price is sent as Double.NaN.
                // Receivers must test it with Double.isNaN, because NaN never equals itself.
                presenter.getOnClick().invoke(new Favorite(product.getId(), product.isBundle(), isFavorite,
                        price != null ? price.getBase() : Double.NaN));
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                presenter.getOnClick().invoke(new ProductItem(product.getId(), product.isBundle()));
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
