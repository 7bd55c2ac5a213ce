/*
 * Holds two newly created node collections for focus events and focus properties, plus a focus
 * target and the compose view it works with. It hooks a function reference named invalidateNodes
 * into the view's F0 listener list. observeInvalidation must be called for that hook to exist.
 * After the first call the registered flag makes later calls do nothing.
 */
package app.focus;

import androidx.compose.ui.platform.AndroidComposeView;

import app.paging.DispatchingFunctionReference;
import app.collections.persistent.Consumer2;
import persistent.Empty;
import persistent.ObserverList;

public final class FocusInvalidator {

    public final Consumer2 focusEventNodes;

    public final Consumer2 focusPropertyNodes;

    public final com.google.android.material.datepicker.c_2 focusTargetNode;

    public final AndroidComposeView composeView;
    public boolean registered;

    public FocusInvalidator(com.google.android.material.datepicker.c_2 focusTargetNode, AndroidComposeView composeView) {
        this.focusTargetNode = focusTargetNode;
        this.composeView = composeView;
        Consumer2 empty = Empty.INSTANCE;
        this.focusEventNodes = new Consumer2();
        this.focusPropertyNodes = new Consumer2();
    }

    // Registers the invalidateNodes callback with the compose view only once.
    public final void observeInvalidation() {
        if (!registered) {
            DispatchingFunctionReference invalidateNodes = new DispatchingFunctionReference(
                    0, this, FocusInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 11);

            ObserverList listeners = composeView.F0;

            // The reference is added only if no equal entry is already in the list, so the list
            // never holds it twice.
            if (listeners.indexOf(invalidateNodes) < 0) {
                listeners.add(invalidateNodes);
            }

            // Set even when an equal listener was already present, so the list is never searched
            // again.
            registered = true;
        }
    }
}
