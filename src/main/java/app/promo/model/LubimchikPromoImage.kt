package app.promo.model

import app.state4.ColorValue2
import app.state4.TextValue2
import app.state4.UiUtils

data class LubimchikPromoImage(
    val image: UiUtils?,
    val description: TextValue2?,
    val icon: UiUtils?,
    val labelColor: ColorValue2?,
    val labelText: TextValue2?,
    val title: TextValue2?
) : PromoImage() {
    /**
     * Returns image, not icon; the two are nullable and independent.
     */
    override fun q(): UiUtils? = image

    /**
     * Prefix matches the Lubimchik label used in LubimchikPromoCard's toString.
     */
    override fun toString(): String =
        "Lubimchik(image=$image, description=$description, icon=$icon, labelColor=$labelColor, " +
            "labelText=$labelText, title=$title)"
}
