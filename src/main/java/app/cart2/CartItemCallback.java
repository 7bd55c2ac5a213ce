/*
 * A zero-argument callback that reports a product's id plus one of its flags to a two-argument
 * handler, with kind choosing the flag. The product is read when the callback runs, so the values
 * are those current at that moment, not at construction.
 */
package app.cart2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import product.model.ProductDomainModel;
import kotlin.Unit;

public final class CartItemCallback implements Function0 {
  public final int kind;
  public final Function2 handler;
  public final ProductDomainModel item;

  @Override
  public final Object invoke() {
    // Kinds 0 and 1 run identical code and both send the bundle flag; any other kind sends the
    // favorite flag instead.
    switch (this.kind) {
      case 0: {
        ProductDomainModel productDomainModel = this.item;
        String itemId = productDomainModel.getId();
        Boolean isBundle = Boolean.valueOf(productDomainModel.isBundle());
        handler.invoke(itemId, isBundle);
        break;
      }
      case 1: {
        ProductDomainModel productDomainModel = this.item;
        String id = productDomainModel.getId();
        Boolean isBundle = Boolean.valueOf(productDomainModel.isBundle());
        handler.invoke(id, isBundle);
        break;
      }
      default: {
        ProductDomainModel productDomainModel = this.item;
        String itemId = productDomainModel.getId();
        Boolean isFavorite = Boolean.valueOf(productDomainModel.isFavorite());
        handler.invoke(itemId, isFavorite);
        break;
      }
    }
    return Unit.INSTANCE;
  }

  public CartItemCallback(Function2 handler, ProductDomainModel productDomainModel, int kind) {
    this.kind = kind;
    this.handler = handler;
    this.item = productDomainModel;
  }
}
