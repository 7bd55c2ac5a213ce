package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * Logs the new link and its color, then emits both as a pair to the storage's link flow.
 */
class SetLinkEmitLambda(
    private val linkName: String?,
    private val color: Int?,
    private val storage: WebLinkStorage,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        logDebug("ATRamStorage", "setLink - $linkName, color - $color")
        // Nulls are not filtered, so either half of the emitted pair may be null.
        storage.linkFlow().emit(Pair(linkName, color))
    }
}
