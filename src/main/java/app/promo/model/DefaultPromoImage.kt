package app.promo.model

import app.state4.UiUtils

data class DefaultPromoImage(
    val image: UiUtils?
) : PromoImage() {
    /**
     * Returns the wrapped image unchanged, or null when none was given.
     */
    override fun q(): UiUtils? = image

    override fun toString(): String = "Default(image=$image)"
}
