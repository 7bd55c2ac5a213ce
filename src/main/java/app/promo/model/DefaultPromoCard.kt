/*
 * Models the bonus-card promo: card image data plus optional level-up and FenneLio blocks,
 * privileges, footnotes and FAQ entries.
 */
package app.promo.model

import ru.zenvenix.feature.bonus_program.response.common.BonusProgramPrivilegeResponse
import ru.zenvenix.data.network.response.common.FAQResponse
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

data class DefaultPromoCard(
    val cardInfo: DefaultPromoImage,
    val levelUp: BonusProgramLevelUpDomainModel?,
    val fenneLio: BonusProgramFenneLioDomainModel?,
    val privileges: List<BonusProgramPrivilegeResponse>,
    val footnotes: List<String>,
    val faq: List<FAQResponse>
) : PromoItem() {
    /**
     * Body properties sit outside the constructor, so data-class equals, hashCode and copy ignore
     * promoType and image.
     */
    override val promoType: PromoTypeResponse = PromoTypeResponse.BONUS_CARD
    override val image: PromoImage get() = cardInfo

    override fun toString(): String =
        "Default(cardInfo=$cardInfo, levelUp=$levelUp, fenneLio=$fenneLio, " +
            "privileges=$privileges, footnotes=$footnotes, faq=$faq)"
}
