/*
 * Two-argument callback that turns a pair of Integer values into an AddProductToCart event for a
 * fixed product. It passes that event to a suspend callback and returns Unit.
 */
package app.ui.holders;

import kotlin.jvm.functions.Function2;
import functions.SuspendFunction2;

import app.domain.checkout.AddProductToCart;
import app.domain.checkout.ProductShortInfo;

import kotlin.Unit;

public final class IntPairAction implements Function2 {
   public final int kind;
   public final SuspendFunction2 callback;
   public final ProductShortInfo product;

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      // The arguments are unboxed as Integer, so a null or non-Integer argument throws.
      int firstValue = (Integer) first;
      int secondValue = (Integer) second;
      switch (kind) {
      case 0: {
         // The second argument goes before the first in the event constructor.
         AddProductToCart event = new AddProductToCart(this.product, secondValue, firstValue);
         this.callback.invoke(event);
         break;
      }
      default: {
         AddProductToCart event = new AddProductToCart(this.product, secondValue, firstValue);
         this.callback.invoke(event);
         break;
      }
      }

      return Unit.INSTANCE;
   }

   public IntPairAction(SuspendFunction2 callback, ProductShortInfo product, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.product = product;
   }
}
