package storeselection;

import app.store.models.StoreInfoPresentationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One click handler for a store row. The index picks which adapter callback gets the store id: 0
 * partner informer, 1 phone, 2 address, 3 card. Any other value goes to select, and the adapter
 * passes 4 for that.
 */
public final class StoreItemClickAction implements Function0 {
    public final int index;
    public final StoreSelectionAdapter adapter;
    public final StoreInfoPresentationModel item;

    public StoreItemClickAction(StoreSelectionAdapter adapter, StoreInfoPresentationModel item, int index) {
        this.index = index;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Function1<String, Unit> callback = this.adapter.onPartnerInformerClicked;
                callback.invoke(this.item.getId());
                break;
            case 1:
                Function1<String, Unit> callback2 = this.adapter.onPhoneClicked;
                callback2.invoke(this.item.getId());
                break;
            case 2:
                Function1<String, Unit> callback3 = this.adapter.onAddressClicked;
                callback3.invoke(this.item.getId());
                break;
            case 3:
                Function1<String, Unit> callback4 = this.adapter.onCardClicked;
                callback4.invoke(this.item.getId());
                break;
            default:
                Function1<String, Unit> callback5 = this.adapter.onSelectClicked;
                callback5.invoke(this.item.getId());
                break;
        }
        // Returns Unit so the action fits Function0 listeners.
        return Unit.INSTANCE;
    }
}
