package app.selnerex;

import android.app.Application;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.analytics.ReminderAnalytics;
import repository.CatalogRepository;
import app.catalog.model.FunctionAdapter;
import app.logging.Logger;
import app.sheet.BaseViewModel;
import app.sheet.ViewAction;
import app.calendar.state.OnAddMedicineClick;
import app.calendar.state.OnMedicineClick;
import app.calendar.state.ProductNameForm;
import app.calendar.state.ProductSchedule;
import app.calendar.state.SearchAction;
import app.calendar.state.SearchProduct;

/**
 * Turns search results into UI state and routes search actions to the search handler or to one-off
 * effects.
 */
public final class MedicineSearchViewModel extends BaseViewModel {
    public final CatalogAdsEvent dosageStore;
    public final ReminderAnalytics analytics;
    public final CatalogRepository scheduler;
    public final HomeViewModel searchHandler;
    public final androidx.lifecycle.g_2 state;

    public MedicineSearchViewModel(Application application, HomeViewModel searchHandler, CatalogRepository scheduler, CatalogAdsEvent dosageStore, ReminderAnalytics analytics) {
        super(application);
        this.searchHandler = searchHandler;
        this.scheduler = scheduler;
        this.dosageStore = dosageStore;
        this.analytics = analytics;
        // Skip the initial value and debounce search results before mapping them to the UI state
        Flow flowDrop = FlowKt.drop(FlowKt.filterNotNull((MutableStateFlow) searchHandler.results), 1);
        // debounce(500) passes a value only after 500 ms with no newer result.
        this.state = a5.g0_2.b(androidx.lifecycle.a1_2.n(androidx.lifecycle.a1_2.a(FlowKt.debounce(new a5.o_2(flowDrop, 12), 500L)), new FunctionAdapter(this, 7)), androidx.lifecycle.a1_2.k(this));
    }

    @Override
    public final void onAction(ViewAction viewAction) {
        dispatch((SearchAction) viewAction);
    }

    public final void dispatch(SearchAction action) {
        // The base handler sees every action before routing.
        super.onAction(action);
        if (action instanceof SearchProduct) {
            // A search posts no effect; results arrive later through the state flow.
            this.searchHandler.search(((SearchProduct) action).query);
            return;
        }
        if (action instanceof OnAddMedicineClick) {
            postEffect(new ProductNameForm(((OnAddMedicineClick) action).productName));
        } else if (action instanceof OnMedicineClick) {
            postEffect(new ProductSchedule(((OnMedicineClick) action).product));
        } else {
            Logger.unexpectedBranch();
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Both stores are cleared with this view model, so their state does not outlive this
        // screen.
        this.searchHandler.clear();
        this.dosageStore.clear();
    }
}
