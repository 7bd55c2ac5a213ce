package org.koin.generated.DefaultKy

class ActionWithCallback(
    val action: () -> Unit,
    val callback: ((ELKOfferMedium, ELKOfferMedium?) -> Unit)?,
    val params: ELKOfferMedium
) : () -> Unit {
    /**
     * The action runs before the callback. The callback gets a params copy with fixed step and
     * action values, plus null.
     */
    override fun invoke() {
        action.invoke()
        callback?.invoke(params.copy(stepName = "front", action = "dots"), null)
    }
}
