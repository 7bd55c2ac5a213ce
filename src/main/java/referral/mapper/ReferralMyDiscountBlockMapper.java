/*
 * Builds the my-discount block model from an optional promocode model, a subtitle, title and url
 * passed through, and a list of discounts. The promocode model exists only when both the promocode
 * and its title are present. Each discount goes through the static
 * ReferralDiscountMapper.toDiscount and is kept only when that returns non-null, so incomplete
 * discounts drop out while the order is kept.
 */
package referral.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralDiscountResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralMyDiscountBlockResponse;

import app.network.mappers.ResponseMapper;

import app.referral.model.ReferralDiscountDomainModel;
import app.referral.model.ReferralMyDiscountBlockDomainModel;
import app.referral.model.ReferralMyDiscountPromocodeDomainModel;

public final class ReferralMyDiscountBlockMapper implements ResponseMapper {
    /**
     * Must be non-null, though only its presence is checked, since toDiscount is static.
     */
    public final ReferralDiscountMapper discountMapper;

    public ReferralMyDiscountBlockMapper(ReferralDiscountMapper referralDiscountMapper) {
        referralDiscountMapper.getClass();
        this.discountMapper = referralDiscountMapper;
    }

    public final ReferralMyDiscountBlockDomainModel toMyDiscountBlock(ReferralMyDiscountBlockResponse referralMyDiscountBlockResponse) {
        Iterable<ReferralDiscountResponse> iterable;
        List list;
        ReferralMyDiscountPromocodeDomainModel referralMyDiscountPromocodeDomainModel;
        // Example: a promocode that is present with a null promocodeTitle leaves the promocode
        // model null, even though the code itself exists.
        if (referralMyDiscountBlockResponse.getPromocode() == null || referralMyDiscountBlockResponse.getPromocodeTitle() == null) {
            referralMyDiscountPromocodeDomainModel = null;
        } else {
            referralMyDiscountPromocodeDomainModel = new ReferralMyDiscountPromocodeDomainModel(referralMyDiscountBlockResponse.getPromocode(), referralMyDiscountBlockResponse.getPromocodeTitle());
        }
        String subTitle = referralMyDiscountBlockResponse.getSubTitle();
        String title = referralMyDiscountBlockResponse.getTitle();
        String url = referralMyDiscountBlockResponse.getUrl();
        List<ReferralDiscountResponse> discounts = referralMyDiscountBlockResponse.getDiscounts();
        if (discounts != null) {
            iterable = discounts;
        } else {
            iterable = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        // A null element reaches toDiscount, which throws NullPointerException on its getClass
        // call.
        for (ReferralDiscountResponse referralDiscountResponse : iterable) {
            this.discountMapper.getClass();
            ReferralDiscountDomainModel discount = ReferralDiscountMapper.toDiscount(referralDiscountResponse);
            if (discount != null) {
                arrayList.add(discount);
            }
        }
        // A null discounts field gives the shared EmptyList, while a present list whose discounts
        // all fail gives an empty ArrayList.
        if (discounts != null) {
            list = arrayList;
        } else {
            list = EmptyList.INSTANCE;
        }
        // The arguments go in the order promocode model, subtitle, title, url, discounts, so the
        // subtitle comes before the title here.
        return new ReferralMyDiscountBlockDomainModel(referralMyDiscountPromocodeDomainModel, subTitle, title, url, list);
    }

    @Override
    public final Object toModel(Object obj) {
        return toMyDiscountBlock((ReferralMyDiscountBlockResponse) obj);
    }
}
