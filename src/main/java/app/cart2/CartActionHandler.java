/*
 * Adapts a one-argument callback into a cart event tagged with the stored product's id. The
 * constructor's kind picks which event wraps the incoming value, and the event goes to the stored
 * handler.
 */
package app.cart2;

import app.domain.checkout.ProductShortInfo;
import kotlin.jvm.functions.Function1;
import app.cart.Bundles;
import app.cart.ReplaceOnBundle;
import product.model.ProductDomainModel;
import kotlin.Unit;

public final class CartActionHandler implements Function1 {
  public final int kind;
  public final Function1 handler;
  public final ProductDomainModel item;

  public CartActionHandler(Function1 handler, ProductDomainModel item, int kind) {
    this.kind = kind;
    this.handler = handler;
    this.item = item;
  }

  @Override
  public final Object invoke(Object o) {
    // Kind 0 expects a ProductShortInfo and sends ReplaceOnBundle; every other kind expects a
    // String bundle id and sends Bundles. An argument of the wrong type fails with
    // ClassCastException at the cast.
    switch (this.kind) {
      case 0: {
        ProductShortInfo productShortInfo = (ProductShortInfo) o;
        ProductDomainModel productDomainModel = this.item;
        this.handler.invoke(new ReplaceOnBundle(productShortInfo, productDomainModel.getId()));
        break;
      }
      default: {
        String bundleId = (String) o;
        ProductDomainModel productDomainModel = this.item;
        this.handler.invoke(new Bundles(bundleId, productDomainModel.getId()));
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
