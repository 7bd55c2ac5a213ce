/*
 * One-argument callback that wraps an AddProductToCart in a ProductCountChange and passes it to
 * the handler.
 */
package app.checkout2;

import app.domain.checkout.AddProductToCart;

public final class StateCallbackWrapper implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 handler;

    public StateCallbackWrapper(kotlin.jvm.functions.Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        AddProductToCart addProductToCart = (AddProductToCart) obj;
        // The argument is cast first, so any other type throws ClassCastException, while a null
        // passes the cast and then fails the getClass check with NullPointerException. Both kinds
        // behave the same and return Unit.
        switch (kind) {
            case 0:
                addProductToCart.getClass();
                this.handler.invoke(new ProductCountChange(addProductToCart));
                break;
            default:
                addProductToCart.getClass();
                this.handler.invoke(new ProductCountChange(addProductToCart));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
