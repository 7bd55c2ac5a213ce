/*
 * Builds the store-selection screen state from the search query and the store list of
 * StoresRepository. query starts empty and is written from outside, for example by the marker tap
 * handler. Both sources pass through CaseFlow stages and are merged by combine. The merged flow is
 * mapped with this view model, given a start action and an error handler, and exposed as LiveData.
 */
package app.map;

import app.paging.CaseFlow;
import app.paging.LoadErrorHandler;
import app.paging.MappedFlow;
import app.paging.MetricaActionLambda;
import app.search.SearchPrefsMapper;
import app.store.StoresRepository;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta;

public final class StoreSelectionViewModel extends ViewModel {

    public final StoreMarkerFactory repository;

    public final StoreSelectionMeta meta;

    public final MutableStateFlow query;

    public final LiveData state;

    public StoreSelectionViewModel(StoresRepository stores, StoreMarkerFactory repository, StoreSelectionMeta meta) {
        this.repository = repository;
        this.meta = meta;
        this.query = StateFlowKt.MutableStateFlow("");
        CaseFlow caseFlow = new CaseFlow(this.query, 7);
        CaseFlow queryFlow = new CaseFlow(caseFlow, 22);
        StateFlow storesFlow = stores.getStores();
        CaseFlow actionFlow = new CaseFlow(storesFlow, 9);
        // combine emits again whenever either the query or the store list changes, so a new query
        // is matched against the latest stores.
        Flow caseFlow3 = FlowKt.combine(queryFlow, actionFlow, new SearchPrefsMapper(1));
        Flow flow = new MappedFlow(caseFlow3, this, 4);
        // onStart adds an action before any combined value, and the whole chain above it, mapping
        // included, is then passed to catch_ with a LoadErrorHandler.
        Flow caughtFlow = app.paging.LoadErrorHandlerKt.catch_(FlowKt.onStart(flow, new MetricaActionLambda(2, 4, null)), new LoadErrorHandler(3, null));
        // Upstream work runs on the immediate main dispatcher before asLiveData receives the flow.
        this.state = FlowLiveDataConversions.asLiveData(FlowKt.flowOn(new CaseFlow(caughtFlow, 8), Dispatchers.getMain().getImmediate()));
    }

}
