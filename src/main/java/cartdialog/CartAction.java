/*
 * Callback whose invoke runs one of several dialog actions, chosen by the integer type. Every
 * branch returns b0_2.a.
 */
package cartdialog;

import app.paging.DefaultCallback;
import jk.q;
import m9.e_2;
import qj.b0_2;

import ru.zenvenix.ui.main.cart.screen.CartFragment;

public final class CartAction implements ck.a_2 {
   // Selects which action is run on invoke
   public final int type;

   public final e_2 dialog;

   /**
    * The callback argument is not stored, and this constructor fixes the type at 4.
    */
   public CartAction(DefaultCallback callback, e_2 dialog) {
      this.type = 4;
      this.dialog = dialog;
   }

   public CartAction(e_2 dialog, int type) {
      this.type = type;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      // Types 0 and 2 call J(3) on the result of dialog.g(). Every other type, including values
      // outside 0–4, dismisses the dialog.
      switch(this.type) {
         case 0:
            this.dialog.g().J(3);
            return b0_2.a;
         case 1:
            this.dialog.dismiss();
            return b0_2.a;
         case 2:
            this.dialog.g().J(3);
            return b0_2.a;
         case 3:
            this.dialog.dismiss();
            return b0_2.a;
         case 4:
            q[] properties = CartFragment.delegatedProperties;
            this.dialog.dismiss();
            return b0_2.a;
         default:
            this.dialog.dismiss();
            return b0_2.a;
      }
   }
}
