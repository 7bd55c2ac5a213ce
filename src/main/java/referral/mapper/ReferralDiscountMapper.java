package referral.mapper;

import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralDiscountActivityResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralDiscountResponse;

import app.network.mappers.ResponseMapper;

import app.referral.model.ReferralDiscountDomainModel;

import kotlin.text.StringsKt;

public final class ReferralDiscountMapper implements ResponseMapper {
    /**
     * Returns null unless title, discountPercent, activity and activity.isActive are all present.
     * Otherwise it builds a model of percent, title, flag and text.
     */
    public static ReferralDiscountDomainModel toDiscount(ReferralDiscountResponse referralDiscountResponse) {
        String str;
        // A null response throws NullPointerException instead of returning null.
        referralDiscountResponse.getClass();
        if (referralDiscountResponse.getTitle() != null && referralDiscountResponse.getDiscountPercent() != null) {
            ReferralDiscountActivityResponse activity = referralDiscountResponse.getActivity();
            if (activity != null && activity.isActive() != null) {
                String discountPercent = referralDiscountResponse.getDiscountPercent();
                String title = referralDiscountResponse.getTitle();
                boolean booleanValue = referralDiscountResponse.getActivity().isActive().booleanValue();
                String text = referralDiscountResponse.getActivity().getText();
                // Missing text, or text that StringsKt.isBlank accepts, is stored as null, never
                // as an empty or blank string.
                if (text == null || StringsKt.isBlank(text)) {
                    str = null;
                } else {
                    str = text;
                }
                return new ReferralDiscountDomainModel(discountPercent, title, booleanValue, str);
            }
        }
        return null;
    }

    @Override
    public final Object toModel(Object obj) {
        return toDiscount((ReferralDiscountResponse) obj);
    }
}
