/*
 * Wraps an optional image; q hands that same image back.
 */
package app.promo.model

import app.state4.ImageValue

data class DefaultPromoImage(
    val image: ImageValue?
) : PromoImage() {
    override fun q(): ImageValue? = image

    override fun toString(): String = "Default(image=$image)"
}
