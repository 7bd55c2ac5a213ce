/*
 * Holds a user's profile as one value object: personal details, loyalty data, counters, an
 * optional referral, and a phone number reduced to digits. Equality, hashing and the string form
 * are written by hand over the fourteen constructor properties in declaration order. Any property
 * added to the constructor must also be added to all three, or equal objects could hash
 * differently.
 */
package app.profile

import text.TextUtils2

class ProfileDomainModel(
    val id: String?,
    val birthDate: String?,
    val canChangeBirthDate: Boolean?,
    val eReceipt: Boolean,
    val email: String?,
    val firstName: String?,
    val gender: Gender?,
    val registrationDate: String?,
    val loyalty: ProfileLoyaltyDomainModel,
    val newsAgreement: Boolean,
    val phone: String?,
    val counters: ProfileCounters,
    val infoBanner: String?,
    val userReferral: UserReferralDomainModel?,
) {
    /**
     * Computed once at construction by dropping every non-digit character before
     * TextUtils2.normalizePhone runs, so "+1 (23) 4-5" reaches it as "12345". A null phone gives
     * null without calling it. It is not read by equals, hashCode or toString.
     */
    val normalizedPhone: String? =
        phone?.filter { it.isDigit() }
            ?.let { TextUtils2.normalizePhone(1, it) }

    /**
     * Prints every constructor property in declaration order, leaving out normalizedPhone. Nested
     * models print through their own toString.
     */
    override fun toString(): String =
        "ProfileDomainModel(" +
            "id=$id, " +
            "birthDate=$birthDate, " +
            "canChangeBirthDate=$canChangeBirthDate, " +
            "eReceipt=$eReceipt, " +
            "email=$email, " +
            "firstName=$firstName, " +
            "gender=$gender, " +
            "registrationDate=$registrationDate, " +
            "loyalty=$loyalty, " +
            "newsAgreement=$newsAgreement, " +
            "phone=$phone, " +
            "counters=$counters, " +
            "infoBanner=$infoBanner, " +
            "userReferral=$userReferral)"

    /**
     * Folds each property into a running total as 31 * total + hash, with null counting as 0;
     * result * 31 and 31 * result are the same product. Example: if id is null and birthDate
     * hashes to 5, the total after two steps is 31 * 0 + 5 = 5. Int overflow wraps around, which
     * still yields a usable hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (canChangeBirthDate?.hashCode() ?: 0)
        result = result * 31 + eReceipt.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (registrationDate?.hashCode() ?: 0)
        result = result * 31 + loyalty.hashCode()
        result = result * 31 + newsAgreement.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = result * 31 + counters.hashCode()
        result = 31 * result + (infoBanner?.hashCode() ?: 0)
        return 31 * result + (userReferral?.hashCode() ?: 0)
    }

    /**
     * Returns true for the same instance and false for any other type. Otherwise it compares the
     * properties one by one and stops at the first mismatch; nested models use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileDomainModel) return false
        if (id != other.id) return false
        if (birthDate != other.birthDate) return false
        if (canChangeBirthDate != other.canChangeBirthDate) return false
        if (eReceipt != other.eReceipt) return false
        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (gender != other.gender) return false
        if (registrationDate != other.registrationDate) return false
        if (loyalty != other.loyalty) return false
        if (newsAgreement != other.newsAgreement) return false
        if (phone != other.phone) return false
        if (counters != other.counters) return false
        if (infoBanner != other.infoBanner) return false
        return userReferral == other.userReferral
    }
}
