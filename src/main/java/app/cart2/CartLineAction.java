package app.cart2;

import app.domain.checkout.AddProductToCart;
import app.domain.checkout.ProductShortInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.cart.OnFavoriteEvent;
import app.cart.ProductCardEvent;
import app.cart.ProductCountChange;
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
        handler.invoke(new ProductCardEvent(itemId.getId(), itemId.isBundle()));
        break;
      }
      case 1: {
        ProductDomainModel itemId2 = this.item;
        // Toggles the favorite flag before reporting it
        itemId2.setFavorite(!itemId2.isFavorite());
        String id = itemId2.getId();
        boolean isBundle = itemId2.isBundle();
        PriceDomainModel priceDomainModel = itemId2.getPrice();
        // When the price is missing the event carries NaN, not null, as the base price.
        handler.invoke(new OnFavoriteEvent(id, isBundle, itemId2.isFavorite(), priceDomainModel != null ? Double.valueOf(priceDomainModel.getBase()) : Double.NaN));
        break;
      }
      default: {
        ProductDomainModel item = this.item;
        PriceDomainModel priceDomainModel2 = item.getPrice();
        ProductShortInfo productShortInfo;
        // With no price the ProductShortInfo stays null, but the change event is still sent.
        if (priceDomainModel2 == null) {
          productShortInfo = null;
        } else {
          productShortInfo = new ProductShortInfo(item.getId(), priceDomainModel2.getId(), priceDomainModel2.getBase(), item.isBundle(), item.getImage(), item.getName(), priceDomainModel2.getCrossed());
        }
        // A null amount becomes 0, so the delta is 0. An amount of 3 sends -3.
        Integer amount = item.getAmount();
        // A negative amount takes the whole quantity out of the cart
        handler.invoke(new ProductCountChange(new AddProductToCart(productShortInfo, 0, -(amount != null ? amount.intValue() : 0))));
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
