package app.events3;

import app.sheet.BaseViewModel;
import app.sheet.ViewState;
import app.store.StoresDomainModel;
import app.store.StoresFilters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationCallback2 implements ck.l_2 {
    // kind selects which observer of the view model this instance acts as
    private final int kind;
    private final StoreSelectionViewModel viewModel;

    @Override
    public final Object invoke(Object object) {
        // Kind 0 forwards the list to filtersMediator, and kind 1 applies store filters to the
        // period list. default sits before case 1 but only runs for kinds other than 0 and 1, and
        // it hides the view.
        switch (kind) {
            case 0:
                List list = (List) object;
                viewModel.filtersMediator.o(list);
                break;

            default:
                BaseViewModel baseViewModel = this.viewModel;
                State state = (State) baseViewModel.viewState;
                ViewState viewState = null;
                // With no current state, null is set as the view state.
                if (state != null) {
                    viewState = State.copy(state, null, null, 7);
                    viewState.visible = false;
                }
                baseViewModel.setViewState(viewState);
                break;

            case 1:
                StoresDomainModel storesDomainModel = (StoresDomainModel) object;
                PeriodViewModel periodViewModel = viewModel.periodViewModel;
                // A null domain model or null filters leaves the period list untouched.
                if (storesDomainModel != null) {
                    StoresFilters filters = storesDomainModel.filters;
                    if (filters != null) {
                        androidx.lifecycle.i0_2 liveData = periodViewModel.mutableItems;
                        ArrayList arrayList = new ArrayList<>((Collection) periodViewModel.items.e());
                        // Each period flag is set one at a time from the matching field of the
                        // store filters.
                        periodViewModel.updateItemFlag(PeriodFilter.ALL_TIME, filters.allTime);
                        periodViewModel.updateItemFlag(PeriodFilter.GET_TODAY, filters.today);
                        periodViewModel.updateItemFlag(PeriodFilter.ALL_AVAILABLE, filters.allAvailable);
                        liveData.o(arrayList);
                    }
                }
                return qj.b0_2.a;
        }
        return qj.b0_2.a;
    }

    public LocationCallback2(StoreSelectionViewModel addressViewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = addressViewModel;
    }
}
