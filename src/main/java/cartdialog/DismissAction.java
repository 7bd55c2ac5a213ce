/*
 * Callback that dismisses the holder's dialog and returns b0_2.a. For type 0 it first invokes the
 * holder's action.
 */
package cartdialog;

import app.catalog.subcategory.Action;
import app.search.Holder;
import m9.e_2;
import qj.b0_2;

public final class DismissAction implements ck.a_2 {
   public final int type;

   public final Holder holder;

   public DismissAction(Holder holder, int type) {
      this.type = type;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      if (type != 0) {
         // holder.dialog is read at invoke time. When it is null nothing is dismissed, and a
         // non-null value that is not an e_2 makes the cast throw.
         e_2 dialog = (e_2)this.holder.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         return b0_2.a;
      } else {
         // Type 0 runs the action before the dismiss call, so that order is kept.
         Holder holder = this.holder;
         ((Action)holder.action).invoke();
         e_2 dialog = (e_2)holder.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         return b0_2.a;
      }
   }
}
