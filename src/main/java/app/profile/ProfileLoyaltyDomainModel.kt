/*
 * Groups the loyalty data attached to a profile: balance, card image, promo, labels, level and
 * card number. Equality and hashing cover all six properties in the same order, so instances with
 * equal fields hash alike. Nullable fields count as 0 in the hash, and labels, the only list,
 * compares element by element.
 */
package app.profile

import bonuses.BalanceDomainModel
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelDataResponse
import ru.zenvenix.data.network.response.promo.kopiballa.BonusProgramPromoDataResponse

class ProfileLoyaltyDomainModel(
    val balance: BalanceDomainModel?,
    val cardImage: String?,
    val promo: BonusProgramPromoDataResponse?,
    val labels: List<BonusProgramLabelDataResponse>,
    val level: String?,
    val number: String?
) {
    override fun toString(): String = "ProfileLoyaltyDomainModel(balance=$balance, cardImage=$cardImage, promo=$promo, labels=$labels, level=$level, number=$number)"

    /**
     * Uses the same 31-based fold as the profile's hash; an empty labels list still adds its
     * List.hashCode() rather than 0.
     */
    override fun hashCode(): Int {
        var result = balance?.hashCode() ?: 0
        result = 31 * result + (cardImage?.hashCode() ?: 0)
        result = 31 * result + (promo?.hashCode() ?: 0)
        result = 31 * result + labels.hashCode()
        result = 31 * result + (level?.hashCode() ?: 0)
        return 31 * result + (number?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileLoyaltyDomainModel) return false
        if (balance != other.balance) return false
        if (cardImage != other.cardImage) return false
        if (promo != other.promo) return false
        if (labels != other.labels) return false
        if (level != other.level) return false
        return number == other.number
    }
}
