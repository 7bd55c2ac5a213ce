/*
 * Turns a two-argument callback into a one-argument function by fixing owner, and does nothing
 * when the callback is null.
 */
package org.koin.generated.DefaultKy

class ActionCallbackLambda(
    val callback: ((LoadingFlagsOwner, ActionPayload) -> Unit)?,
    val owner: LoadingFlagsOwner,
) : (ActionPayload) -> Unit {
    override fun invoke(item: ActionPayload) {
        callback?.invoke(owner, item)
    }
}
