/*
 * Holds one referral discount: percent and title as text, an active flag and an optional status.
 */
package app.referral.model

data class ReferralDiscountDomainModel(
    val discountPercent: String,
    val title: String,
    val isActive: Boolean,
    val status: String?,
)
