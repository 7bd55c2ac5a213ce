/*
 * Runs one of five sheet actions on invoke, chosen by the classId given with the StoreBottomSheet
 * at construction. Id 0 returns the first entry of the parent fragment manager's c.f() list as a
 * StoreSelectionFragment. Id 1 builds an object from the sheet's navigation args. Ids 2 and 3, and
 * any other id, each resume the sheet's view model with a different listener singleton and return
 * Unit.
 */
package app.storeselection.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.zenvenix.ui.main.store_selection.dialogs.store_info.StoreBottomSheet;
import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment;

public final class StoreBottomSheetProvider implements Function0 {
    public final int classId;
    public final StoreBottomSheet sheet;

    public StoreBottomSheetProvider(StoreBottomSheet storeBottomSheet, int i) {
        this.classId = i;
        this.sheet = storeBottomSheet;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        StoreBottomSheet storeBottomSheet = this.sheet;
        switch (i) {
            case 0: {
                int marker = StoreBottomSheet.initMarker;
                // The cast throws ClassCastException if that first fragment is not a
                // StoreSelectionFragment.
                Object fragment = storeBottomSheet.getParentFragmentManager().c.f().get(0);
                fragment.getClass();
                return (StoreSelectionFragment) fragment;
            }
            case 1: {
                int marker = StoreBottomSheet.initMarker;
                // The navigation args are cast to StoreBottomSheetArgs and passed inside a
                // one-element Object array.
                return new ur.a_2(rj.m_2.f1(new Object[]{(StoreBottomSheetArgs) storeBottomSheet.navArgs.getValue()}));
            }
            case 2: {
                int marker = StoreBottomSheet.initMarker;
                ((BuyOneClickContinuation) storeBottomSheet.sheetViewModel.getValue()).resume(ViewModelFactory2.INSTANCE);
                return unit;
            }
            case 3: {
                int marker = StoreBottomSheet.initMarker;
                ((BuyOneClickContinuation) storeBottomSheet.sheetViewModel.getValue()).resume(StateObserverListener.INSTANCE);
                return unit;
            }
            default: {
                int marker = StoreBottomSheet.initMarker;
                ((BuyOneClickContinuation) storeBottomSheet.sheetViewModel.getValue()).resume(SmilesListener.INSTANCE);
                return unit;
            }
        }
    }
}
