/*
 * Defers one callback call with both owner and item fixed, and does nothing when the callback is
 * null.
 */
package org.koin.generated.DefaultKy

class ActionInvokerLambda(
    val callback: ((LoadingFlagsOwner, ActionPayload) -> Unit)?,
    val owner: LoadingFlagsOwner,
    val item: ActionPayload,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(owner, item)
    }
}
