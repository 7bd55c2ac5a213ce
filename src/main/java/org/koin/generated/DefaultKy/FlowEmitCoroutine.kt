/*
 * When run, builds a StandModel from the captured config and emits it into the storage's stand
 * source.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class FlowEmitCoroutine(
    private val storage: StandStorage,
    private val config: NamedConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storage.standSource.emit(StandModel.from(config))
    }
}
