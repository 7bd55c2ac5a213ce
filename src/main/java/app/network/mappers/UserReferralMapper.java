/*
 * Builds the referral model, returning null when the title, share text or promocode is missing.
 * The model receives the promocode first, then the title, then the share text.
 */
package app.network.mappers;

import app.profile.UserReferralDomainModel;
import ru.zenvenix.data.network.response.profile.UserReferralResponse;

public final class UserReferralMapper implements ResponseMapper {
    public static UserReferralDomainModel toUserReferral(UserReferralResponse userReferral) {
        if (userReferral.getTitle() == null ||
                userReferral.getShareText() == null ||
                userReferral.getPromocode() == null) {
            return null;
        }

        return new UserReferralDomainModel(userReferral.getPromocode(), userReferral.getTitle(), userReferral.getShareText());
    }

    @Override
    public Object toModel(Object response) {
        return toUserReferral((UserReferralResponse)response);
    }
}
