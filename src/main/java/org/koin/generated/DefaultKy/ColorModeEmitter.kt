/*
 * Suspending function value that emits one captured color mode into the owner's uiModeState; the
 * coroutine scope argument goes unused.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import sid.sdk.ui.models.root.UIColorMode

class ColorModeEmitter(
    private val owner: UiRamStorage,
    private val mode: UIColorMode
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val kVar = owner.uiModeState
        kVar.emit(mode)
    }
}
