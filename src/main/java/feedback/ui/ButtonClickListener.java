/*
 * Click listener that cancels a dialog. Modes 0 and 1 only cancel, while any other mode also runs
 * the dialog's onDismiss action if one is set.
 */
package feedback.ui;

import android.view.View;

import actions.DismissAction;

public final class ButtonClickListener implements View.OnClickListener {
   public final int mode;
   public final CancellableDialog dialog;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            this.dialog.cancel();
            break;
         case 1:
            this.dialog.cancel();
            break;
         default:
            // The dismiss action runs after cancel and is skipped when it is null.
            CancellableDialog current = this.dialog;
            current.cancel();
            DismissAction action = current.onDismiss;
            if (action != null) {
               action.invoke();
            }
      }

   }

   public ButtonClickListener(CancellableDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }
}
