/*
 * Holds the referral title, promocode and share text, with no image behind it.
 */
package app.promo.model

import app.state4.TextValue2
import app.state4.ImageValue

data class ReferralPromoImage(
    val title: TextValue2?,
    val promocode: String?,
    val shareText: String?
) : PromoImage() {
    // The referral card never carries an image
    override fun q(): ImageValue? = null

    /**
     * Prints image=null literally, matching what q returns.
     */
    override fun toString(): String =
        "Referral(image=null, title=$title, promocode=$promocode, shareText=$shareText)"
}
