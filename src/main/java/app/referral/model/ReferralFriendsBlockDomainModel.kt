/*
 * Groups an optional title and subtitle with the friends' promocode entries, which may be an empty
 * list.
 */
package app.referral.model

data class ReferralFriendsBlockDomainModel(
    val title: String?,
    val subtitle: String?,
    val promocodes: List<ReferralFriendsPromocodeDomainModel>,
)
