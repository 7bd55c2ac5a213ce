/*
 * Function1 that ignores its argument, passes a CopyToClipboardAction holding the order's number
 * to the callback, and returns Unit in every case.
 */
package app.checkout;

import app.orders.OrderDomainModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ProxyLambda implements Function1 {
    public final Function1 callback;
    public final int kind;
    public final OrderDomainModel order;

    public ProxyLambda(int i, Function1 suspendFunction2, OrderDomainModel orderDomain) {
        this.kind = i;
        this.callback = suspendFunction2;
        this.order = orderDomain;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 and every other kind do the same thing; the number is read each time this runs,
        // not when the lambda is built.
        switch (this.kind) {
            case 0:
                this.callback.invoke(new CopyToClipboardAction(this.order.getNumber()));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new CopyToClipboardAction(this.order.getNumber()));
                return Unit.INSTANCE;
        }
    }
}
