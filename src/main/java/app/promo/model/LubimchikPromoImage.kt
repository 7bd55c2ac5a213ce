/*
 * Carries the Lubimchik card's image, description, icon and label styling, all optional; q returns
 * the image field, so a null image yields null.
 */
package app.promo.model

import app.state4.ColorValue2
import app.state4.TextValue2
import app.state4.ImageValue

data class LubimchikPromoImage(
    val image: ImageValue?,
    val description: TextValue2?,
    val icon: ImageValue?,
    val labelColor: ColorValue2?,
    val labelText: TextValue2?,
    val title: TextValue2?
) : PromoImage() {
    override fun q(): ImageValue? = image

    override fun toString(): String =
        "Lubimchik(image=$image, description=$description, icon=$icon, labelColor=$labelColor, " +
            "labelText=$labelText, title=$title)"
}
