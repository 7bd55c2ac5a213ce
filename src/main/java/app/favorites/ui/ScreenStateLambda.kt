/*
 * Starts the AuthViewModel's flows and routes each into a StateCollector whose index picks the
 * handler: 0 for store items, 1 for repository product lists, 2 for settings screen events.
 * showLoadingAndStart posts FavoritesRefreshed, sets visible to true before settings.start() and
 * false after it returns, and passes the state back to setViewState after each change so observers
 * see both.
 */
package app.favorites.ui

import androidx.lifecycle.viewModelScope
import app.network2.SuccessResult
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal suspend fun AuthViewModel.collectStoreEvents() {
    store.items.collect(StateCollector(this, 0))
}

internal suspend fun AuthViewModel.startSettings() {
    settings.paginationHelper.load()
}

internal suspend fun AuthViewModel.collectSettingsState() {
    settings.state.collect(StateCollector(this, 2))
}

/**
 * The settings-state collector is launched first, as this collect never returns.
 */
internal suspend fun AuthViewModel.collectStateFlow() {
    viewModelScope.launch {
        collectSettingsState()
    }
    // Errors become an empty list, the same as null data.
    settings.repository.stateFlow.filterNotNull().map { (it as? SuccessResult<*>)?.data as List<*>? ?: emptyList<Any>() }.collect(
        StateCollector(this, 1)
    )
}

internal suspend fun AuthViewModel.showLoadingAndStart() {
    postEffect(FavoritesRefreshed)
    (getViewState() as FavoritesState?)?.visible = true
    setViewState(getViewState() as FavoritesState?)
    settings.start()
    (getViewState() as FavoritesState?)?.visible = false
    setViewState(getViewState() as FavoritesState?)
}
