package loading

import app.events3.PeriodFilter
import app.events3.StoreSelectionViewModel
import app.filter.Filter
import app.request.ClientPosition
import app.request.FilterRequest
import app.request.ProductRequest2
import app.request.StoresRequest
import callback.Callback
import kotlinx.coroutines.CoroutineScope
import ru.zenvenix.data.network.response.common.ProductType

/**
 * Kind 11: loads the stores for the screen's selected filters, products, user position and
 * searched address (keeping the store [storeId] in the list), then tells [callback].
 */
class StoreLoadingLambda(
    private val viewModel: StoreSelectionViewModel,
    private val storeId: String?,
    private val callback: Callback<Any>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val filters = viewModel.filterState.items.value as List<Filter>? ?: emptyList()
        fun selected(period: PeriodFilter) = filters.any { it.data == period && it.isSelected }
        val state = viewModel.viewState
        val request = StoresRequest(
            FilterRequest(selected(PeriodFilter.ALL_AVAILABLE), selected(PeriodFilter.ALL_TIME), selected(PeriodFilter.GET_TODAY)),
            viewModel.params.products.map {
                ProductRequest2(it.id, it.priceId, it.quantity, if (it.isBundle) ProductType.BUNDLE else ProductType.PRODUCT)
            },
            state?.userLatLong?.let { ClientPosition(it.latitude, it.longitude) },
            state?.addressSearchResult?.value,
        )
        viewModel.addressRepository.loadStores(request, storeId)
        callback.onResult(Unit)
    }
}
