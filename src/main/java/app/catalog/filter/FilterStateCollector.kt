package app.catalog.filter

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

// Hands every non-null filter state over to the view model's collector
suspend fun collectFilterState(viewModel: CheckoutResult) {
    // Suspends until the calling coroutine is cancelled; null states never reach the collector.
    viewModel.filterStore.state.filterNotNull().collect(CatalogQueryCollector(viewModel, 0))
}

// Waits until filter changes settle for 500 ms before handing them over
@OptIn(FlowPreview::class)
suspend fun collectFilterChanges(viewModel: CheckoutResult) {
    // Each new change restarts the window, so only the last value of a burst is handed over.
    viewModel.filterChanges.debounce(500L).collect(CatalogQueryCollector(viewModel, 1))
}
