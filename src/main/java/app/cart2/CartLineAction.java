/*
 * A zero-argument product-line callback that turns a tap into an event for the handler. Kind 0
 * sends ProductCardEvent, kind 1 flips and reports the favorite flag, and any other kind sends a
 * count change that takes out the line's amount. The product is read when the callback runs, and
 * kind 1 also changes it in place.
 */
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
   * This constructor fixes kind at 1, so the action built here is always the favorite toggle.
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
        ProductDomainModel product = this.item;
        handler.invoke(new ProductCardEvent(product.getId(), product.isBundle()));
        break;
      }
      case 1: {
        ProductDomainModel product = this.item;
        // Toggles the favorite flag before reporting it
        product.setFavorite(!product.isFavorite());
        String id = product.getId();
        boolean isBundle = product.isBundle();
        PriceDomainModel priceDomainModel = product.getPrice();
        // The event carries the flag's new value after the flip, and NaN as the base price when
        // the product has no price.
        handler.invoke(new OnFavoriteEvent(id, isBundle, product.isFavorite(), priceDomainModel != null ? Double.valueOf(priceDomainModel.getBase()) : Double.NaN));
        break;
      }
      default: {
        ProductDomainModel item = this.item;
        PriceDomainModel priceDomainModel = item.getPrice();
        ProductShortInfo productShortInfo;
        if (priceDomainModel == null) {
          // With no price there is no short info, and the count change is still sent, carrying
          // null.
          productShortInfo = null;
        } else {
          productShortInfo = new ProductShortInfo(item.getId(), priceDomainModel.getId(), priceDomainModel.getBase(), item.isBundle(), item.getImage(), item.getName(), priceDomainModel.getCrossed());
        }
        // For example, an amount of 3 sends a change of -3, and a null amount sends 0.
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
