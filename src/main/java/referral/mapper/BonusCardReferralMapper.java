/*
 * Turns a card referral response into a ReferralPromoImage: the card string is wrapped in a
 * TextValue, while the promocode and share text are passed through as they are.
 */
package referral.mapper;

import app.state4.TextValue;

import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardReferralResponse;

import app.promo.model.ReferralPromoImage;

import app.network.mappers.ResponseMapper;

public final class BonusCardReferralMapper implements ResponseMapper {
    @Override
    public final Object toModel(Object obj) {
        BonusProgramCardReferralResponse bonusProgramCardReferralResponse = (BonusProgramCardReferralResponse) obj;
        String card = bonusProgramCardReferralResponse.getCard();
        // A missing card gives a null TextValue, not a TextValue holding null.
        TextValue textValue = card != null ? new TextValue(card) : null;
        String promocode = bonusProgramCardReferralResponse.getPromocode();
        String shareText = bonusProgramCardReferralResponse.getShareText();
        return new ReferralPromoImage(textValue, promocode, shareText);
    }
}
