package org.koin.generated.DefaultKy

/**
 * Any storage other than UiRamStorage throws ClassCastException here.
 */
private suspend fun FlowCollectEffect(it: ElementViewModel) {
    // The shared action stream never completes, so this suspends until cancelled
    val storage = it.storage as UiRamStorage
    storage.actions.collect(ActionCollector(it))
}
