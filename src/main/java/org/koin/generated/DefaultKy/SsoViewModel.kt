/*
 * View model for SSO loading that holds a LoadingSsoState starting at EMPTY and starts
 * collectStateFlow once it is created. handleModel resolves a destination from a LinkModel and
 * records the web link and partner colour on the navigator. It then publishes a state that carries
 * the colour and destination.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SsoViewModel(
    internal val navigator: ContextProvider3,
) : ViewModel() {
    private val mutableState: MutableStateFlow<LoadingSsoState> = MutableStateFlow(LoadingSsoState.EMPTY)
    /**
     * Exposes the same mutable instance, so callers can also write to it.
     */
    val stateFlow: MutableStateFlow<LoadingSsoState> = mutableState

    init {
        logDebug("LOADING_SSO_VM", "init")
        viewModelScope.launch { collectStateFlow(this@SsoViewModel) }
    }

    fun handleModel(model: LinkModel) {
        logDebug("LOADING_SSO_VM", "handle model - $model")
        val destination = ScreenDestinations.resolve(model)
        val webLink = model.webLink
        val partnerColor = model.partnerColorInt
        (navigator as WebLinkStorage).setStatus(webLink, partnerColor)
        logDebug("LOADING_SSO_VM", "handle destination - $destination")
        val newState = mutableState.value.copy(partnerColorInt = partnerColor, openScreen = destination)
        mutableState.update { newState }
    }
}
