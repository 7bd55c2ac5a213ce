package app.promo.model

import app.state4.UiUtils
import com.bumptech.glide.c_2

data class DefaultPromoImage(
    val image: UiUtils?
) : c_2() {
    /**
     * Returns the wrapped image unchanged, or null when none was given.
     */
    override fun q(): UiUtils? = image

    override fun toString(): String = "Default(image=$image)"
}
