package app.order.item;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ButtonCallback implements Function0 {

    public final int kind;
    public final OrderInfoItem screen;

    public ButtonCallback(OrderInfoItem screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    /**
     * Both kinds run the item's orderCache callback, and the result is always Unit.INSTANCE rather than
     * the callback's return value.
     */
    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
	Function0 callback = this.screen.orderCache;
	callback.invoke();
	break;
            }
            default: {
	Function0 callback = this.screen.orderCache;
	callback.invoke();
	break;
            }
        }
    
        return Unit.INSTANCE;
    }

}
