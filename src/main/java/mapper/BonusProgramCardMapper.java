/*
 * Turns one bonus-program card response into a PromoItem by switching on the runtime subtype of
 * its data: Default, Kopiballa, Lubimchik or Referral. Each branch builds a card-specific image
 * and maps nested blocks through helper mappers, some injected and some called statically. It also
 * replaces missing lists with an empty list. mapCard returns null when the response has no data or
 * the data has any other subtype, so callers must expect null; BonusProgramMapper drops such
 * results. toModel is the ResponseMapper entry point and only casts before delegating.
 */
package mapper;

import java.util.List;

import app.state4.TextValue;
import app.state4.Url;

import ru.zenvenix.data.network.response.common.FAQResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramFenneLioResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardDataResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardDefaultResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardKopiballaResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardLubimchikResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardReferralResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramLevelUpResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralInviteFriendsBlockResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralMyDiscountBlockResponse;
import ru.zenvenix.feature.bonus_program.response.common.BonusProgramPrivilegeResponse;

import app.bonus.mapper.BonusFenneLioMapper;
import app.bonus.mapper.BonusLevelUpMapper;

import app.bonus.kopiballa.KopiballaCardMapper;

import bonus.card.LubimchikCardMapper;

import referral.mapper.BonusCardReferralMapper;
import referral.mapper.ReferralInviteFriendsBlockMapper;
import referral.mapper.ReferralMyDiscountBlockMapper;

import app.promo.model.BonusProgramFenneLioDomainModel;
import app.promo.model.BonusProgramLevelUpDomainModel;
import app.promo.model.DefaultPromoCard;
import app.promo.model.DefaultPromoImage;
import app.promo.model.KopiballaPromoCard;
import app.promo.model.KopiballaPromoImage;
import app.promo.model.LubimchikPromoCard;
import app.promo.model.LubimchikPromoImage;
import app.promo.model.PromoItem;
import app.promo.model.ReferralPromoCard;
import app.promo.model.ReferralPromoImage;

import app.referral.model.ReferralInviteFriendsBlockDomainModel;
import app.referral.model.ReferralMyDiscountBlockDomainModel;

import logging.Logger;

import app.network.mappers.ResponseMapper;

public final class BonusProgramCardMapper implements ResponseMapper {
    public final BonusFenneLioMapper productMapper;
    public final LubimchikCardMapper lubimchikMapper;
    public final KopiballaCardMapper kopiballaMapper;
    public final BonusCardReferralMapper referralMapper;
    public final BonusLevelUpMapper levelUpMapper;
    public final ReferralInviteFriendsBlockMapper inviteFriendsMapper;
    public final ReferralMyDiscountBlockMapper myDiscountMapper;

    public BonusProgramCardMapper(BonusFenneLioMapper productMapper, LubimchikCardMapper lubimchikMapper, KopiballaCardMapper kopiballaMapper, BonusCardReferralMapper referralMapper, BonusLevelUpMapper levelUpMapper, ReferralInviteFriendsBlockMapper inviteFriendsMapper, ReferralMyDiscountBlockMapper myDiscountMapper) {
        this.productMapper = productMapper;
        this.lubimchikMapper = lubimchikMapper;
        this.kopiballaMapper = kopiballaMapper;
        this.referralMapper = referralMapper;
        this.levelUpMapper = levelUpMapper;
        this.inviteFriendsMapper = inviteFriendsMapper;
        this.myDiscountMapper = myDiscountMapper;
    }

    /**
     * Nested parts are checked for null one at a time. Each is mapped only when present; otherwise
     * null goes into the domain card.
     */
    public PromoItem mapCard(BonusProgramCardResponse input) {
        BonusProgramCardDataResponse cardData = input.getData();
        // A card without data maps to null, the same result as an unknown subtype.
        if (cardData == null) {
            return null;
        }
        // This one empty list stands in for every missing privileges, footnotes or faq list below,
        // so no card receives null in those slots. Collections.emptyList is immutable, so
        // consumers cannot add to it.
        List emptyList = java.util.Collections.emptyList();
        if (cardData instanceof BonusProgramCardDataResponse.Default) {
            BonusProgramCardDataResponse.Default defaultData = (BonusProgramCardDataResponse.Default) cardData;
            BonusProgramCardDefaultResponse bonusProgramCardDefaultResponse = defaultData.getCard();
            String image;
            Url imageUrl;
            // The assignment inside the condition reads the image only when the card exists. A
            // missing card and a missing image both yield a null Url.
            if (bonusProgramCardDefaultResponse != null && (image = bonusProgramCardDefaultResponse.getImage()) != null) {
                imageUrl = new Url(image);
            } else {
                imageUrl = null;
            }
            // Unlike the other branches, Default always creates its image wrapper.
            // DefaultPromoCard therefore gets a non-null image even when the Url inside it is
            // null.
            DefaultPromoImage promoImage = new DefaultPromoImage(imageUrl);
            BonusProgramLevelUpResponse bonusProgramLevelUpResponse = defaultData.getLevelUp();
            // Level-up goes through the injected mapper instance, while FenneLio below uses a
            // static call.
            BonusProgramLevelUpDomainModel levelUp = bonusProgramLevelUpResponse != null ? this.levelUpMapper.mapLevelUp(bonusProgramLevelUpResponse) : null;
            BonusProgramFenneLioResponse bonusProgramFenneLioResponse = defaultData.getFenneLio();
            BonusProgramFenneLioDomainModel bonusProgramFenneLioDomainModel = bonusProgramFenneLioResponse != null ? BonusFenneLioMapper.mapFenneLio(bonusProgramFenneLioResponse) : null;
            List<BonusProgramPrivilegeResponse> privileges = defaultData.getPrivileges();
            if (privileges == null) {
                privileges = emptyList;
            }
            List<String> footnotes = defaultData.getFootnotes();
            if (footnotes == null) {
                footnotes = emptyList;
            }
            List<FAQResponse> faq = defaultData.getFaq();
            if (faq == null) {
                faq = emptyList;
            }
            // Only Default cards carry FenneLio and faq data.
            return new DefaultPromoCard(promoImage, levelUp, bonusProgramFenneLioDomainModel, privileges, footnotes, faq);
        } else if (cardData instanceof BonusProgramCardDataResponse.Kopiballa) {
            BonusProgramCardDataResponse.Kopiballa kopiballaData = (BonusProgramCardDataResponse.Kopiballa) cardData;
            BonusProgramCardKopiballaResponse kopiBallaCardData = kopiballaData.getCard();
            // Here a missing card gives a null image rather than an empty wrapper, unlike the
            // Default branch.
            KopiballaPromoImage promoImage = kopiBallaCardData != null ? KopiballaCardMapper.toCardModel(kopiBallaCardData) : null;
            BonusProgramLevelUpResponse bonusProgramLevelUpResponse = kopiballaData.getLevelUp();
            BonusProgramLevelUpDomainModel levelUp = bonusProgramLevelUpResponse != null ? this.levelUpMapper.mapLevelUp(bonusProgramLevelUpResponse) : null;
            List<BonusProgramPrivilegeResponse> privileges = kopiballaData.getPrivileges();
            if (privileges == null) {
                privileges = emptyList;
            }
            List<String> footnotes = kopiballaData.getFootnotes();
            if (footnotes == null) {
                footnotes = emptyList;
            }
            // Kopiballa cards get image, level-up, privileges and footnotes, but no FenneLio or
            // faq.
            return new KopiballaPromoCard(promoImage, levelUp, privileges, footnotes);
        } else if (cardData instanceof BonusProgramCardDataResponse.Lubimchik) {
            BonusProgramCardDataResponse.Lubimchik lubimchikCardData = (BonusProgramCardDataResponse.Lubimchik) cardData;
            BonusProgramCardLubimchikResponse lubimchikCard = lubimchikCardData.getCard();
            // Same rule as Kopiballa: no card means a null image.
            LubimchikPromoImage promoImage = lubimchikCard != null ? LubimchikCardMapper.toCardModel(lubimchikCard) : null;
            List<BonusProgramPrivilegeResponse> privileges = lubimchikCardData.getPrivileges();
            if (privileges == null) {
                privileges = emptyList;
            }
            // Lubimchik cards carry only the image and the privileges.
            return new LubimchikPromoCard(promoImage, privileges);
        } else if (cardData instanceof BonusProgramCardDataResponse.Referral) {
            BonusProgramCardDataResponse.Referral bonusCardData = (BonusProgramCardDataResponse.Referral) cardData;
            BonusProgramCardReferralResponse referralCard = bonusCardData.getCard();
            ReferralPromoImage referralPromoImage;
            // Example: a card with null text but a promocode and share text gives an image with a
            // null TextValue, while the other two values pass through unchanged. A missing card
            // gives a null image.
            if (referralCard != null) {
                String cardText = referralCard.getCard();
                TextValue textValue = cardText != null ? new TextValue(cardText) : null;
                String promocode = referralCard.getPromocode();
                String shareText = referralCard.getShareText();
                referralPromoImage = new ReferralPromoImage(textValue, promocode, shareText);
            } else {
                referralPromoImage = null;
            }
            ReferralInviteFriendsBlockResponse inviteFriends = bonusCardData.getInviteFriends();
            // The invite-friends and my-discount blocks are mapped independently, and either may
            // be null in the resulting ReferralPromoCard.
            ReferralInviteFriendsBlockDomainModel referralInviteFriendsBlock = inviteFriends != null ? this.inviteFriendsMapper.toInviteFriendsBlock(inviteFriends) : null;
            ReferralMyDiscountBlockResponse myDiscountsBlock = bonusCardData.getMyDiscountsBlock();
            ReferralMyDiscountBlockDomainModel myDiscountBlock = null;
            if (myDiscountsBlock != null) {
                myDiscountBlock = this.myDiscountMapper.toMyDiscountBlock(myDiscountsBlock);
            }
            return new ReferralPromoCard(referralPromoImage, referralInviteFriendsBlock, myDiscountBlock);
        } else {
            // Any other data subtype is logged and mapped to null instead of throwing, so
            // BonusProgramMapper simply skips that card.
            Logger.logError();
            return null;
        }
    }

    /**
     * Throws ClassCastException if obj is not a BonusProgramCardResponse.
     */
    @Override
    public Object toModel(Object obj) {
        return mapCard((BonusProgramCardResponse) obj);
    }
}
