package app.checkout;

import app.cart.CartAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ConstantLambda implements Function0 {
    public final Function1 callback;
    public final int kind;

    public ConstantLambda(int i, Function1 suspendFunction2) {
        this.kind = i;
        this.callback = suspendFunction2;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 send CheckoutResult and kind 1 sends MapClicked. Kind 3 and
        // any other value send CartAction. The callback's result is discarded.
        switch (this.kind) {
            case 0:
                this.callback.invoke(CheckoutResult.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // The map row's button: the view model opens the pharmacy on a map for MapClicked.
                this.callback.invoke(MapClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(CheckoutResult.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(CartAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(CartAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
