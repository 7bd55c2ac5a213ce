/*
 * Adapts a two-argument callback into a one-argument one. It casts the arguments to String and
 * Boolean, wraps them in a ProductCardEvent, passes that event to callback, and returns Unit.
 */
package app.cart.items;

import kotlin.jvm.functions.Function1;

import app.cart.ProductCardEvent;
import kotlin.jvm.functions.Function2;

public final class StringBooleanAction implements Function2 {

    public final Function1 callback;
    public final int mode;

    public StringBooleanAction(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object text, Object flag) {
        // Both branches do the same work, so mode does not change the result. A wrongly typed
        // argument throws ClassCastException, while null passes through the casts unchanged.
        switch (mode) {
            case 0: {
                ProductCardEvent sel = new ProductCardEvent((String) text, (Boolean) flag);
                callback.invoke(sel);
                break;
            }

            default: {
                ProductCardEvent sel = new ProductCardEvent((String) text, (Boolean) flag);
                callback.invoke(sel);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
