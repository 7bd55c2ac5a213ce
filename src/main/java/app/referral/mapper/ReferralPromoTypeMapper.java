/*
 * Maps a ReferralPromoTypeResponse to its type value unchanged, so a null type is returned as
 * null.
 */
package app.referral.mapper;

import app.network.mappers.ResponseMapper;

import ru.zenvenix.feature.referal_program.info.data.models.ReferralPromoTypeResponse;

public final class ReferralPromoTypeMapper implements ResponseMapper {
    @Override
    public final Object toModel(Object obj) {
        return ((ReferralPromoTypeResponse) obj).getType();
    }
}
