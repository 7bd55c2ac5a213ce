/*
 * Turns a result pair of a String and a Bundle into an intent passed to the fragment's view model
 * through process. The index fixed at construction picks the branch. The string is only checked
 * for null.
 */
package app.cart;

import android.os.Bundle;

import ru.zenvenix.ui.main.cart.screen.CartFragment;
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionResult;

/**
 * Takes a (String, Bundle) result pair. Index 0 reads a store selection result; any other index
 * (the cards sheet's answer) sends ReloadRequest.INSTANCE.
 */
public final class CartResultHandler implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final CartFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CartFragment cartFragment = this.fragment;
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                // Both arguments are checked for null first, so a null key or bundle throws
                // NullPointerException before anything is read.
                str.getClass();
                bundle.getClass();
                // A missing "ResultModel" parcel or a null store id ends the branch without
                // calling process, so no intent is sent in either case.
                StoreSelectionResult storeSelectionResult = (StoreSelectionResult) bundle.getParcelable("ResultModel");
                if (storeSelectionResult != null) {
                    String storeId = storeSelectionResult.getStoreId();
                    if (storeId != null) {
                        cartFragment.getViewModel().process(new SelectedStore(storeId));
                        break;
                    }
                }
                break;
            default:
                str.getClass();
                bundle.getClass();
                // The bundle's contents are not read here; the arrival of the result alone
                // triggers the reload.
                cartFragment.getViewModel().process(ReloadRequest.INSTANCE);
                break;
        }
        return unit;
    }

    public CartResultHandler(CartFragment cartFragment, int i) {
        this.index = i;
        this.fragment = cartFragment;
    }
}
