/*
 * Builds the invite-friends block model from its title plus a rules block and a friends block,
 * each converted by an injected sub-mapper. A nested block that is absent from the response
 * becomes null in the model rather than an empty block. The title passes through unchanged, even
 * when it is null.
 */
package referral.mapper;

import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralFriendsBlockResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralInviteFriendsBlockResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralInviteFriendsRulesBlockResponse;

import app.network.mappers.ResponseMapper;

import app.referral.model.ReferralFriendsBlockDomainModel;
import app.referral.model.ReferralInviteFriendsBlockDomainModel;
import app.referral.model.ReferralInviteFriendsRulesBlockDomainModel;

public final class ReferralInviteFriendsBlockMapper implements ResponseMapper {
    public final ReferralFriendsBlockMapper friendsBlockMapper;
    public final ReferralInviteFriendsRulesBlockMapper rulesBlockMapper;

    /**
     * Takes the rules mapper first and the friends mapper second, and both must be non-null or
     * getClass throws NullPointerException.
     */
    public ReferralInviteFriendsBlockMapper(ReferralInviteFriendsRulesBlockMapper referralInviteFriendsRulesBlockMapper, ReferralFriendsBlockMapper referralFriendsBlockMapper) {
        referralInviteFriendsRulesBlockMapper.getClass();
        referralFriendsBlockMapper.getClass();
        this.rulesBlockMapper = referralInviteFriendsRulesBlockMapper;
        this.friendsBlockMapper = referralFriendsBlockMapper;
    }

    public final ReferralInviteFriendsBlockDomainModel toInviteFriendsBlock(ReferralInviteFriendsBlockResponse referralInviteFriendsBlockResponse) {
        ReferralInviteFriendsRulesBlockDomainModel rulesBlockDomainModel;
        String title = referralInviteFriendsBlockResponse.getTitle();
        ReferralInviteFriendsRulesBlockResponse rules = referralInviteFriendsBlockResponse.getRules();
        // Starts as null and stays null unless the response carries a friends block.
        ReferralFriendsBlockDomainModel friendsBlockDomainModel = null;
        // The sub-mappers are called only for blocks that are present, because each one reads
        // fields of its argument straight away and would throw on null.
        if (rules != null) {
            rulesBlockDomainModel = this.rulesBlockMapper.toRulesBlock(rules);
        } else {
            rulesBlockDomainModel = null;
        }
        ReferralFriendsBlockResponse friendsBlock = referralInviteFriendsBlockResponse.getFriendsBlock();
        if (friendsBlock != null) {
            friendsBlockDomainModel = this.friendsBlockMapper.toFriendsBlock(friendsBlock);
        }
        // The arguments go in the order title, rules model, friends model.
        return new ReferralInviteFriendsBlockDomainModel(title, rulesBlockDomainModel, friendsBlockDomainModel);
    }

    @Override
    public final Object toModel(Object obj) {
        return toInviteFriendsBlock((ReferralInviteFriendsBlockResponse) obj);
    }
}
