package region.selection

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.checkout3.LocationUseCase
import app.notifications.sorting.SortingComparator
import app.sheet.BaseViewModel
import app.shipping.ShippingStateHolder
import kotlinx.coroutines.launch

class RegionSelectionViewModel(
    application: Application,
    private val interactor: LocationUseCase,
    private val repository: RegionRepository,
    private val router: ShippingStateHolder
) : BaseViewModel<RegionSelectionState, RegionIntent, RegionEffect>(application) {

    private var allRegions: List<RegionListEntry> = emptyList()
    private var visibleRegions: List<RegionListEntry> = emptyList()

    /**
     * On creation, resolves a region from the current location context and selects it. If there is
     * no context, no region is selected.
     */
    init {
        viewModelScope.launch {
            interactor.getContext()?.let {
                repository.resolveRegion(it.location.toLocationRequest())
            }?.also {
                router.selectRegion(it, false)
            }
        }
    }

    override fun onAction(action: RegionIntent) {
        processAction(action)
    }

    /**
     * Base handling runs before the region-specific reaction. onAction routes here, so both entry
     * points behave the same.
     */
    fun processAction(action: RegionIntent) {
        super.onAction(action)
        when (action) {
            is OnRegionSelected -> {
                viewModelScope.launch {
                    val entity = interactor.getContext()?.let {
                        repository.resolveRegion(it.location.toLocationRequest())
                    }
                    if (entity != null) router.selectRegion(entity, false)
                }
            }
            is SearchRegion -> {
                // Every branch below leaves a null state null.
                val vs = state.value
                // Until regions are loaded, only the cancel button follows whether the query has
                // text, and the list is left as it is.
                if (allRegions.isEmpty()) {
                    setState(vs?.copy(isCancelButtonVisible = !action.query.isBlank()))
                } else if (action.query.isBlank()) {
                    // A blank query empties the list but keeps cancel visible.
                    setState(if (vs == null) null else RegionSelectionState(listOf(), isCancelButtonVisible = true, isClearTextIconVisible = false))
                } else {
                    // Matching regions, or a single "nothing found" entry
                    val newCities = allRegions.filterIsInstance<RegionItem>()
                        .filter { it.regionName.contains(action.query, true) }
                        .sortedWith(SortingComparator(action.query))
                        .ifEmpty { listOf<RegionListEntry>(EmptyRegions) }
                    setState(if (vs == null) null else RegionSelectionState(newCities, isCancelButtonVisible = true, isClearTextIconVisible = true))
                }
            }
            is RegionsRequested -> {
                // Shows every region with both buttons hidden, then asks the fragment to attach
                // its text watcher.
                setState(if (state.value == null) null else RegionSelectionState(allRegions, isCancelButtonVisible = false, isClearTextIconVisible = false))
                postEffect(SearchReadyEffect)
            }
            is CancelVisibilityChanged -> {
                // Visible cancel means search mode with an empty list. Hidden cancel restores
                // every region.
                setState(state.value?.copy(isCancelButtonVisible = action.isVisible, cities = if (action.isVisible) listOf() else allRegions))
            }
            is ClearSearch -> {
                setState(if (state.value == null) null else RegionSelectionState(cities = listOf(), isCancelButtonVisible = true, isClearTextIconVisible = false))
                postEffect(SearchReadyEffect)
            }
        }
    }
}
