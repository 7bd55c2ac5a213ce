package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The SSO screen's web view model (AuthScreen's web, error, done and re-login branches): the partner
 * link and colour that SsoViewModel stored (WebLinkStorage.setStatus) as a [WebViewSsoState].
 * Built from the SDK's container as WebViewModelProvider does: [repository] is the web-link store
 * (the container's ContextProvider3), [dispatcher] the UI RAM storage (its AppConfig) and [config]
 * the SDK's JobGate (out of the build; nothing built reads it).
 */
class WebViewModel(
    contextProvider: ContextProvider3,
    appConfig: AppConfig,
    jobGate: Any,
) : ViewModel() {
    val repository: ContextProvider3 = contextProvider
    val dispatcher: UiRamStorage = appConfig as UiRamStorage
    val config: Any = jobGate

    private val storage = contextProvider as WebLinkStorage

    /** The stored (link, colour) pair; EMPTY until SsoViewModel has stored one. */
    internal val state: StateFlow<WebViewSsoState> = storage.statusStateReadOnly
        .map(::toState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, toState(storage.statusStateReadOnly.value))

    private fun toState(status: Pair<String, Int?>?): WebViewSsoState =
        status?.let { WebViewSsoState(it.first, it.second) } ?: WebViewSsoState.EMPTY
}
