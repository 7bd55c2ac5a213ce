/*
 * One-argument handler that wraps a String from its caller into an event for the
 * CardsBottomSheet's view model. Selector 0 builds CardSelectedEvent and any other value builds
 * CardItemEndIcon, and each call returns Unit.
 */
package app.cards;

import kotlin.Unit;

import functions.SuspendFunction2;

import ru.zenvenix.ui.main.cart.cards.CardsBottomSheet;

public final class CardsSheetStringAction implements SuspendFunction2 {
    public final int $r8$classId;
    public final CardsBottomSheet f$0;

    public CardsSheetStringAction(CardsBottomSheet cardsBottomSheet, int i2) {
        this.$r8$classId = i2;
        this.f$0 = cardsBottomSheet;
    }

    @Override // app.serial.SuspendFunction2
    public final Object invoke(Object obj) {
        int classId = this.$r8$classId;
        Unit state = Unit.INSTANCE;
        CardsBottomSheet this$0 = this.f$0;
        // The argument must be a String or null; anything else throws ClassCastException before
        // any event is sent.
        String it = (String) obj;
        switch (classId) {
            case 0: {
                int i2 = CardsBottomSheet.DEFAULT_FLAG;
                this$0.getViewModel().handleEvent(new CardSelectedEvent(it));
                return state;
            }
            default: {
                int i2 = CardsBottomSheet.DEFAULT_FLAG;
                this$0.getViewModel().handleEvent(new CardItemEndIcon(it));
                return state;
            }
        }
    }
}
