package app.cards;

import kotlin.Unit;

import functions.Callback;

public final class CardsClickAction implements Callback {
    public final int $r8$classId;
    public final CardsAdapter f$0;
    public final ListItemModel f$1;

    /**
     * The id chooses the target callback: 0 uses extra, any other value uses dataSource.
     */
    public CardsClickAction(CardsAdapter cardsAdapter, ListItemModel listItemModel, int i2) {
        this.$r8$classId = i2;
        this.f$0 = cardsAdapter;
        this.f$1 = listItemModel;
    }

    @Override // app.serial.Callback
    public final Object invoke() {
        int i2 = this.$r8$classId;
        ListItemModel listItemModel = this.f$1;
        CardsAdapter cardsAdapter = this.f$0;
        switch (i2) {
            case 0:
                ((CardsSheetStringAction) cardsAdapter.extra).invoke(listItemModel.id);
                break;
            default:
                ((CardsSheetStringAction) cardsAdapter.dataSource).invoke(listItemModel.id);
                break;
        }
        return Unit.INSTANCE;
    }
}
