/*
 * Clears the UI state by emitting an empty set while holding the storage mutex.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

suspend fun UiRamStorage.resetUiState() = mutex.withLock { uiStateFlow.emit(emptySet()) }
