/*
 * Maps one BriveLixDiscountResponse to a ReferralInfoDiscountDomainModel of its title and percent,
 * or to null when either is missing.
 */
package app.referral.mapper;

import referral.ReferralInfoDiscountDomainModel;

import app.network.mappers.ResponseMapper;

import ru.zenvenix.feature.referal_program.info.data.models.BriveLixDiscountResponse;

public final class ReferralDiscountMapper implements ResponseMapper {
    @Override
    public final Object toModel(Object obj) {
        BriveLixDiscountResponse briveLixDiscountResponse = (BriveLixDiscountResponse) obj;
        // Callers must handle a null result; the input itself must not be null, since the getter
        // call on it would throw.
        if (briveLixDiscountResponse.getDiscountPercent() == null || briveLixDiscountResponse.getTitle() == null) {
            return null;
        }
        return new ReferralInfoDiscountDomainModel(briveLixDiscountResponse.getTitle(), briveLixDiscountResponse.getDiscountPercent());
    }
}
