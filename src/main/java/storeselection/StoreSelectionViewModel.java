/*
 * Exposes the repository's store stream as LiveData. Null emissions are dropped, each value passes
 * through a MappedFlow built with this view model, and the result is converted for observers.
 */
package storeselection;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.paging.MappedFlow;
import app.store.StoresRepository;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams;

public final class StoreSelectionViewModel extends ViewModel {
    public final StoreSelectionParams params;
    public final StoreSelectionMapper mapper;
    public final LiveData state;

    public StoreSelectionViewModel(
        StoresRepository storesRepository,
        StoreSelectionParams params,
        StoreSelectionMapper mapper
    ) {
        super();

        this.params = params;
        this.mapper = mapper;

        // flowOn moves only the upstream filtering and mapping onto the Default dispatcher.
        // asLiveData collects only while the LiveData has active observers.
        this.state = FlowLiveDataConversions.asLiveData(
            FlowKt.flowOn(
                new MappedFlow(FlowKt.filterNotNull(storesRepository.getStores()), this, 3),
                Dispatchers.getDefault()
            )
        );
    }
}
