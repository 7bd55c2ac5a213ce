/*
 * No-argument callback that, when invoked, passes one fixed event singleton to a one-argument
 * handler and returns Unit. The event is chosen by an index fixed at construction, so one class
 * serves several callbacks, each forwarding its own event.
 */
package app.cart;

public final class CartEventDispatcher implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 handler;

    @Override
    public final Object invoke() {
        int i = this.index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function1 handler = this.handler;
        // Indexes 2 and 5 both send ReloadRequest, and 3 and 6 both send ErrorRetry. Any index
        // outside 0–8, a negative one included, falls to ScheduleOptionItem; for example, index 9
        // sends ScheduleOptionItem.
        switch (i) {
            case 0:
                handler.invoke(AddTimeItem.INSTANCE);
                break;
            case 1:
                handler.invoke(DateItem.INSTANCE);
                break;
            case 2:
                handler.invoke(ReloadRequest.INSTANCE);
                break;
            case 3:
                handler.invoke(ErrorRetry.INSTANCE);
                break;
            case 4:
                handler.invoke(HeaderItem.INSTANCE);
                break;
            case 5:
                handler.invoke(ReloadRequest.INSTANCE);
                break;
            case 6:
                handler.invoke(ErrorRetry.INSTANCE);
                break;
            case 7:
                handler.invoke(ClearPromocode.INSTANCE);
                break;
            case 8:
                handler.invoke(ToggleFavorites.INSTANCE);
                break;
            default:
                handler.invoke(ScheduleOptionItem.INSTANCE);
                break;
        }
        return unit;
    }

    public CartEventDispatcher(kotlin.jvm.functions.Function1 handler, int i) {
        this.index = i;
        this.handler = handler;
    }
}
