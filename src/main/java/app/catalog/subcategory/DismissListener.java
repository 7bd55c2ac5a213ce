/*
 * Runs one of several cleanups when a dialog is dismissed, chosen by kind and applied to target,
 * whose type must match that kind or the cast throws ClassCastException. Most branches clear a
 * holder's presenter or binding and dialog references; others run a stored callback or cancel an
 * animator.
 */
package app.catalog.subcategory;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;

import app.search.Holder;

import callbacks.DismissCallback;

import cartdialog.CartDialogHolder;

import feedback.ui.NavigationScreen;

import ru.zenvenix.ui.main.cart.screen.CartFragment;
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 drops the subcategories sheet's binding and dialog references.
                SubcategoryAdapters subcategoryAdapters = (SubcategoryAdapters) obj;
                subcategoryAdapters.binding = null;
                subcategoryAdapters.dialog = null;
                int grey100Color = CatalogFragment.grey100Color;
                return;
            case 1:
                ((DismissCallback) ((Holder) obj).action).invoke();
                return;
            case 2:
                Holder holder = (Holder) obj;
                holder.presenter = null;
                holder.dialog = null;
                ((kotlin.jvm.functions.Function0) holder.action).invoke();
                return;
            case 3:
                CartDialogHolder cartDialogHolder = (CartDialogHolder) obj;
                cartDialogHolder.presenter = null;
                cartDialogHolder.dialog = null;
                jk.q[] delegatedProperties = CartFragment.delegatedProperties;
                return;
            case 4:
                Holder holder2 = (Holder) obj;
                holder2.presenter = null;
                holder2.dialog = null;
                return;
            // Any kind outside 0 to 4 lands here and expects a NavigationScreen.
            default:
                ((ObjectAnimator) ((NavigationScreen) obj).animatorLazy.getValue()).cancel();
                return;
        }
    }

    /**
     * Note the argument order: target first, then kind.
     */
    public DismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
