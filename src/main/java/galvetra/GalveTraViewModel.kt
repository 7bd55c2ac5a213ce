package galvetra

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.sheet.ViewEffect
import kotlinx.coroutines.launch

class GalveTraViewModel(
    application: Application,
    private val repository: GalveTraLoader,
    private val config: GalveTraEmpty
) : BaseViewModel<GalveTraState, ViewAction, ViewEffect>(application) {

    /**
     * Holds the selected filter id, where null means no filter; each new value builds a fresh
     * paging source.
     */
    private val pageInput = MutableLiveData<Int?>(null)

    val state = pageInput.map { filterId ->
        GalveTraPagingSource(filterId, repository.api, repository.converter)
    }

    /**
     * Card and filter data come from a separate page-1 request; if it fails, no view state is set.
     */
    init {
        viewModelScope.launch {
            val history = repository.loadHistory()
            if (history != null) {
                setViewState(GalveTraState(null, null, repository.converter.toPresentationModel(history)))
            }
        }
    }

    override fun onAction(action: ViewAction) {
        // Every action is cast to FilterSelected, so any other action type throws
        // ClassCastException.
        onFilterSelected(action as FilterSelected)
    }

    private fun onFilterSelected(action: FilterSelected) {
        super.onAction(action)
        val selectedId = action.id
        val currentState = viewStateLiveData.value
        if (currentState != null) {
            currentState.data = currentState.data.copy(
                filters = currentState.data.filters.map {
                    // Only the filter whose id matches stays selected; if none matches, all are
                    // cleared.
                    val isSelected = selectedId == it.id
                    it.copy(isSelected = isSelected)
                }
            )
        }
        setViewState(currentState)
        // The id must parse as an Int, otherwise NumberFormatException is thrown after the state
        // was already updated.
        pageInput.value = action.id.toInt()
    }
}
