package app.promo.model

import app.state4.TextValue2
import app.state4.UiUtils
import com.bumptech.glide.c_2

data class ReferralPromoImage(
    val title: TextValue2?,
    val promocode: String?,
    val shareText: String?
) : c_2() {
    // The referral card never carries an image
    override fun q(): UiUtils? = null

    /**
     * image=null is literal and agrees with q(); the promocode prints in full.
     */
    override fun toString(): String =
        "Referral(image=null, title=$title, promocode=$promocode, shareText=$shareText)"
}
