/*
 * Promocode value with its title, held as the nullable promocode of
 * ReferralMyDiscountBlockDomainModel.
 */
package app.referral.model

data class ReferralMyDiscountPromocodeDomainModel(
    val value: String,
    val title: String,
)
