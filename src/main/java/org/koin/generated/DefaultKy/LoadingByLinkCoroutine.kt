/*
 * Sets one link's loading flag by copying the storage's map, updating the entry and emitting the
 * copy under linkMutex, so concurrent writers keep each other's entries.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class LoadingByLinkCoroutine(
    private val storage: UiRamStorage,
    private val link: String,
    private val value: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(storage) {
        val mutex = linkMutex
        mutex.withLock {
            val newState = HashMap(loadingByLinkState.value)
            newState[link] = value
            loadingByLinkState.emit(newState)
        }
    }
}
