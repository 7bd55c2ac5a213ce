/*
 * Models the REFERRAL promo card: optional title and promocode details, an invite-friends block
 * and a my-discounts block, each nullable.
 */
package app.promo.model

import app.referral.model.ReferralInviteFriendsBlockDomainModel
import app.referral.model.ReferralMyDiscountBlockDomainModel
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

data class ReferralPromoCard(
    val cardInfo: ReferralPromoImage?,
    val inviteFriendsBlock: ReferralInviteFriendsBlockDomainModel?,
    val myDiscountsBlock: ReferralMyDiscountBlockDomainModel?
) : PromoItem() {
    override val promoType = PromoTypeResponse.REFERRAL
    /**
     * Exposes cardInfo typed as ReferralPromoImage?, whose q always returns null.
     */
    override val image: ReferralPromoImage? get() = cardInfo

    override fun toString(): String =
        "Referral(cardInfo=$cardInfo, inviteFriendsBlock=$inviteFriendsBlock, myDiscountsBlock=$myDiscountsBlock)"
}
