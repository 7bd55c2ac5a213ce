package persistence.action;

import androidx.room.m_2;

import app.favorites.ui.OnFavorite;
import app.favorites.ui.OnProductCard;

import product.model.PriceDomainModel;
import product.model.ProductDomainModel;

/**
 * The index picks the event: 0 sends OnProductCard, and any other value sends OnFavorite.
 */
public final class StockPriceUpdateAction implements ck.a_2 {

    public final int $switch_field;
    
    public final m_2 database;
    
    public final ProductDomainModel product;

    public StockPriceUpdateAction(m_2 database,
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
                long id = productModel.id;
                productModel = product;
                boolean isBundle = productModel.isBundle;
                OnProductCard event =
                        new OnProductCard(id, isBundle);
                database.invoke(event);
                break;
            }
            default: {
                ProductDomainModel productModel = product;
                long id = productModel.id;
                productModel = product;
                boolean isBundle = productModel.isBundle;
                productModel = product;
                // The event carries the favorite state after the toggle, hence the negation.
                boolean isFavorite = !productModel.isFavorite;
                productModel = product;
                PriceDomainModel priceModel = productModel.price;
                // A missing price is sent as null here, whereas StockUpdateAction sends NaN.
                Double price = priceModel != null ?
                        Double.valueOf(priceModel.base) : null;
                OnFavorite favoriteEvent =
                        new OnFavorite(id, isBundle, isFavorite, price);
                database.invoke(favoriteEvent);

                break;
            }
        }

        return qj.b0_2.a;
    }
}
