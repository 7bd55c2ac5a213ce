/*
 * Waits delayMillis, then adds the offer's string form to the RAM storage on its host's outer
 * scope, and sends offer feedback with the visibility template id when a commId is present.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedLaunchJob(
    private val delayMillis: Long,
    private val owner: ScopedJobHolder,
    private val payload: ELKOfferMedium,
) {
    suspend fun run() {
        delay(delayMillis)
        val storage = owner.sessionRef
        val ramStorage = storage as UiRamStorage
        val content = payload.toString()
        (ramStorage.host as ScopeProvider).getOuterScope().launch {
            ramStorage.sharedSetAddCoroutine(content)
        }
        val dataSource = owner.dispatcher
        // Without a commId no feedback is sent, but the storage update has already been launched.
        val commId = payload.commId ?: return
        (dataSource as ElkRemoteDataSource).submitOfferFeedback(commId, payload.visibility.templateId)
    }
}
