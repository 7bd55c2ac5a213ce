package referral

/** One condition of the referral program: its title and the discount percent it gives. */
data class ReferralInfoDiscountDomainModel(
    val title: String,
    val discountPercent: String,
)
