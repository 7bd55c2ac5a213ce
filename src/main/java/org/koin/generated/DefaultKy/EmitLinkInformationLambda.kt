/*
 * Emits one LinkInformation into uiRamStorage's session flow while holding its pending mutex, so
 * concurrent emitters take turns.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock
import sid.sdk.global.models.LinkInformation

internal class EmitLinkInformationLambda(
    private val uiRamStorage: UiRamStorage,
    private val information: LinkInformation,
) {
    suspend operator fun invoke() {
        uiRamStorage.pendingMutex.withLock {
            uiRamStorage.sessionFlow.emit(information)
        }
    }
}
