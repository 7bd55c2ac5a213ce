/*
 * Defers an optional action on the captured payload and target; with a null action, invoke does
 * nothing.
 */
package org.koin.generated.DefaultKy

class DeferredBlockAction(
    private val action: Function2<Any?, Any?, Unit>?,
    private val payload: BlockPayload,
    private val target: BlockTarget?
) : () -> Unit {
    override fun invoke() {
        action?.invoke(payload, target)
    }
}
