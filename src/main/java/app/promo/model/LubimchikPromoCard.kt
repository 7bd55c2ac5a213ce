/*
 * Models the LUBIMCHIK promo card as optional image details plus a privileges list; image returns
 * cardInfo unchanged.
 */
package app.promo.model

import ru.zenvenix.feature.bonus_program.response.common.BonusProgramPrivilegeResponse
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

data class LubimchikPromoCard(
    val cardInfo: LubimchikPromoImage?,
    val privileges: List<BonusProgramPrivilegeResponse>
) : PromoItem() {
    override val promoType = PromoTypeResponse.LUBIMCHIK
    override val image: LubimchikPromoImage? get() = cardInfo

    /**
     * Replaces the generated class-name prefix with Lubimchik.
     */
    override fun toString(): String = "Lubimchik(cardInfo=$cardInfo, privileges=$privileges)"
}
