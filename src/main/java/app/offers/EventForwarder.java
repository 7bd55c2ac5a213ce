/*
 * Casts its single argument to AddProductToCart, wraps it in a ProductCountChange and passes it to
 * the view model's handleAction, then returns Unit.
 */
package app.offers;

import app.domain.checkout.AddProductToCart;
import kotlin.Unit;

public final class EventForwarder implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PurchasesViewModel handler;

    public EventForwarder(PurchasesViewModel handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException here.
        AddProductToCart product = (AddProductToCart) obj;
        switch (this.kind) {
            case 0:
                // For kind 0, a null product throws NullPointerException here instead of being
                // wrapped.
                product.getClass();
                this.handler.handleAction(new ProductCountChange(product));
                break;
            default:
                this.handler.handleAction(new ProductCountChange(product));
                break;
        }
        return Unit.INSTANCE;
    }
}
