package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/** Clears the stored web-link data by emitting null, then logs it. */
class ClearWebLinkDataLambda(val owner: WebLinkStorage) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The log line runs only after emit returns; cancellation during emit skips it.
        owner.webLinkState.emit(null)
        logDebug("ATRamStorage", "clearWebLinkData emit")
    }
}
