/*
 * Helpers that return a product presentation model with an updated cart counter. The counter is
 * either offset by a cart action or set to an item's total.
 */
package app.ui.holders;

import app.domain.checkout.AddProductToCart;

import app.counter.CounterState;

import advertisement.args.ProductPresentationModel;

public interface RangeUtils {
   static ProductPresentationModel offsetBy(ProductPresentationModel model, AddProductToCart action, boolean decrease) {
      int quantity = action.getItemsToAddInCart();
      // Example: 3 items with decrease set give a delta of -3, so a counter at 5 becomes 2; the
      // flag is also passed on to the counter copy.
      int delta = decrease ? -quantity : quantity;
      CounterState counter = model.getCounter();
      CounterState updated = CounterState.copy(counter, counter.currentValue + delta, decrease, 19);
      return model.withCounter(updated);
   }

   static ProductPresentationModel withSize(ProductPresentationModel model, ProductItem item) {
      // The counter is set to the item's total instead of being offset, and the flag is passed as
      // true.
      CounterState updated = CounterState.copy(model.getCounter(), item.getTotalItemsInCart(), true, 19);
      return model.withCounter(updated);
   }
}
