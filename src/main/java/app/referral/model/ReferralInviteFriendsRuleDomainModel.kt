package app.referral.model

/**
 * Правило приглашения друга.
 */
data class ReferralInviteFriendsRuleDomainModel(
    val title: String,
    val description: String,
)
