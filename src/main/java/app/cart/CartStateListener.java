/*
 * Forwards an AddProductToCart value to a handler, wrapped in a new ProductCountChange, and
 * returns Unit. Index 0, index 1 and any other index run the same steps, so the index only tells
 * instances apart.
 */
package app.cart;

import app.domain.checkout.AddProductToCart;

public final class CartStateListener implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final kotlin.jvm.functions.Function1 handler;

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // The cast throws ClassCastException for an argument of another type.
        AddProductToCart addProductToCart = (AddProductToCart) obj;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function1 handler = this.handler;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException for a null argument before the handler is
                // called.
                addProductToCart.getClass();
                handler.invoke(new ProductCountChange(addProductToCart));
                return unit;
            case 1:
                addProductToCart.getClass();
                handler.invoke(new ProductCountChange(addProductToCart));
                return unit;
            default:
                addProductToCart.getClass();
                handler.invoke(new ProductCountChange(addProductToCart));
                return unit;
        }
    }

    public CartStateListener(kotlin.jvm.functions.Function1 handler, int i) {
        this.index = i;
        this.handler = handler;
    }
}
