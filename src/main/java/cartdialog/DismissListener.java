/*
 * Dismiss listener that removes a global-layout listener from a binding's root view when a dialog
 * closes. The type selects which binding class the owner is cast to.
 */
package cartdialog;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import galvetra.LayoutListener;
import ui.binding.ButtonRowBinding;
import ui.binding.ProductCardHorizontalBinding;

public final class DismissListener implements DialogInterface.OnDismissListener {
   public final LayoutListener listener;
   public final int type;
   public final androidx.viewbinding.ViewBinding owner;

   /**
    * owner must be a ProductCardHorizontalBinding when type is 0 and a ButtonRowBinding otherwise,
    * or onDismiss throws ClassCastException.
    */
   public DismissListener(androidx.viewbinding.ViewBinding owner, LayoutListener listener, int type) {
      this.type = type;
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      // Removing the listener on dismiss keeps it from staying registered on the root view's tree
      // after the dialog closes.
      switch(this.type) {
         case 0:
            ((ProductCardHorizontalBinding)this.owner).root.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
            break;
         default:
            LinearLayout root = ((ButtonRowBinding)this.owner).root;
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
            break;
      }
   }
}
