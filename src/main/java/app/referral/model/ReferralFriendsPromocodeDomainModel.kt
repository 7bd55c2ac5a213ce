/*
 * Pairs a promocode string with its title; ReferralFriendsBlockDomainModel holds a list of these.
 */
package app.referral.model

data class ReferralFriendsPromocodeDomainModel(
    val title: String,
    val promocode: String,
)
