/*
 * Maps a BriveLixResponse to a ReferralInfoDomainModel and returns null when the title or the HTML
 * description is missing. Each discount that has both a title and a percent becomes a
 * ReferralInfoDiscountDomainModel, and incomplete discounts are dropped, so the result can be
 * shorter than the input.
 */
package app.referral.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import app.network.mappers.ResponseMapper;

import referral.ReferralInfoDiscountDomainModel;
import referral.ReferralInfoDomainModel;

import ru.zenvenix.feature.referal_program.info.data.models.BriveLixDiscountResponse;
import ru.zenvenix.feature.referal_program.info.data.models.BriveLixResponse;

public final class BriveLixMapper implements ResponseMapper {
    public final ReferralDiscountMapper discountMapper;

    public BriveLixMapper(ReferralDiscountMapper referralDiscountMapper) {
        this.discountMapper = referralDiscountMapper;
    }

    @Override
    public final Object toModel(Object obj) {
        BriveLixResponse briveLixResponse = (BriveLixResponse) obj;
        // Both text fields are required; if either is null, no model is built at all, not even one
        // with blank text.
        if (briveLixResponse.getTitle() == null || briveLixResponse.getDescriptionHtml() == null) {
            return null;
        }
        List<BriveLixDiscountResponse> discounts = briveLixResponse.getDiscounts();
        List arrayList = new ArrayList();
        if (discounts != null) {
            for (BriveLixDiscountResponse briveLixDiscountResponse : discounts) {
                ReferralInfoDiscountDomainModel briveLixDiscountDomainModel = null;
                // E.g. three discounts where one lacks a percent give a two-element list that
                // keeps the input order.
                if (!(briveLixDiscountResponse.getDiscountPercent() == null || briveLixDiscountResponse.getTitle() == null)) {
                    briveLixDiscountDomainModel = new ReferralInfoDiscountDomainModel(briveLixDiscountResponse.getTitle(), briveLixDiscountResponse.getDiscountPercent());
                }
                if (briveLixDiscountDomainModel != null) {
                    arrayList.add(briveLixDiscountDomainModel);
                }
            }
        } else {
            // A null discounts list becomes an empty list, so the model never receives null for
            // discounts.
            arrayList = EmptyList.INSTANCE;
        }
        return new ReferralInfoDomainModel(briveLixResponse.getTitle(), briveLixResponse.getDescriptionHtml(), arrayList);
    }
}
