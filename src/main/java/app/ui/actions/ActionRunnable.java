package app.ui.actions;

import callbacks.Callback;

import core.UnitValue;

import app.offers.PairForwarder;

import product.model.ProductDomainModel;

/**
 * Forwards the product's id and one of its values to a handler taken from the source.
 */
public final class ActionRunnable implements Callback {
   public final int action;
   public final StorePagingSource source;
   public final ProductDomainModel product;

   @Override
   public final Object invoke() {
      // Action 0 and any unknown action send the favorite value. Action 1 sends the share value.
      switch (this.action) {
      case 0: {
         PairForwarder handler = this.source.favoriteHandler;
         ProductDomainModel item = this.product;
         handler.invoke(item.id, item.favoriteValue);
         break;
      }
      case 1: {
         PairForwarder handler = this.source.shareHandler;
         ProductDomainModel item = this.product;
         handler.invoke(item.id, item.shareValue);
         break;
      }
      default: {
         PairForwarder handler = this.source.favoriteHandler;
         ProductDomainModel item = this.product;
         handler.invoke(item.id, item.favoriteValue);
         break;
      }
      }

      // Returns the unit value because the Callback contract needs a result.
      return UnitValue.INSTANCE;
   }

   public ActionRunnable(StorePagingSource source, ProductDomainModel product, int action) {
      this.action = action;
      this.source = source;
      this.product = product;
   }
}
