/*
 * Converts one friends promocode response into a model of title and promocode, or returns null
 * when either field is missing, so callers must skip the nulls.
 */
package referral.mapper;

import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralFriendsPromocodeResponse;

import app.network.mappers.ResponseMapper;

import app.referral.model.ReferralFriendsPromocodeDomainModel;

public final class ReferralFriendsPromocodeMapper implements ResponseMapper {
    @Override
    public final Object toModel(Object obj) {
        ReferralFriendsPromocodeResponse referralFriendsPromocodeResponse = (ReferralFriendsPromocodeResponse) obj;
        // Only null is rejected here, so empty strings still produce a model.
        if (referralFriendsPromocodeResponse.getPromocode() == null || referralFriendsPromocodeResponse.getTitle() == null) {
            return null;
        }
        return new ReferralFriendsPromocodeDomainModel(referralFriendsPromocodeResponse.getTitle(), referralFriendsPromocodeResponse.getPromocode());
    }
}
