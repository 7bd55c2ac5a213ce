/*
 * Starts EmitToFlowLambda for the key in the inner scope of the holder's owner, which must be an
 * SdkHolder; the scope argument is ignored.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConfigLaunchCoroutine(
    private val holder: DataStateHolder,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val localAny = holder.owner as SdkHolder
    localAny.scopeProvider.innerScopeLazy().launch(block = EmitToFlowLambda(localAny, key))
  }
}
