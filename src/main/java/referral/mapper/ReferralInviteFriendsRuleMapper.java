/*
 * Converts one rule response into a model of title and description, or returns null when either
 * one is missing, which leaves callers to discard the nulls.
 */
package referral.mapper;

import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralInviteFriendsRuleResponse;

import app.network.mappers.ResponseMapper;

import app.referral.model.ReferralInviteFriendsRuleDomainModel;

public final class ReferralInviteFriendsRuleMapper implements ResponseMapper {
    @Override
    public final Object toModel(Object obj) {
        ReferralInviteFriendsRuleResponse referralInviteFriendsRuleResponse = (ReferralInviteFriendsRuleResponse) obj;
        // Empty strings pass, and only a null title or a null description rejects the rule.
        if (referralInviteFriendsRuleResponse.getTitle() == null || referralInviteFriendsRuleResponse.getDescription() == null) {
            return null;
        }
        return new ReferralInviteFriendsRuleDomainModel(referralInviteFriendsRuleResponse.getTitle(), referralInviteFriendsRuleResponse.getDescription());
    }
}
