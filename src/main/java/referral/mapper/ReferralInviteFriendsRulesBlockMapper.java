/*
 * Maps a rules block response to a model that holds its title and a list of rule models. Rules
 * with a null title or a null description are dropped, and the ones that remain keep their input
 * order. The injected ReferralInviteFriendsRuleMapper is only null-checked, and each rule is
 * tested inline with the same check that its toModel uses.
 */
package referral.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralInviteFriendsRuleResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralInviteFriendsRulesBlockResponse;

import app.network.mappers.ResponseMapper;

import app.referral.model.ReferralInviteFriendsRuleDomainModel;
import app.referral.model.ReferralInviteFriendsRulesBlockDomainModel;

public final class ReferralInviteFriendsRulesBlockMapper implements ResponseMapper {
    /**
     * Must be non-null, because the constructor's getClass call throws NullPointerException
     * otherwise.
     */
    public final ReferralInviteFriendsRuleMapper ruleMapper;

    public ReferralInviteFriendsRulesBlockMapper(ReferralInviteFriendsRuleMapper referralInviteFriendsRuleMapper) {
        referralInviteFriendsRuleMapper.getClass();
        this.ruleMapper = referralInviteFriendsRuleMapper;
    }

    public final ReferralInviteFriendsRulesBlockDomainModel toRulesBlock(ReferralInviteFriendsRulesBlockResponse referralInviteFriendsRulesBlockResponse) {
        Iterable<ReferralInviteFriendsRuleResponse> iterable;
        List list;
        String title = referralInviteFriendsRulesBlockResponse.getTitle();
        List<ReferralInviteFriendsRuleResponse> rules = referralInviteFriendsRulesBlockResponse.getRules();
        if (rules != null) {
            iterable = rules;
        } else {
            iterable = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (ReferralInviteFriendsRuleResponse referralInviteFriendsRuleResponse : iterable) {
            this.ruleMapper.getClass();
            // A null element in the rules list throws NullPointerException here.
            referralInviteFriendsRuleResponse.getClass();
            ReferralInviteFriendsRuleDomainModel referralInviteFriendsRuleDomainModel = null;
            // Example: the rules (T1, D1), (T2, null) and (T3, D3) give a list of two models, (T1,
            // D1) then (T3, D3).
            if (!(referralInviteFriendsRuleResponse.getTitle() == null || referralInviteFriendsRuleResponse.getDescription() == null)) {
                referralInviteFriendsRuleDomainModel = new ReferralInviteFriendsRuleDomainModel(referralInviteFriendsRuleResponse.getTitle(), referralInviteFriendsRuleResponse.getDescription());
            }
            if (referralInviteFriendsRuleDomainModel != null) {
                arrayList.add(referralInviteFriendsRuleDomainModel);
            }
        }
        // A null rules field yields the shared EmptyList instead of the local empty ArrayList, so
        // either way the list is empty and never null.
        if (rules != null) {
            list = arrayList;
        } else {
            list = EmptyList.INSTANCE;
        }
        return new ReferralInviteFriendsRulesBlockDomainModel(title, list);
    }

    @Override
    public final Object toModel(Object obj) {
        return toRulesBlock((ReferralInviteFriendsRulesBlockResponse) obj);
    }
}
