/*
 * Carries the Kopiballa card's visual content with every field optional; q exposes only the main
 * image.
 */
package app.promo.model

import app.state4.ColorValue2
import app.state4.TextValue2
import app.state4.ImageValue

data class KopiballaPromoImage(
    val image: ImageValue?,
    val dateLabelText: TextValue2?,
    val dateText: TextValue2?,
    val icon: ImageValue?,
    val labelColor: ColorValue2?,
    val text: TextValue2?,
    val textWithCheckMark: TextValue2?
) : PromoImage() {
    override fun q(): ImageValue? = image

    /**
     * Prints a short Kopiballa prefix instead of the class name that the data class would
     * generate.
     */
    override fun toString(): String =
        "Kopiballa(image=$image, dateLabelText=$dateLabelText, dateText=$dateText, icon=$icon, " +
            "labelColor=$labelColor, text=$text, textWithCheckMark=$textWithCheckMark)"
}
