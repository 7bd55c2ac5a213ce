/*
 * Drives the bonus history sheet. On creation it loads the unfiltered first page into view state
 * and flags it empty when there are no operations. Picking a filter updates each chip's isSelected
 * flag and pushes the filter id into pageInput. switchMap then runs a fresh paging source load,
 * and that load's first page becomes state.
 */
package galvetra

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.PagingSource
import app.filter.Filter
import androidx.lifecycle.viewModelScope
import app.sheet.BaseViewModel
import kotlinx.coroutines.launch

class GalveTraViewModel(
    application: Application,
    private val repository: GalveTraLoader,
    private val config: GalveTraEmpty
) : BaseViewModel<GalveTraState, FilterSelected, GalveTraEffect>(application) {

    /**
     * Selected filter id passed to the paging source; each new value restarts state's load.
     */
    private val pageInput = MutableLiveData<Int?>(null)

    /** The history rows the sheet lists: the first page of a fresh paging source for the selected filter. */
    val state = pageInput.switchMap { filterId ->
        liveData {
            val page = GalveTraPagingSource(filterId, repository.api, repository.converter)
                .load(PagingSource.LoadParams.Refresh(null, 20, false))
            emit((page as? PagingSource.LoadResult.Page)?.data.orEmpty())
        }
    }

    init {
        viewModelScope.launch {
            val history = repository.loadHistory()
            if (history != null) {
                setViewState(GalveTraState(repository.converter.toPresentationModel(history), history.operations.isEmpty()))
            }
        }
    }

    override fun onAction(action: FilterSelected) {
        onFilterSelected(action)
    }

    /** A tapped year chip of the sheet's filter strip. */
    fun onAction(option: Filter) = onAction(FilterSelected(option.id))

    /** The empty state's catalog button closes the sheet. */
    fun onAction(action: BonusProgramAction) = postEffect(GalveTraEffect.CLOSE_SCREEN)

    private fun onFilterSelected(action: FilterSelected) {
        super.onAction(action)
        val selectedId = action.id
        val currentState = viewStateLiveData.value
        if (currentState != null) {
            // The existing state object is changed in place, then set again so observers see the
            // new selection.
            currentState.data = currentState.data.copy(
                filters = currentState.data.filters.map {
                    val isSelected = selectedId == it.id
                    it.copy(isSelected = isSelected)
                }
            )
        }
        setViewState(currentState)
        // Filter ids must be numeric strings; the parsed id becomes the paging source's filter.
        pageInput.value = action.id.toInt()
    }
}
