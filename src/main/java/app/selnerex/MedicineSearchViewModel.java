/*
 * Runs the medicine search screen. Typed queries and row clicks all pass through dispatch, which
 * hands the action to the base view model and then either starts a search or posts an effect.
 * Queries go to searchHandler. In the constructor, its results flow becomes the state LiveData
 * through a FunctionAdapter built on scheduler. onCleared clears both searchHandler and
 * dosageStore when the view model is discarded.
 */
package app.selnerex;

import android.app.Application;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingLiveData;
import selnerex.MedicineRouter;
import app.catalog.model.FunctionAdapter;
import app.logging.Logger;
import app.sheet.BaseViewModel;
import app.sheet.ViewAction;
import app.sheet.ViewState;
import app.calendar.state.ProductAction;
import app.calendar.state.OnAddMedicineClick;
import app.calendar.state.OnMedicineClick;
import app.calendar.state.ProductNameForm;
import app.calendar.state.ProductSchedule;
import app.calendar.state.SearchAction;
import app.calendar.state.SearchProduct;

public final class MedicineSearchViewModel extends BaseViewModel<ViewState, SearchAction, ProductAction> {
    public final TimeTableViewModel dosageStore;
    public final MedicineRepository scheduler;
    public final MedicineRouter searchHandler;
    public final LiveData state;

    public MedicineSearchViewModel(Application application, MedicineRouter searchHandler, MedicineRepository scheduler, TimeTableViewModel dosageStore) {
        super(application);
        this.searchHandler = searchHandler;
        this.scheduler = scheduler;
        this.dosageStore = dosageStore;
        // Skip the initial value and debounce search results before mapping them to the UI state
        Flow flowDrop = FlowKt.drop(FlowKt.filterNotNull((MutableStateFlow) searchHandler.results), 1);
        // Because results is a state flow, drop(1) discards the value it holds when collection
        // starts. debounce(500) passes a query on only after 500 ms with no newer one, so typing
        // "asp" and then "aspi" within that window sends only "aspi". switchMap swaps in the
        // LiveData for each new query, and cachedIn keeps the paging data in viewModelScope so a
        // new observer reuses it.
        this.state = PagingLiveData.cachedIn(Transformations.switchMap(FlowLiveDataConversions.asLiveData(FlowKt.debounce(flowDrop, 500L)), (kotlin.jvm.functions.Function1) new FunctionAdapter(scheduler, 7)), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final void onAction(SearchAction viewAction) {
        // Routes through dispatch, which itself calls super.onAction, so the base handling runs
        // once per action.
        dispatch(viewAction);
    }

    /** The search sheet's typed query. */
    public final void searchProducts(String query) {
        dispatch(new SearchProduct(query));
    }

    /** The list rows' clicks (ItemAdapter's callback). */
    public final void process(SearchAction action) {
        dispatch(action);
    }

    /** The search field got focus with an empty list: the last query is asked for again. */
    public final void requestProductSearch() {
        // Reads the flow's current value; null falls back to an empty query.
        String query = this.searchHandler.results.getValue();
        searchProducts(query == null ? "" : query);
    }

    public final void dispatch(SearchAction action) {
        // The base view model sees every action before this method acts on it.
        super.onAction(action);
        if (action instanceof SearchProduct) {
            // A search action returns here without posting an effect.
            this.searchHandler.search(((SearchProduct) action).query);
            return;
        }
        if (action instanceof OnAddMedicineClick) {
            postEffect(new ProductNameForm(((OnAddMedicineClick) action).productName));
        } else if (action instanceof OnMedicineClick) {
            postEffect(new ProductSchedule(((OnMedicineClick) action).product));
        } else {
            // Any other SearchAction is only logged.
            Logger.unexpectedBranch();
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.searchHandler.clear();
        this.dosageStore.clear();
    }
}
