/*
 * Callback wrapper that runs a stored callback and chooses its return value by a kind code fixed
 * at construction. Kinds 0, 1 and 4, and any unlisted kind, just run the action and return Unit.
 * Kind 2 returns the action's result as a List, or an empty list on SSLPeerUnverifiedException.
 * Kind 3 reads a static field of a view class before running. RowView wraps a row's onClick with
 * kind 0.
 */
package app.ui.models;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.EmptyList;

import ru.zenvenix.ui.main.cart.screen.views.ProductCardBundlesView;

import functions.Callback;

import kotlin.Unit;

public final class DeferredAction implements Callback {
    public final Callback action;
    /**
     * Selects the branch taken in invoke and stays the same for the wrapper's lifetime.
     */
    public final int kind;

    public DeferredAction(Callback action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                try {
                    // The callback may throw this exception without declaring it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The action's result is passed through as a List, so kind 2 expects a
                    // callback that returns one.
                    return (List) action.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    return EmptyList.INSTANCE;
                }
            }
            case 3: {
                // Reading the field makes sure the view class is initialised.
                int defaultMode = ProductCardBundlesView.defaultMode;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
