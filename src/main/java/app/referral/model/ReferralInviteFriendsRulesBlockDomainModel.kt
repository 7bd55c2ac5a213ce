package app.referral.model

/**
 * Блок Правил участия в приглашении.
 */
data class ReferralInviteFriendsRulesBlockDomainModel(
    val title: String?,
    val rules: List<ReferralInviteFriendsRuleDomainModel>,
)
