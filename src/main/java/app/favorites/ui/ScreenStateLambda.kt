package app.favorites.ui

import androidx.lifecycle.viewModelScope
import app.paging.ConvertingCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal suspend fun AuthViewModel.collectStoreEvents() {
    // caseIndex 0 means store events arrive as cart item lists.
    store.events.collect(StateCollector(this, 0))
}

internal suspend fun AuthViewModel.startSettings() {
    settings.stateHolder.load()
}

internal suspend fun AuthViewModel.collectSettingsState() {
    settings.state.collect(StateCollector(this, 2))
}

/**
 * The launch below starts only after this collect returns.
 */
internal suspend fun AuthViewModel.collectStateFlow() {
    settings.repository.stateFlow.filterNotNull().collect(
        ConvertingCollector(StateCollector(this, 1))
    )
    viewModelScope.launch {
        collectSettingsState()
    }
}

/**
 * The state is marked visible while settings start and hidden afterwards; it is set again after
 * each change so observers see it.
 */
internal suspend fun AuthViewModel.showLoadingAndStart() {
    postEffect(FavoritesEffects.showLoading())
    (getViewState() as FavoritesState?)?.visible = true
    setViewState(getViewState() as FavoritesState?)
    settings.start()
    (getViewState() as FavoritesState?)?.visible = false
    setViewState(getViewState() as FavoritesState?)
}
