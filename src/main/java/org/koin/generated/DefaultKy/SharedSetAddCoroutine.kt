/*
 * Adds a section id to the storage's UI state at most once. It holds the state mutex so two
 * concurrent adds cannot both pass the check.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

class SharedSetAddCoroutine(
    private val owner: UiRamStorage,
    private val sectionId: String
) {
    suspend fun addSection() {
        with(owner) {
            stateMutex.withLock {
                if (!uiStateFlow.value.contains(sectionId)) {
                    uiStateFlow.emit(uiStateFlow.value + sectionId)
                }
            }
        }
    }
}
