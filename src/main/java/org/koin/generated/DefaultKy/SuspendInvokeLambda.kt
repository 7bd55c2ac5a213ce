/*
 * A suspend block that loads the drawable for the captured key and passes whatever loadDrawable
 * returns to the callback.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class SuspendInvokeLambda(
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val key: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(loadDrawable(key))
    }
}
