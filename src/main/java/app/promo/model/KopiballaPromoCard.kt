/*
 * Models the KOPIBALLI promo card: optional card image details, an optional level-up block,
 * privileges and footnotes.
 */
package app.promo.model

import ru.zenvenix.feature.bonus_program.response.common.BonusProgramPrivilegeResponse
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

data class KopiballaPromoCard(
    val cardInfo: KopiballaPromoImage?,
    val levelUp: BonusProgramLevelUpDomainModel?,
    val privileges: List<BonusProgramPrivilegeResponse>,
    val footnotes: List<String>,
) : PromoItem() {
    override val promoType: PromoTypeResponse = PromoTypeResponse.KOPIBALLI
    /**
     * Narrows image to KopiballaPromoImage?, so callers holding this card get the concrete type
     * without a cast; it is null whenever cardInfo is.
     */
    override val image: KopiballaPromoImage? get() = cardInfo

    override fun toString(): String =
        "Kopiballa(cardInfo=$cardInfo, levelUp=$levelUp, privileges=$privileges, footnotes=$footnotes)"
}
