/*
 * Runs fallback, waits initialDelayMillis, then asks the repository store for partner data. A
 * redirect response loads its URL, and a close response marks the key done.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryCoroutineBlock(
    private val action: suspend CoroutineScope.() -> Unit,
    private val fallback: suspend CoroutineScope.() -> Unit,
    private val initialDelayMillis: Long,
    private val repository: RequestRunner,
    private val key: String,
    private val tag: String,
    private val mode: ScreenKind,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every failure is kept and rethrown only after the final action has run
        val result = runCatching<Unit> {
            fallback(scope)
            delay(initialDelayMillis)

            // The root-screen key is sent as a null screenId, and currentScreen is the key only in
            // NATIVE mode.
            when (val response = repository.store.fetchPartnerData(
                screenId = key.takeIf { it != "!ITS_ELK_ROOT_SCREEN!" },
                currentScreen = key.takeIf { mode == ScreenKind.NATIVE },
                force = tag,
            )) {
                is ElkEventRedirect -> repository.load(key = key, force = tag, url = response.url, mode = mode)
                is ElkEventClose -> repository.setDone(key, force = tag)
            }
        }
        action(scope)
        // If action itself throws, its exception propagates and the earlier failure is lost.
        result.getOrThrow()
    }
}
