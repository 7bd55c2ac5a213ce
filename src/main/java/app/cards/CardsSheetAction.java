/*
 * Callback that sends a fixed event to the CardsBottomSheet's view model. Selector 0 sends
 * AddCardEvent and any other value sends CloseEvent. Each call returns Unit.
 */
package app.cards;

import kotlin.Unit;

import functions.Callback;

import ru.zenvenix.ui.main.cart.cards.CardsBottomSheet;

public final class CardsSheetAction implements Callback {
    public final int $r8$classId;
    public final CardsBottomSheet f$0;

    public CardsSheetAction(CardsBottomSheet cardsBottomSheet, int i2) {
        this.$r8$classId = i2;
        this.f$0 = cardsBottomSheet;
    }

    @Override // app.serial.Callback
    public final Object invoke() {
        int classId = this.$r8$classId;
        Unit state = Unit.INSTANCE;
        CardsBottomSheet this$0 = this.f$0;
        switch (classId) {
            case 0: {
                // Reading the static field makes sure CardsBottomSheet is initialized.
                int i2 = CardsBottomSheet.DEFAULT_FLAG;
                // getViewModel is called on each invocation, so the event goes to whatever view
                // model the sheet returns at that moment, not one captured at construction.
                this$0.getViewModel().handleEvent(AddCardEvent.INSTANCE);
                return state;
            }
            default: {
                int i2 = CardsBottomSheet.DEFAULT_FLAG;
                this$0.getViewModel().handleEvent(CloseEvent.INSTANCE);
                return state;
            }
        }
    }
}
