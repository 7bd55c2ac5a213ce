/*
 * Reads the click-stream state from the holder's StandStorage. When that state is not the empty
 * string, it launches EmitToFlowLambda with the value on the storage's own provided scope. The
 * suspend call returns without waiting for that job.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfigHolderLoader(
    val holder: ConfigHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = holder.dependency as StandStorage
        val clickStreamValue = config.clickStreamState.value as String
        if (clickStreamValue == "") {
            return
        } else {
            (config.scopeProvider as ScopeProvider).scope().launch(block = EmitToFlowLambda(config, clickStreamValue))
            return
        }
    }
}
