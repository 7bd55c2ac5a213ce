/*
 * Reports a hide through onHide with a copy of hideElement whose side is "hide" and value "cross".
 * It then always calls onDismiss, even when onHide is null.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class HideCrossAction(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onHide: ((ELKOfferMedium, Any?) -> Unit)?,
    @JvmField val hideElement: ELKOfferMedium,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val onHide = this.onHide
        if (onHide != null) {
            onHide.invoke(
                hideElement.copy(side = "hide", value = "cross"),
                null,
            )
        }
        onDismiss.invoke()
    }
}
