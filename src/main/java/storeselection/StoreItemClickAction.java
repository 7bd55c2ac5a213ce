/*
 * Routes a tap on one part of a store row to one of the adapter's five callbacks, passing the
 * row's store id. The adapter creates one instance per clickable view on every bind, and the
 * stored index picks the callback when the view runs the action as a no-argument function.
 */
package storeselection;

import app.store.models.StoreInfoPresentationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
        // Index 0 goes to the partner informer, 1 to phone, 2 to address and 3 to card. Any other
        // value goes to select, so the 4 the adapter uses for the select button lands in the
        // default branch.
        switch (this.index) {
            case 0:
                Function1<String, Unit> onPartnerInformerClicked = this.adapter.onPartnerInformerClicked;
                onPartnerInformerClicked.invoke(this.item.getId());
                break;
            case 1:
                Function1<String, Unit> onPhoneClicked = this.adapter.onPhoneClicked;
                onPhoneClicked.invoke(this.item.getId());
                break;
            case 2:
                Function1<String, Unit> onAddressClicked = this.adapter.onAddressClicked;
                onAddressClicked.invoke(this.item.getId());
                break;
            case 3:
                Function1<String, Unit> onCardClicked = this.adapter.onCardClicked;
                onCardClicked.invoke(this.item.getId());
                break;
            default:
                Function1<String, Unit> onSelectClicked = this.adapter.onSelectClicked;
                onSelectClicked.invoke(this.item.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
