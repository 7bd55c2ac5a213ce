/*
 * One Function1 type serves several observers of StoreSelectionViewModel, picked by the kind fixed
 * at construction. Kind 0 forwards a list to the filters mediator. Kind 1 copies the period flags
 * of a StoresDomainModel into the period filter items. Any other kind republishes the view state
 * with visible cleared. Every branch returns kotlin.Unit.
 */
package app.events3;

import app.sheet.BaseViewModel;
import app.sheet.ViewState;
import app.store.StoresDomainModel;
import app.store.StoresFilters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationCallback2 implements kotlin.jvm.functions.Function1<Object, Object> {
    // kind selects which observer of the view model this instance acts as
    private final int kind;
    private final StoreSelectionViewModel viewModel;

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                List list = (List) object;
                viewModel.getFiltersMediator().setValue(list);
                break;

            // Any kind other than 0 or 1 ends up here. A null state is passed on as null, not
            // copied.
            default:
                BaseViewModel baseViewModel = this.viewModel;
                State state = (State) baseViewModel.viewState;
                State viewState = null;
                if (state != null) {
                    viewState = state.copy(state.getAddressSearchResult(), state.getUserLatLong(), state.isMapSelected());
                    viewState.visible = false;
                }
                baseViewModel.setViewState(viewState);
                break;

            case 1:
                StoresDomainModel storesDomainModel = (StoresDomainModel) object;
                PeriodViewModel periodViewModel = viewModel.getFilterState();
                // Nothing changes when the model or its filters are null, and Unit is still
                // returned.
                if (storesDomainModel != null) {
                    StoresFilters filters = storesDomainModel.getFilters();
                    if (filters != null) {
                        androidx.lifecycle.MutableLiveData liveData = periodViewModel.mutableItems;
                        // Each updateItemFlag call reads items and writes mutableItems, so the
                        // three flags are applied one after another in this order.
                        periodViewModel.updateItemFlag(PeriodFilter.ALL_TIME, filters.allTime);
                        periodViewModel.updateItemFlag(PeriodFilter.GET_TODAY, filters.getToday);
                        periodViewModel.updateItemFlag(PeriodFilter.ALL_AVAILABLE, filters.allAvailable);
                        // After all three flags, a fresh copy of items is pushed to mutableItems
                        // once more as the final value.
                        ArrayList arrayList = new ArrayList<>((Collection) periodViewModel.items.getValue());
                        liveData.setValue(arrayList);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }

    public LocationCallback2(StoreSelectionViewModel addressViewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = addressViewModel;
    }
}
