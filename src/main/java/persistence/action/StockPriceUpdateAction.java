/*
 * Zero-argument callback that, when invoked, builds a product event from the stored product and
 * passes it to the stored Function1. Mode 0 sends OnProductCard with the id and bundle flag. Any
 * other mode sends OnFavorite with the flipped favorite flag and the base price boxed as a Double.
 */
package persistence.action;

import kotlin.jvm.functions.Function1;

import app.favorites.ui.OnFavorite;
import app.favorites.ui.OnProductCard;

import product.model.PriceDomainModel;
import product.model.ProductDomainModel;

public final class StockPriceUpdateAction implements kotlin.jvm.functions.Function0 {

    /**
     * 0 sends the product-card event, and any other value sends the favorite event.
     */
    public final int $switch_field;
    
    public final Function1 database;
    
    public final ProductDomainModel product;

    public StockPriceUpdateAction(Function1 database,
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
                String id = productModel.getId();
                productModel = product;
                boolean isBundle = productModel.isBundle();
                OnProductCard event =
                        new OnProductCard(id, isBundle);
                database.invoke(event);
                break;
            }
            default: {
                ProductDomainModel productModel = product;
                String id = productModel.getId();
                productModel = product;
                boolean isBundle = productModel.isBundle();
                productModel = product;
                // Negated so the event carries the requested new state: a product now marked
                // favorite yields false.
                boolean isFavorite = !productModel.isFavorite();
                productModel = product;
                PriceDomainModel priceModel = productModel.getPrice();
                // A product without a price sends null, and a base of 199.0 sends Double 199.0.
                Double price = priceModel != null ?
                        Double.valueOf(priceModel.getBase()) : null;
                OnFavorite favoriteEvent =
                        new OnFavorite(id, isBundle, isFavorite, price);
                database.invoke(favoriteEvent);

                break;
            }
        }

        // Unit is returned because a Kotlin Function0 always needs a result.
        return kotlin.Unit.INSTANCE;
    }
}
