package app.order.item;

import ck.a_2;

import qj.b0_2;

public final class ButtonCallback implements a_2 {

    public final int kind;
    public final OrderInfoItem screen;

    public ButtonCallback(OrderInfoItem screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    /**
     * Both kinds run the item's orderCache callback, and the result is always b0_2.a rather than
     * the callback's return value.
     */
    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
	a_2 callback = this.screen.orderCache;
	callback.invoke();
	break;
            }
            default: {
	a_2 callback = this.screen.orderCache;
	callback.invoke();
	break;
            }
        }
    
        return b0_2.a;
    }

}
