package app.cart2;

import app.domain.checkout.AddProductToCart;
import app.domain.checkout.ProductShortInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import events.ChangeProductAmount;
import events.FavoriteToggled;
import events.ProductClicked;
import product.model.PriceDomainModel;
import product.model.ProductDomainModel;
import kotlin.Unit;

public final class CartLineAction implements Function0 {
  public final int kind;
  public final Function1 handler;
  public final ProductDomainModel item;

  /**
   * This constructor always sets kind 1, the favorite toggle, whatever the caller intends.
   */
  public CartLineAction(ProductDomainModel productDomainModel, Function1 handler) {
    this.kind = 1;
    this.item = productDomainModel;
    this.handler = handler;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        ProductDomainModel itemId = this.item;
        handler.invoke(new ProductClicked(itemId.id, itemId.isBundle));
        break;
      }
      case 1: {
        ProductDomainModel itemId2 = this.item;
        // Toggles the favorite flag before reporting it
        itemId2.isFavorite = !itemId2.isFavorite;
        String str = itemId2.id;
        boolean z = itemId2.isBundle;
        PriceDomainModel priceDomainModel = itemId2.price;
        // When the price is missing the event carries NaN, not null, as the base price.
        handler.invoke(new FavoriteToggled(str, z, itemId2.isFavorite, priceDomainModel != null ? Double.valueOf(priceDomainModel.base) : Double.NaN));
        break;
      }
      default: {
        ProductDomainModel item = this.item;
        PriceDomainModel priceDomainModel2 = item.price;
        ProductShortInfo productShortInfo;
        // With no price the ProductShortInfo stays null, but the change event is still sent.
        if (priceDomainModel2 == null) {
          productShortInfo = null;
        } else {
          productShortInfo = new ProductShortInfo(item.id, priceDomainModel2.currency, priceDomainModel2.base, item.isBundle, item.image, item.name, priceDomainModel2.oldValue);
        }
        // A null amount becomes 0, so the delta is 0. An amount of 3 sends -3.
        Integer num = item.amount;
        // A negative amount takes the whole quantity out of the cart
        handler.invoke(new ChangeProductAmount(new AddProductToCart(productShortInfo, 0, -(num != null ? num.intValue() : 0))));
        break;
      }
    }
    return Unit.INSTANCE;
  }

  public CartLineAction(Function1 handler, ProductDomainModel productDomainModel, int kind) {
    this.kind = kind;
    this.handler = handler;
    this.item = productDomainModel;
  }
}
