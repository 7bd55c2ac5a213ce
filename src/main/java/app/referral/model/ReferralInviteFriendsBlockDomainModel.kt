package app.referral.model

/**
 * Блок приглашения друзей.
 */
data class ReferralInviteFriendsBlockDomainModel(
    val title: String?,
    val rules: ReferralInviteFriendsRulesBlockDomainModel?,
    val friendsBlock: ReferralFriendsBlockDomainModel?,
)
