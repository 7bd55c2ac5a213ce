package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SsoViewModel(
    private val loadingAppShortcutDip: ContextProvider3,
) : ViewModel() {
    private val mutableState: MutableStateFlow<LoadingSsoState> = MutableStateFlow(LoadingSsoState.EMPTY)
    val state: MutableStateFlow<LoadingSsoState> = mutableState

    init {
        logDebug("LOADING_SSO_VM", "init")
        // Started once per view model and cancelled with viewModelScope.
        viewModelScope.launch(block = StateFlowCollector(this))
    }

    fun handleModel(model: LinkModel) {
        logDebug("LOADING_SSO_VM", "handle model - $model")
        val destination = ScreenDestinations.resolve(model)
        val webLink = model.getWebLink()
        val partnerColor = model.getPartnerColorInt()
        (loadingAppShortcutDip as WebLinkStorage).setStatus(webLink, partnerColor)
        logDebug("LOADING_SSO_VM", "handle destination - $destination")
        // Built from the value read here. The update then sets it as is, so a write made in
        // between is overwritten.
        val newState = mutableState.value.of(color = partnerColor, state = destination)
        mutableState.update { newState }
    }
}
