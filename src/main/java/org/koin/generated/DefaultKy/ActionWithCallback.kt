package org.koin.generated.DefaultKy

class ActionWithCallback(
    val action: () -> Unit,
    val callback: ((ELKOfferMedium, ELKOfferMedium?) -> Unit)?,
    val params: ELKOfferMedium
) : () -> Unit {
    /**
     * The action runs before the callback. The callback gets a params copy with fixed side and
     * value, plus null.
     */
    override fun invoke() {
        action.invoke()
        callback?.invoke(params.copy(side = "front", value = "dots"), null)
    }
}
