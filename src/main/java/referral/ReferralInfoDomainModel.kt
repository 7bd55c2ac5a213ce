package referral

/** The referral program's info: its title, the description as HTML and its discount conditions. */
data class ReferralInfoDomainModel(
    val title: String,
    val descriptionHtml: String,
    val discounts: List<ReferralInfoDiscountDomainModel>,
)
