/*
 * Runs block, then, if onComplete is set, passes it null and a copy of target with side and value
 * replaced.
 */
package org.koin.generated.DefaultKy

class ClearAndNotifyAction(
    val block: () -> Unit,
    val onComplete: ((ELKOfferMedium, Any?) -> Unit)?,
    val target: ELKOfferMedium
) : () -> Unit {
    override fun invoke() {
        block.invoke()
        onComplete?.invoke(
            target.copy(side = "reverse", value = "cross"),
            null
        )
    }
}
