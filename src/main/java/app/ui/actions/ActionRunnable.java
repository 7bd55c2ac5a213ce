/*
 * Zero-argument callback that forwards a product's id and one flag to a handler taken from the
 * paging source. The action code picks which handler and which flag are used. Action 1 uses the
 * share handler with the favorite flag, and every other code uses the favorite handler with the
 * bundle flag. The callback always returns Unit.
 */
package app.ui.actions;

import app.offers.PairForwarder;

import product.model.ProductDomainModel;

public final class ActionRunnable implements kotlin.jvm.functions.Function0 {
   public final int action;
   public final StorePagingSource source;
   public final ProductDomainModel product;

   @Override
   public final Object invoke() {
      switch (this.action) {
      case 0: {
         PairForwarder handler = this.source.getFavoriteHandler();
         ProductDomainModel item = this.product;
         handler.invoke(item.getId(), item.isBundle());
         break;
      }
      case 1: {
         PairForwarder handler = this.source.getShareHandler();
         ProductDomainModel item = this.product;
         handler.invoke(item.getId(), item.isFavorite());
         break;
      }
      default: {
         PairForwarder handler = this.source.getFavoriteHandler();
         ProductDomainModel item = this.product;
         handler.invoke(item.getId(), item.isBundle());
         break;
      }
      }

      return kotlin.Unit.INSTANCE;
   }

   public ActionRunnable(StorePagingSource source, ProductDomainModel product, int action) {
      this.action = action;
      this.source = source;
      this.product = product;
   }
}
