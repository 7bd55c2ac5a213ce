package app.referral.model

/**
 * Блок моих скидок.
 */
data class ReferralMyDiscountBlockDomainModel(
    val promocode: ReferralMyDiscountPromocodeDomainModel?,
    val subTitle: String?,
    val title: String?,
    val url: String?,
    val discounts: List<ReferralDiscountDomainModel>,
)
