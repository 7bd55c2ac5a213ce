package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import sid.sdk.auth.view.SIDButton

// Collects the store's loading flow into the button's state collector; the collection never completes.
class ButtonStateObserver(
    val button: SIDButton
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the button's store is not a ConfigStore, and then
        // nothing is collected.
        val sessionRepository = SIDButton.getConfigStore(button) as ConfigStore
        val loadingFlow = sessionRepository.loading
        val buttonStateFlowCollector = ButtonStateFlowCollector(button)
        loadingFlow.collect(buttonStateFlowCollector)
    }
}
