package app.promo.model

import app.state4.ColorValue2
import app.state4.TextValue2
import app.state4.UiUtils

data class KopiballaPromoImage(
    val image: UiUtils?,
    val dateLabelText: TextValue2?,
    val dateText: TextValue2?,
    val icon: UiUtils?,
    val labelColor: ColorValue2?,
    val text: TextValue2?,
    val textWithCheckMark: TextValue2?
) : PromoImage() {
    /**
     * Only image comes back here; icon and text fields are read directly.
     */
    override fun q(): UiUtils? = image

    /**
     * Drops the class name prefix; keep it listing every field.
     */
    override fun toString(): String =
        "Kopiballa(image=$image, dateLabelText=$dateLabelText, dateText=$dateText, icon=$icon, " +
            "labelColor=$labelColor, text=$text, textWithCheckMark=$textWithCheckMark)"
}
