package persistence.action;

import androidx.room.m_2;

import app.favorites.ui.OnFavorite;
import app.favorites.ui.OnProductCard;

import product.model.PriceDomainModel;
import product.model.ProductDomainModel;

/**
 * The index picks the event: 0 sends OnProductCard, and any other value sends OnFavorite.
 */
public final class StockUpdateAction implements ck.a_2 {

    public final int $switch_field;

    public final m_2 database;

    public final ProductDomainModel product;

    public StockUpdateAction(m_2 database,
                             ProductDomainModel product,
                             int index) {
        super();
        $switch_field = index;
        m_2 databaseValue = database;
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
                long identifier = productModel.id;
                productModel = product;
                OnProductCard eventData =
                        new OnProductCard(identifier, productModel.isBundle);
                database.invoke(eventData);
                break;
            }
            default:
                ProductDomainModel productModel = product;
                long identifier = productModel.id;
                productModel = product;
                boolean bundle = productModel.isBundle;
                productModel = product;
                // The event carries the favorite state after the toggle, hence the negation.
                boolean favorite = !productModel.isFavorite;
                productModel = product;
                PriceDomainModel pricing = productModel.price;

                // A product without a price sends NaN as the price.
                double price = pricing != null ? pricing.base : Double.NaN;
                OnFavorite favoriteEvent =
                        new OnFavorite(identifier, bundle, favorite, price);
                database.invoke(favoriteEvent);
        }

        return qj.b0_2.a;
    }
}
