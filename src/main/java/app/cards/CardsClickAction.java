/*
 * Callback that passes a list item's id to one of two functions held by CardsAdapter, picked by
 * the selector given at construction. Selector 0 calls the adapter's extra function and any other
 * value calls dataSource. Both casts assume those fields hold Function1<String, Unit>, and every
 * call returns Unit.
 */
package app.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import functions.Callback;

public final class CardsClickAction implements Callback {
    public final int $r8$classId;
    public final CardsAdapter f$0;
    public final Item f$1;

    public CardsClickAction(CardsAdapter cardsAdapter, Item listItemModel, int i2) {
        this.$r8$classId = i2;
        this.f$0 = cardsAdapter;
        this.f$1 = listItemModel;
    }

    @Override // app.serial.Callback
    public final Object invoke() {
        int i2 = this.$r8$classId;
        Item listItemModel = this.f$1;
        CardsAdapter cardsAdapter = this.f$0;
        switch (i2) {
            case 0:
                ((Function1<String, Unit>) cardsAdapter.extra).invoke(listItemModel.getId());
                break;
            default:
                ((Function1<String, Unit>) cardsAdapter.dataSource).invoke(listItemModel.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
