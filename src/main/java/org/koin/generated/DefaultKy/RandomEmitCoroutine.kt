/*
 * Builds a suspend block that emits a random Int to the holder's actionFlow.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

internal fun RandomEmitCoroutine(holder: UiRamStorage): suspend CoroutineScope.() -> Unit = {
    holder.actionFlow.emit(Random.nextInt())
}
