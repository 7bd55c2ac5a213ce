/*
 * A suspending block that pushes the given stand name into the holder's current stand state flow,
 * suspending while emit does.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import sid.sdk.global.models.StandName

class EmitStandNameSuspendLambda(
    val stateHolder: StandStateHolder,
    val name: StandName
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    stateHolder._currentStandState.emit(name)
  }
}
