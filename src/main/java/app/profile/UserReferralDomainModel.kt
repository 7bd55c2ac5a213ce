/*
 * Carries a referral promo code with its title and share text, all non-null. Equals and hashCode
 * use all three strings in the same order, so equal referrals hash alike.
 */
package app.profile

class UserReferralDomainModel(
    val promocode: String,
    val title: String,
    val shareText: String,
) {
    override fun toString(): String = "UserReferralDomainModel(promocode=$promocode, title=$title, shareText=$shareText)"

    override fun hashCode(): Int {
        var result = promocode.hashCode()
        result = 31 * result + title.hashCode()
        return 31 * result + shareText.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserReferralDomainModel) return false
        if (promocode != other.promocode) return false
        if (title != other.title) return false
        return shareText == other.shareText
    }
}
