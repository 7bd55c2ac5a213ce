/*
 * Same two-mode callback as StockPriceUpdateAction. Mode 0 passes OnProductCard(id, bundle) to the
 * stored Function1, and other modes pass OnFavorite with the favorite flag inverted. The only
 * difference is price: a missing price is sent as Double.NaN rather than null.
 */
package persistence.action;

import kotlin.jvm.functions.Function1;

import app.favorites.ui.OnFavorite;
import app.favorites.ui.OnProductCard;

import product.model.PriceDomainModel;
import product.model.ProductDomainModel;

public final class StockUpdateAction implements kotlin.jvm.functions.Function0 {

    /**
     * 0 sends the product-card event, and any other value sends the favorite event.
     */
    public final int $switch_field;

    public final Function1 database;

    public final ProductDomainModel product;

    public StockUpdateAction(Function1 database,
                             ProductDomainModel product,
                             int index) {
        super();
        $switch_field = index;
        Function1 databaseValue = database;
        ProductDomainModel productValue = product;

        this.database =
                databaseValue;
        this.product =
                productValue;
    }

    @Override
    public final Object invoke() {
        switch ($switch_field) {
            case 0: {
                ProductDomainModel productModel = product;
                String identifier = productModel.getId();
                productModel = product;
                OnProductCard eventData =
                        new OnProductCard(identifier, productModel.isBundle());
                database.invoke(eventData);
                break;
            }
            default:
                ProductDomainModel productModel = product;
                String identifier = productModel.getId();
                productModel = product;
                boolean bundle = productModel.isBundle();
                productModel = product;
                // Inverted, so a product that is not yet a favorite produces true.
                boolean favorite = !productModel.isFavorite();
                productModel = product;
                PriceDomainModel pricing = productModel.getPrice();

                // NaN marks a missing price. Because NaN never equals itself, readers must test it
                // with Double.isNaN. With a base of 250.0 the event carries 250.0.
                double price = pricing != null ? pricing.getBase() : Double.NaN;
                OnFavorite favoriteEvent =
                        new OnFavorite(identifier, bundle, favorite, price);
                database.invoke(favoriteEvent);
        }

        return kotlin.Unit.INSTANCE;
    }
}
