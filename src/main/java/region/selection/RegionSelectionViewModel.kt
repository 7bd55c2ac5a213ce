/*
 * Backs the region picker. Creation loads the regions, and every intent then goes through
 * processAction, which replaces the view state and posts effects. allRegions holds the rows built
 * once from the load, while regions keeps the domain models for lookup when one is picked.
 */
package region.selection

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.checkout3.LocationUseCase
import app.notifications.sorting.SortingComparator
import app.sheet.BaseViewModel
import app.shipping.ShippingStateHolder
import app.network2.SuccessResult
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ru.zenvenix.domain.shipping_method.RegionDomainModel

class RegionSelectionViewModel(
    application: Application,
    private val interactor: LocationUseCase,
    private val repository: RegionRepository,
    private val router: ShippingStateHolder
) : BaseViewModel<RegionSelectionState, RegionIntent, RegionEffect>(application) {

    private var allRegions: List<RegionListEntry> = emptyList()
    private var visibleRegions: List<RegionListEntry> = emptyList()

    /** The loaded regions, looked up by id when one is chosen. */
    private var regions: List<RegionDomainModel> = emptyList()

    /**
     * On creation, loads the regions, marks the stored one as selected and shows them all. If the
     * load fails, the list stays empty.
     */
    init {
        // Set first because the handlers below leave a null viewState null instead of building a
        // new one.
        setViewState(RegionSelectionState(listOf(), isCancelButtonVisible = false, isClearTextIconVisible = false))
        viewModelScope.launch {
            // firstOrNull takes the stored region's first emission; if the flow emits nothing,
            // selected is null and no row is marked.
            val selected = repository.preferences.currentRegion.firstOrNull()
            (interactor.requestDefaultLocation() as? SuccessResult<List<RegionDomainModel>>)?.data?.let { loaded ->
                regions = loaded
                allRegions = loaded.map { RegionItem(it.id, it.name, it.id == selected?.id) }
            }
            processAction(RegionsRequested)
        }
    }

    override fun onAction(action: RegionIntent) {
        processAction(action)
    }

    fun processAction(action: RegionIntent) {
        // Calls the base handler directly; calling onAction here would loop back into
        // processAction.
        super.onAction(action)
        when (action) {
            is OnRegionSelected -> {
                // The chosen region is stored, then the screen closes.
                viewModelScope.launch {
                    // An id not among the loaded regions skips selectRegion, but the screen is
                    // still dismissed.
                    val entity = regions.firstOrNull { it.id == action.regionId }
                    if (entity != null) router.selectRegion(entity, false)
                    postEffect(DismissEffect)
                }
            }
            is SearchRegion -> {
                val vs = viewState
                // With nothing loaded, the list stays as it is and only the cancel button follows
                // the query, shown when the query is non-blank.
                if (allRegions.isEmpty()) {
                    setViewState(vs?.copy(isCancelButtonVisible = !action.query.isBlank()))
                } else if (action.query.isBlank()) {
                    setViewState(if (vs == null) null else RegionSelectionState(listOf(), isCancelButtonVisible = true, isClearTextIconVisible = false))
                } else {
                    // Matching regions, or a single "nothing found" entry
                    val newCities = allRegions.filterIsInstance<RegionItem>()
                        .filter { it.regionName.contains(action.query, true) }
                        .sortedWith(SortingComparator(action.query))
                        .ifEmpty { listOf<RegionListEntry>(EmptyRegions) }
                    // Matching ignores case and looks for the query anywhere in the name: for
                    // names Alpha and Beta, query "AL" keeps Alpha, and "z" gives the single
                    // EmptyRegions row. Matches are ordered by SortingComparator over the query.
                    setViewState(if (vs == null) null else RegionSelectionState(newCities, isCancelButtonVisible = true, isClearTextIconVisible = true))
                }
            }
            is RegionsRequested -> {
                // SearchReadyEffect makes the fragment attach its text watcher to the search
                // field.
                setViewState(if (viewState == null) null else RegionSelectionState(allRegions, isCancelButtonVisible = false, isClearTextIconVisible = false))
                postEffect(SearchReadyEffect)
            }
            is CancelVisibilityChanged -> {
                // Showing the cancel button empties the list; hiding it restores every row.
                setViewState(viewState?.copy(isCancelButtonVisible = action.isVisible, cities = if (action.isVisible) listOf() else allRegions))
            }
            is ClearSearch -> {
                setViewState(if (viewState == null) null else RegionSelectionState(cities = listOf(), isCancelButtonVisible = true, isClearTextIconVisible = false))
                postEffect(SearchReadyEffect)
            }
        }
    }
}
