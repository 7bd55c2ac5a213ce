package app.promo.model

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

/**
 * Holds only an optional image and privileges; type is always LUBIMCHIK.
 */
data class LubimchikPromoCard(
    val cardInfo: LubimchikPromoImage?,
    val privileges: List<BonusProgramPrivileges>
) : PromoItem() {
    override val promoType = PromoTypeResponse.LUBIMCHIK
    override val image: LubimchikPromoImage? get() = cardInfo

    override fun toString(): String = "Lubimchik(cardInfo=$cardInfo, privileges=$privileges)"
}
